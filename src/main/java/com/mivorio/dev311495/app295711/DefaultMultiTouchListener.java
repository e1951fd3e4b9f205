/*
 * Accepts every scale step, so the detector moves its previous event forward each time.
 */
package com.mivorio.dev311495.app295711;

public class DefaultMultiTouchListener implements MultiTouchListener {
	
	@Override
	public boolean onScale(MultiTouchDetector detector) {
		return true;
	}

}
