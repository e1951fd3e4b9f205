/*
 * Declares one callback that receives both the provider and the share intent picked through it.
 */
package com.mivorio.dev311495.app295711;

import android.content.Intent;

/**
 * Hears which share target a ShareActionProvider's user picked.
 */
public interface ShareDataObserver {
    void onShareTargetSelected(ShareActionProvider provider, Intent intent);
}
