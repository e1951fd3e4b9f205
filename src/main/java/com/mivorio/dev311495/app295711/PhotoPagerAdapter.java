/*
 * Supplies the viewer's pager with one photo fragment per entry in the photo files array, built
 * from matching file, title and caption arrays. Next to the base class's state handling it keeps a
 * weak reference per position, set in instantiateItem and cleared in destroyItem, so getFragment
 * can reach the live fragment for a page without keeping it alive.
 */
package com.mivorio.dev311495.app295711;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery49963_Content content;
    /**
     * Position to WeakReference of the fragment; entries are cleared but never removed.
     */
    private Map fragmentRefs = new HashMap();

    public PhotoPagerAdapter(Gallery49963_Content content, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.content = content;
    }

    public final Fragment getFragment(int position) {
        WeakReference reference = (WeakReference) this.fragmentRefs.get(Integer.valueOf(position));
        if (reference != null) {
            // Null once the page was destroyed or its fragment was collected.
            return (Fragment) reference.get();
        }
        return null;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        super.destroyItem(viewGroup, position, obj);
        WeakReference weakReference = (WeakReference) this.fragmentRefs.get(Integer.valueOf(position));
        if (weakReference != null) {
            // Clearing rather than removing leaves an empty reference that getFragment reads as
            // null.
            weakReference.clear();
        }
    }

    @Override
    public final int getCount() {
        // The array is read again on each call, and the count is its length.
        return this.content.getResources().getStringArray(R.array.Gallery49963_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = null;
        Resources resources = content.getResources();
        if (resources != null) {
            String[] files = resources.getStringArray(R.array.Gallery49963_photo_files);
            String[] titles = resources.getStringArray(R.array.Gallery49963_photo_titles);
            String[] captions = resources.getStringArray(R.array.Gallery49963_photo_captions);
            // The three arrays are indexed by the same position, so titles and captions need at
            // least as many entries as files, or the lookup throws.
            if (!(files == null || titles == null || captions == null)) {
                // Each fragment gets the content's controls and captions visibility as it stands
                // when the fragment is created.
                fragment = PhotoViewerFragment.newInstance(Gallery49963.PHOTO_FOLDER + files[position], titles[position], captions[position], this.content.controlsVisible, this.content.captionsVisible);
            }
        }
        return fragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The base class can return a restored fragment without calling getItem, so the reference
        // is refreshed here either way.
        Object result = super.instantiateItem(container, position);
        if (result != null) {
            // The cast relies on getItem producing only PhotoViewerFragment pages.
            PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) result;
            WeakReference reference = (WeakReference) this.fragmentRefs.get(position);
            if (reference != null) {
                reference.clear();
            }
            this.fragmentRefs.put(position, new WeakReference(photoViewerFragment));
        }
        return result;
    }
}
