/*
 * Keeps one model per history file name in a static map, lists the activities that the package
 * manager finds for the intent set on it, and starts the one a caller picks. Call setIntent before
 * counting, reading or starting activities. Registered observers hear the chosen intent just
 * before it is started.
 */
package com.mivorio.dev311495.app295711;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activities that can take an intent. There is one model for each history file name, kept
 * for the life of the process.
 */
final class ActivityChooserModel {
    /**
     * Keyed by history file name. Only get adds entries, and nothing here removes them, so a model
     * and its observers stay for the life of the process.
     */
    private static final HashMap models = new HashMap();

    private final Context context;
    private final ArrayList activities = new ArrayList();
    private final ArrayList observers = new ArrayList();
    private Intent intent = null;

    private ActivityChooserModel(Context context) {
        this.context = context;
    }

    static ActivityChooserModel get(Context context, String historyFileName) {
        synchronized (models) {
            ActivityChooserModel model = (ActivityChooserModel) models.get(historyFileName);
            if (model == null) {
                // The application context is stored rather than the caller's, so a cached model
                // keeps no calling activity alive.
                model = new ActivityChooserModel(context.getApplicationContext());
                models.put(historyFileName, model);
            }
            return model;
        }
    }

    final void setIntent(Intent intent) {
        this.intent = intent;
        List found = this.context.getPackageManager().queryIntentActivities(intent, 0);
        // The list is replaced rather than merged, so it reflects only the latest intent; if no
        // activity matches, the count becomes zero.
        this.activities.clear();
        this.activities.addAll(found);
    }

    final int getActivityCount() {
        return this.activities.size();
    }

    final ResolveInfo getActivity(int index) {
        return (ResolveInfo) this.activities.get(index);
    }

    final void registerObserver(ChooserCallback callback) {
        if (!this.observers.contains(callback)) {
            this.observers.add(callback);
        }
    }

    /**
     * Starts activity index with the model's intent, after telling the observers of it.
     */
    final void startActivity(Context starter, int index) {
        ActivityInfo info = getActivity(index).activityInfo;
        // The chosen component is set on a copy of the stored intent, so the model's own intent
        // stays unaimed for the next choice.
        Intent chosen = new Intent(this.intent);
        chosen.setComponent(new ComponentName(info.packageName, info.name));
        for (Object observer : this.observers) {
            ((ChooserCallback) observer).onActivityChosen(chosen);
        }
        starter.startActivity(chosen);
    }
}
