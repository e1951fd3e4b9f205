/*
 * Opens the photo viewer activity at the tapped grid position when a grid item is clicked.
 */
package com.mivorio.dev311495.app295711;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery49963 gallery;

    GalleryItemClickListener(Gallery49963 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        try {
            // The viewer class is looked up by name at run time; if it can't be found, the
            // exception is swallowed and the click does nothing.
            Intent intent = new Intent(this.gallery, Class.forName("com.mivorio.dev311495.app295711.Gallery49963_Content"));
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing viewer instance instead of stacking a new
            // one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The adapter position becomes the viewer's starting index under the key
            // index_position.
            intent.putExtra("index_position", i);
            this.gallery.startActivity(intent);
        } catch (ClassNotFoundException e) {
        }
    }
}
