/*
 * A single-method contract for choosing which AdPanel, if any, to show.
 */
package com.mivorio.dev311495.app295711;

/**
 * Picks the panel to show; null when none is to be shown.
 */
public interface AdSelector {
    AdPanel selectAd();
}
