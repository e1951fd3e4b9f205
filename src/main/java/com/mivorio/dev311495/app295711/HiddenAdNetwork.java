/*
 * An ad panel whose every operation reports nothing to show: canShow, setupView and show return
 * false, createView returns null, and the layout id is 0. AdManager holds it in a cached static
 * field.
 */
package com.mivorio.dev311495.app295711;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class HiddenAdNetwork extends AdPanel {
    public HiddenAdNetwork() {
    }

    @Override
    protected final boolean canShow() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }

    @Override
    protected final boolean setupView(final View view) {
        return false;
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater) {
        return null;
    }

    @Override
    public final boolean show(final Activity activity, final ViewGroup viewGroup, final SlideDirection slideDirection) {
        return false;
    }
}
