/*
 * Builds an action bar share button and submenu from an ActivityChooserModel that is looked up by
 * context and history file name. Each method fetches the model again with the current
 * historyFileName, so changing the name changes which model later calls use. onCreateActionView
 * wraps the model in an ActivityChooserView that shows the theme's share drawable.
 * onPrepareSubMenu lists up to maxVisibleItems targets and, when there are more, adds a "See all"
 * submenu listing every target. A single ItemClickListener handles clicks on all items.
 */
package com.mivorio.dev311495.app295711;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.TypedValue;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

public class ShareActionProvider extends ActionProvider {
    private static final int DEFAULT_INITIAL_ACTIVITY_COUNT = 4;
    /** Observer registered with the chooser model once a data observer is set. */
    private ChooserCallback  chooserCallback;
    /** Maximum number of items to display in a group before we collapse. */
    private int maxVisibleItems = DEFAULT_INITIAL_ACTIVITY_COUNT;
    /** Listener for the event of selecting a shared intent from the overflow. */
    private final ItemClickListener itemClickListener = new ItemClickListener(this);

    final Context context;
    String historyFileName = "share_history.xml";
    ShareDataObserver dataObserver;

    public ShareActionProvider(Context context) {

        super(context);
        this.context = context;
    }

    /**
     * Sets the intent on the model found under the current historyFileName, so set the history
     * file name first if it is to change.
     */
    public final void setShareIntent(Intent shareIntent) {
        ActivityChooserModel model = ActivityChooserModel.get(context, historyFileName);
        model.setIntent(shareIntent);
    }

    public final void setHistoryFileName(String historyFileName) {
        this.historyFileName = historyFileName;
        // Registration happens only when a data observer is already set. The ChooserObserver is
        // built once, reused, and registered with the model found under the new name.
        if (dataObserver != null) {
            if (chooserCallback == null)
                chooserCallback = new ChooserObserver(this);
            ActivityChooserModel.get(context, this.historyFileName).registerObserver(chooserCallback);
        }
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public View onCreateActionView() {
        ActivityChooserModel model = ActivityChooserModel.get(context,
                historyFileName);

        ActivityChooserView view = new ActivityChooserView(context);
        view.setActivityChooserModel(model);
        TypedValue outTypedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.actionModeShareDrawable, outTypedValue, true);
        view.setButtonDrawable(context.getResources().getDrawable(outTypedValue.resourceId));
        view.setProvider(this);
        view.updateButtons();
        view.refresh();
        return view;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();


        ActivityChooserModel model = ActivityChooserModel.get(context, historyFileName);

        PackageManager packageManager = context.getPackageManager();

        final int activityCount = model.getActivityCount();
        // With 6 targets and maxVisibleItems 4, items 0 to 3 are added and a "See all" submenu
        // takes id and order 4. With 3 targets all three are added and no submenu is created.
        final int collapseCount = Math.min(activityCount, maxVisibleItems);

        for (int i = 0; i < collapseCount; i++) {
            ResolveInfo activity = model.getActivity(i);
            // Both the item id and the order are the target's index i in the model.
            subMenu.add(0, i, i, activity.loadLabel(packageManager))
                    .setIcon(activity.loadIcon(packageManager))
                    .setOnMenuItemClickListener(itemClickListener);
        }

        if (collapseCount < activityCount) {
            // Add a 'See all' submenu
            SubMenu expandedSubMenu = subMenu.addSubMenu(0, collapseCount,
                    collapseCount, context.getString(R.string.activity_chooser_view_see_all));

            // The expanded submenu lists every target from index 0, including those already shown
            // above it.
            for (int i = 0; i < activityCount; i++) {
                ResolveInfo activity = model.getActivity(i);
                expandedSubMenu.add(0, i, i, activity.loadLabel(packageManager))
                        .setIcon(activity.loadIcon(packageManager))
                        .setOnMenuItemClickListener(itemClickListener);
            }
        }
    }

}
