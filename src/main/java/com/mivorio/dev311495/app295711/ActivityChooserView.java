/*
 * An image button that, when tapped, builds a dialog listing every activity in its
 * ActivityChooserModel, and, when a row is picked, asks the model to start that activity with the
 * provider's context. Both setActivityChooserModel and setProvider must be called before the first
 * tap, because the two click handlers read those fields directly.
 */
package com.mivorio.dev311495.app295711;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * The share action's button. A tap lists the model's activities, each with its label and icon,
 * and the one picked is started with the share intent.
 */
final class ActivityChooserView extends ImageButton implements View.OnClickListener, DialogInterface.OnClickListener {
    private ActivityChooserModel model = null;
    private ShareActionProvider provider = null;

    ActivityChooserView(Context context) {
        // The actionButtonStyle theme attribute supplies the default style, so the button looks
        // like the other action items.
        super(context, null, R.attr.actionButtonStyle);
        setOnClickListener(this);
    }

    final void setActivityChooserModel(ActivityChooserModel model) {
        this.model = model;
    }

    final void setProvider(ShareActionProvider provider) {
        this.provider = provider;
    }

    final void setButtonDrawable(Drawable drawable) {
        setImageDrawable(drawable);
    }

    /**
     * The button is usable only while some activity can take the share intent.
     */
    final void updateButtons() {
        setEnabled(this.model.getActivityCount() > 0);
    }

    /**
     * Redraws the button for the model as it is now.
     */
    final void refresh() {
        requestLayout();
        invalidate();
    }

    @Override
    public final void onClick(View v) {
        final PackageManager packageManager = getContext().getPackageManager();
        // Each row is the text view from the dialog item layout, given the activity's label and,
        // on its left, its icon. Both are loaded through the package manager each time getView
        // runs.
        ArrayAdapter targets = new ArrayAdapter(getContext(), android.R.layout.select_dialog_item, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                ResolveInfo activity = (ResolveInfo) getItem(position);
                row.setText(activity.loadLabel(packageManager));
                row.setCompoundDrawablesWithIntrinsicBounds(activity.loadIcon(packageManager), null, null, null);
                return row;
            }
        };
        // The adapter is filled in the model's order, so a dialog position is the same as the
        // model index.
        for (int i = 0; i < this.model.getActivityCount(); i++) {
            targets.add(this.model.getActivity(i));
        }
        new AlertDialog.Builder(getContext()).setAdapter(targets, this).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row's position, and it equals the model index because of the order
        // the adapter was filled in.
        this.model.startActivity(this.provider.context, which);
    }
}
