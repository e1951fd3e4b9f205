/*
 * Feeds the gallery's thumbnail grid, one cell per entry in the photo index array. Each cell's
 * view and holder are made once and then recycled. Thumbnails are requested from the image loader,
 * and the ImageView's tag holds the requested path so that a late result lands only in a cell
 * still waiting for that path.
 */
package com.mivorio.dev311495.app295711;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class IndexGridAdapter extends BaseAdapter {
    private Context context;
    private ImageLoader imageLoader = null;
    private final LayoutInflater inflater;
    int indexFilesId;
    String[] indexEntries;
    Resources r = null;
    final Gallery49963 gallery;
	
	public IndexGridAdapter(Gallery49963 gallery, Context context) {
		this.gallery = gallery;
		this.indexFilesId = R.array.Gallery49963_photo_index_files;
		this.r = gallery.getResources();
		// The entries are read once here; getCount and getView use this copy.
		this.indexEntries = this.r.getStringArray(this.indexFilesId);
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.imageLoader = ImageLoader.create(this.context);
	}

	@Override
	public final int getCount() {
		return this.indexEntries.length;
	}

	@Override
	public final Object getItem(int position) {
		// There are no item objects; callers get null and use the position instead.
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
        // A negative position gets null instead of a view.
        if (position >= 0) {
            if (convertView == null) {
                if (this.inflater != null) {
                    // Inflated without attaching; the grid attaches the cell itself.
                    view = this.inflater.inflate(R.layout.index_grid_entry, parent, false);
                    if (view != null) {
                        IndexViewHolder indexViewHolder = new IndexViewHolder();
                        indexViewHolder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                        // Square cells sized from the gallery's thumbnailSize.
                        indexViewHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));
                        view.setTag(indexViewHolder);
                    }
                }
            } else {
                view = convertView;
            }
            if (view != null) {
                IndexViewHolder indexViewHolder2 = (IndexViewHolder) view.getTag();
                if (indexViewHolder2 != null && indexViewHolder2.thumbnail != null) {
                    // Full asset path: the photo folder prefix plus the index entry.
                    String imageFile = Gallery49963.PHOTO_FOLDER + this.indexEntries[position];
                    SoftImageCallback callback = new SoftImageCallback(indexViewHolder2.thumbnail, imageFile);
                    // Tagged before the load so SoftImageCallback can check, when it runs, that
                    // this cell still wants this file.
                    indexViewHolder2.thumbnail.setTag(imageFile);
                    BitmapDrawable bmpdraw = imageLoader.loadBitmap(imageFile, callback);
                    // A drawable returned at once is shown now and the tag cleared, so a callback
                    // for it finds no tag and does nothing.
                    if (bmpdraw != null) {
                        indexViewHolder2.thumbnail.setImageDrawable(bmpdraw);
                        indexViewHolder2.thumbnail.setTag(null);
                    }
                }
            }
        }
        return view;
	}
}
