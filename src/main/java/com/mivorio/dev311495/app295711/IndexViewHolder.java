/*
 * Keeps a grid cell's thumbnail view so recycled cells skip findViewById.
 */
package com.mivorio.dev311495.app295711;

import android.widget.ImageView;

final class IndexViewHolder {
    ImageView thumbnail = null;

    IndexViewHolder() {
    }
}
