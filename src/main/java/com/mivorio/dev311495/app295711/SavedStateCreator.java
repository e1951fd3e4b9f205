/*
 * Turns a Parcel back into a SlidingPanel.SavedState and makes SavedState arrays of a given size,
 * as the creator that restoring a parceled panel state calls.
 */
package com.mivorio.dev311495.app295711;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SlidingPanel.SavedState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SlidingPanel.SavedState[size];
    }
}
