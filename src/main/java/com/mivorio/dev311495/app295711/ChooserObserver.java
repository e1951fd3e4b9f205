/*
 * Connects an ActivityChooserModel's choice to a ShareActionProvider. Each chosen intent is
 * passed, together with the provider, to the provider's dataObserver, and is dropped when no
 * observer is set.
 */
package com.mivorio.dev311495.app295711;

import android.content.Intent;

/**
 * Hands the chosen intent on to the provider's data observer.
 */
final class ChooserObserver implements ChooserCallback {
    final ShareActionProvider provider;

    ChooserObserver(ShareActionProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onActivityChosen(Intent intent) {
        if (this.provider.dataObserver != null) {
            this.provider.dataObserver.onShareTargetSelected(this.provider, intent);
        }
    }
}
