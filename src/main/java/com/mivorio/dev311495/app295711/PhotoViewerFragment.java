/*
 * newInstance stores the path, title, caption and caption visibility in the arguments.
 * onCreateView reads them back to decode the photo from the assets, fill in the texts and set the
 * caption panel without animation. A tap on the photo calls back into Gallery49963_Content, so
 * this fragment works only inside that activity. setCaptionsVisible updates the arguments as well
 * as the live panel, so a page whose view is rebuilt keeps its state.
 */
package com.mivorio.dev311495.app295711;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of the viewer: the zoomable photo, and its title and caption in a panel along the
 * bottom.
 */
public final class PhotoViewerFragment extends Fragment {
    private SlidingPanel captionPanel = null;

    /**
     * controlsVisible stands for the activity's action bar; a page follows captionsVisible.
     */
    public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean controlsVisible, boolean captionsVisible) {
        Bundle args = new Bundle();
        args.putString("path", path);
        args.putString("title", title);
        args.putString("caption", caption);
        args.putBoolean("captionsVisible", captionsVisible);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View page = inflater.inflate(R.layout.photo_page, container, false);
        ImageViewTouch photo = (ImageViewTouch) page.findViewById(R.id.photo);
        try {
            InputStream imageStream = getActivity().getAssets().open(args.getString("path"));
            try {
                // Rotation 0 and no animation. If the view has no size yet, the bitmap waits for
                // its layout.
                photo.setImageRotateBitmap(ImageUtils.decodeSampledBitmap(imageStream), 0, false);
            } finally {
                // The stream is closed whether decoding succeeds or throws.
                imageStream.close();
            }
        } catch (IOException e) {
            // A missing or unreadable asset leaves the page without a photo but still with its
            // title and caption.
            Log.w("PhotoViewerFragment", "Can't open " + args.getString("path") + ": " + e);
        }
        // A tap toggles the controls; a long press offers the activity's context menu.
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Gallery49963_Content) getActivity()).toggleControls();
            }
        });
        // The long press opens the activity's context menu, which sets the on-screen photo as
        // wallpaper.
        getActivity().registerForContextMenu(photo);
        ((TextView) page.findViewById(R.id.title)).setText(args.getString("title"));
        ((TextView) page.findViewById(R.id.caption)).setText(args.getString("caption"));
        this.captionPanel = (SlidingPanel) page.findViewById(R.id.caption_panel);
        // There is no animation on the first build, so a page made while captions are hidden opens
        // with them already hidden.
        this.captionPanel.setPanelVisible(args.getBoolean("captionsVisible"), false);
        return page;
    }

    /**
     * Slides the caption panel away or back; a view made again later opens in the same state.
     */
    final void setCaptionsVisible(boolean visible) {
        getArguments().putBoolean("captionsVisible", visible);
        // Before the view exists, only the arguments change.
        if (this.captionPanel != null) {
            this.captionPanel.setPanelVisible(visible, true);
        }
    }
}
