package com.mivorio.dev311495.app295711;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Saved view state holding openState as one int after the base state.
 */
class SlidingPanel$SavedState extends View.BaseSavedState {
    public static final Parcelable.Creator CREATOR   = new SavedStateCreator();
    int                                    openState;


    private SlidingPanel$SavedState(final Parcel parcel) {
        super(parcel);
        this.openState = parcel.readInt();
    }


    SlidingPanel$SavedState(Parcel parcel, final byte b) {
        this(parcel);
    }


    /**
     * Must write in the same order the parcel constructor reads: base state first, then openState.
     */
    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeInt(this.openState);
    }
}
