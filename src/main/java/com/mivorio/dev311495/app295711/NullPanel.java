/*
 * Gives a panel that never shows: it makes no view, can't be shown, and each step reports false.
 */
package com.mivorio.dev311495.app295711;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class NullPanel extends AdPanel {
	@Override
	public final View createView(LayoutInflater layoutInflater) {
		return null;
	}

	@Override
	protected final boolean canShow() {
		return false;
	}

	@Override
	public final boolean show(Activity activity, ViewGroup viewGroup, SlideDirection slideDirection) {
		return false;
	}

	@Override
	protected final boolean setupView(View view) {
		return false;
	}

	@Override
	protected final int getLayoutId() {
		// Resource id 0 names no layout.
		return 0;
	}
}
