/*
 * Gives AdPanel a fixed layout, a show check that never refuses, and a view setup that sends any
 * tap to the stored url as an ACTION_VIEW intent; GalleryTest shows AdManager returning this
 * panel.
 */
package com.mivorio.dev311495.app295711;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The app's own banner: always shown, and a tap opens its web address.
 */
public final class StaticBannerAd extends AdPanel {
    final String url;

    public StaticBannerAd(String url) {
        this.url = url;
    }

    @Override
    protected final boolean canShow() {
        return true;
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.static_banner_ad;
    }

    @Override
    protected final boolean setupView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is parsed only when a tap comes, and the activity starts from the tapped
                // view's context, so this object holds no context of its own.
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StaticBannerAd.this.url)));
            }
        });
        return true;
    }
}
