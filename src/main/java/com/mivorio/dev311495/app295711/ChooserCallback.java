/*
 * A single-method listener that ActivityChooserModel calls just before it starts the chosen
 * activity.
 */
package com.mivorio.dev311495.app295711;

import android.content.Intent;

/**
 * Hears which activity was chosen from an ActivityChooserModel, as the intent that starts it.
 */
interface ChooserCallback {
    void onActivityChosen(Intent intent);
}
