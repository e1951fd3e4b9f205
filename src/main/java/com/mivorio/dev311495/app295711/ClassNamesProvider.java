/*
 * Declares a source of an array of class names, given a Context.
 */
package com.mivorio.dev311495.app295711;

import android.content.Context;

public interface ClassNamesProvider {
    String[] getClassNamesArray(Context context);
}
