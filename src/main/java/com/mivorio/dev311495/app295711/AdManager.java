/*
 * Picks an ad panel by drawing a random number from 0 to 99 and matching it against cumulative
 * percentage cutoffs kept in static fields. selectAd first checks that the shares add up to 100
 * and splits 100 evenly between the active networks when they do not. It then turns the shares
 * into running-total cutoffs and returns the panel whose range holds the draw. Panels are created
 * lazily and cached in static fields, so every AdManager instance shares them. The release, reset,
 * clear and unload methods each walk the same set of cached fields.
 */
package com.mivorio.dev311495.app295711;

import java.util.Random;

public final class AdManager implements AdSelector {
    /**
     * A compile-time false, so every debugMode branch in selectAd and countActiveNetworks is
     * skipped.
     */
    private static final boolean debugMode =false;
    /**
     * When false, selectAd returns null without drawing a number or touching any panel.
     */
    private static final boolean enabled = true;
    private static final int threshold;
    private static int admobPercentage = 0;
    private static int millennialPercentage = -1;
    private static int mobPartnerPercentage =0;
    private static int adZerkPercentage = 0;
    private static int media152Percentage = -1;
    private static int leadBoltPercentage = 0;
    private static int adIQuityPercentage = 0;
    private static int amazonPercentage = 0;
    private static int samsungAdHubPercentage = -1;
    private static int appLovinPercentage = -1;
    private static int startAppPercentage = -1;
    private static int airpushPercentage = 0;
    /**
     * Share of the 0..99 draw range given to the static banner. selectAd rewrites it when this
     * share plus the debug share does not total 100.
     */
    private static int staticAdPercentage = 100;
    /**
     * Set back to 0 each time selectAd returns a panel.
     */
    private static int impressionCount = 0;
    private static int admobCutOff = -1;
    private static int millennialCutOff = -1;
    private static int mobPartnerCutOff = -1;
    private static int adZerkCutOff = -1;
    private static int media152CutOff = -1;
    private static int leadBoltCutOff = -1;
    private static int adIQuityCutOff = -1;
    private static int amazonCutOff = -1;
    private static int samsungAdHubCutOff = -1;
    private static int appLovinCutOff = -1;
    private static int startAppCutOff = -1;
    private static int airpushCutOff = -1;
    /**
     * Exclusive upper bound of the draws that pick the static banner. It is computed in selectAd
     * as the running total of the shares up to and including this one.
     */
    private static int staticAdCutOff = -1;
    /**
     * While false, selectAd rebuilds the cutoffs from the current shares on every call.
     */
    private static boolean initialized = false;

    /**
     * Lazily created panel instances, reused across calls; selectAd creates only nullPanel and
     * staticBannerAd.
     */
    private static PlaceholderAdNetwork placeholderAdNetwork = null;
    private static MillennialMediaAdNetwork millennialMediaAdNetwork = null;
    private static MobPartnerAdNetwork mobPartnerAdNetwork = null;
    private static StartAppAdNetwork startAppAdNetwork = null;
    private static StaticBannerAd staticBannerAd = null;
    private static BlankAdNetwork blankAdNetwork = null;
    private static DisabledAdNetwork disabledAdNetwork = null;
    private static InactiveAdNetwork inactiveAdNetwork = null;
    private static HiddenAdNetwork hiddenAdNetwork = null;
    private static NullPanel nullPanel = null;
    private static Media152AdNetwork media152AdNetwork = null;
    private static AdIQuityAdNetwork adIQuityAdNetwork = null;
    private static SamsungAdHubAdNetwork samsungAdHubAdNetwork = null;

    static {
        // countActiveNetworks returns 1, or 2 with debugMode, so this is always 7.
        threshold = Math.max(countActiveNetworks(), 7);
    }

    @Override
    public final AdPanel selectAd() {
        AdPanel res = null;
        if (enabled) {
            int adNetworkInt, wholePercentage, totalPercentage;
            // nextInt(100) yields 0 to 99 inclusive, which matches the exclusive cutoffs: a cutoff
            // of 100 covers every draw.
            Random random = new Random();
            adNetworkInt = random.nextInt(100);
            wholePercentage = 100;
            int networkCount = countActiveNetworks();
            totalPercentage = 0;
            if (debugMode) {
                totalPercentage += leadBoltPercentage;
            }
            // Split the share evenly between the active networks when it does not add up to 100
            if (staticAdPercentage + totalPercentage != 100) {
                if (networkCount > 0) {
                    // The remainder goes to the first share. With 2 networks each share is 50 with
                    // remainder 0. With 3 the shares would be 34 and 33.
                    int sum = wholePercentage % networkCount;
                    int percentage = networkCount != 1 ? wholePercentage / networkCount : 100;

                    if (debugMode) {
                        leadBoltPercentage = percentage + sum;
                        sum = 0;
                    }

                    // With one active network the share is 100 and the remainder is 0, so the
                    // static banner gets all 100.
                    staticAdPercentage = percentage + sum;
                }
            }
            // Cutoffs are running totals in draw order, so each range starts where the previous
            // one ends: shares 50 and 50 give a debug cutoff of 50 and a static cutoff of 100.
            if (!initialized) {
                totalPercentage = 0;
                if (debugMode) {
                    leadBoltCutOff = totalPercentage + leadBoltPercentage;
                    totalPercentage += leadBoltPercentage;
                }

                staticAdCutOff = totalPercentage + staticAdPercentage;
            }

            // The debug check comes first, so the static banner only gets draws at or above
            // leadBoltCutOff. With debugMode false and one network the static cutoff is 100, so
            // every draw returns the static banner.
            if (debugMode && adNetworkInt < leadBoltCutOff) {
                if (nullPanel == null)
                    nullPanel = new NullPanel();
                res = nullPanel;
            } else if (adNetworkInt < staticAdCutOff) {
                if (staticBannerAd == null)
                    staticBannerAd = new StaticBannerAd("http://www.appbuilder.example/?utm_source=static_banner&utm_medium=app&utm_campaign=builder_app");
                res = staticBannerAd;
            }
        } else
            res = null;
        // Only a panel that was actually picked is tied back to this selector, flagged as shown,
        // and resets impressionCount.
        if (res != null)
        {
            res.selector = this;
            res.shown = true;
            impressionCount = 0;
        }
        return res;
    }

    // Only reads the cached networks; no further work is done on them
    static void releaseAds() {
        if (disabledAdNetwork != null) {
            DisabledAdNetwork network = disabledAdNetwork;
        }
        if (millennialMediaAdNetwork != null) {
            MillennialMediaAdNetwork network = millennialMediaAdNetwork;
        }
        if (mobPartnerAdNetwork != null) {
            MobPartnerAdNetwork network = mobPartnerAdNetwork;
        }
        if (placeholderAdNetwork != null) {
            PlaceholderAdNetwork network = placeholderAdNetwork;
        }
        if (media152AdNetwork != null) {
            Media152AdNetwork network = media152AdNetwork;
        }
        if (nullPanel != null) {
            NullPanel network = nullPanel;
        }
        if (adIQuityAdNetwork != null) {
            AdIQuityAdNetwork network = adIQuityAdNetwork;
        }
        if (inactiveAdNetwork != null) {
            InactiveAdNetwork network = inactiveAdNetwork;
        }
        if (samsungAdHubAdNetwork != null) {
            SamsungAdHubAdNetwork network = samsungAdHubAdNetwork;
        }
        if (hiddenAdNetwork != null) {
            HiddenAdNetwork network = hiddenAdNetwork;
        }
        if (startAppAdNetwork != null) {
            StartAppAdNetwork network = startAppAdNetwork;
        }
        if (blankAdNetwork != null) {
            BlankAdNetwork network = blankAdNetwork;
        }
        if (staticBannerAd != null) {
            StaticBannerAd network = staticBannerAd;
        }
    }

    /**
     * Like releaseAds, this copies each non-null cached panel into a local and does nothing more.
     */
    static void resetAds() {
        if (disabledAdNetwork != null) {
            DisabledAdNetwork network = disabledAdNetwork;
        }
        if (millennialMediaAdNetwork != null) {
            MillennialMediaAdNetwork network = millennialMediaAdNetwork;
        }
        if (mobPartnerAdNetwork != null) {
            MobPartnerAdNetwork network = mobPartnerAdNetwork;
        }
        if (placeholderAdNetwork != null) {
            PlaceholderAdNetwork network = placeholderAdNetwork;
        }
        if (media152AdNetwork != null) {
            Media152AdNetwork network = media152AdNetwork;
        }
        if (nullPanel != null) {
            NullPanel network = nullPanel;
        }
        if (adIQuityAdNetwork != null) {
            AdIQuityAdNetwork network = adIQuityAdNetwork;
        }
        if (inactiveAdNetwork != null) {
            InactiveAdNetwork network = inactiveAdNetwork;
        }
        if (samsungAdHubAdNetwork != null) {
            SamsungAdHubAdNetwork network = samsungAdHubAdNetwork;
        }
        if (hiddenAdNetwork != null) {
            HiddenAdNetwork network = hiddenAdNetwork;
        }
        if (startAppAdNetwork != null) {
            StartAppAdNetwork network = startAppAdNetwork;
        }
        if (blankAdNetwork != null) {
            BlankAdNetwork network = blankAdNetwork;
        }
        if (staticBannerAd != null) {
            StaticBannerAd network = staticBannerAd;
        }
    }

    /**
     * Starts at 0, adds one in debug mode, then adds one more. The result is never zero, which the
     * division in selectAd relies on.
     */
    static private int countActiveNetworks() {
        int res = 0;
        if (debugMode)
            ++res;
        return ++res;
    }

    /**
     * Like releaseAds, this only reads each non-null cached panel into a local.
     */
    static void clearAds() {
        if (disabledAdNetwork != null) {
            DisabledAdNetwork network = disabledAdNetwork;
        }
        if (millennialMediaAdNetwork != null) {
            MillennialMediaAdNetwork network = millennialMediaAdNetwork;
        }
        if (mobPartnerAdNetwork != null) {
            MobPartnerAdNetwork network = mobPartnerAdNetwork;
        }
        if (placeholderAdNetwork != null) {
            PlaceholderAdNetwork network = placeholderAdNetwork;
        }
        if (media152AdNetwork != null) {
            Media152AdNetwork network = media152AdNetwork;
        }
        if (nullPanel != null) {
            NullPanel network = nullPanel;
        }
        if (adIQuityAdNetwork != null) {
            AdIQuityAdNetwork network = adIQuityAdNetwork;
        }
        if (inactiveAdNetwork != null) {
            InactiveAdNetwork network = inactiveAdNetwork;
        }
        if (samsungAdHubAdNetwork != null) {
            SamsungAdHubAdNetwork network = samsungAdHubAdNetwork;
        }
        if (hiddenAdNetwork != null) {
            HiddenAdNetwork network = hiddenAdNetwork;
        }
        if (startAppAdNetwork != null) {
            StartAppAdNetwork network = startAppAdNetwork;
        }
        if (blankAdNetwork != null) {
            BlankAdNetwork network = blankAdNetwork;
        }
        if (staticBannerAd != null) {
            StaticBannerAd network = staticBannerAd;
        }
    }

    /**
     * Like releaseAds, this only reads each non-null cached panel into a local.
     */
    static void unloadAds() {
        if (disabledAdNetwork != null) {
            DisabledAdNetwork network = disabledAdNetwork;
        }
        if (millennialMediaAdNetwork != null) {
            MillennialMediaAdNetwork network = millennialMediaAdNetwork;
        }
        if (mobPartnerAdNetwork != null) {
            MobPartnerAdNetwork network = mobPartnerAdNetwork;
        }
        if (placeholderAdNetwork != null) {
            PlaceholderAdNetwork network = placeholderAdNetwork;
        }
        if (media152AdNetwork != null) {
            Media152AdNetwork network = media152AdNetwork;
        }
        if (nullPanel != null) {
            NullPanel network = nullPanel;
        }
        if (adIQuityAdNetwork != null) {
            AdIQuityAdNetwork network = adIQuityAdNetwork;
        }
        if (inactiveAdNetwork != null) {
            InactiveAdNetwork network = inactiveAdNetwork;
        }
        if (samsungAdHubAdNetwork != null) {
            SamsungAdHubAdNetwork network = samsungAdHubAdNetwork;
        }
        if (hiddenAdNetwork != null) {
            HiddenAdNetwork network = hiddenAdNetwork;
        }
        if (startAppAdNetwork != null) {
            StartAppAdNetwork network = startAppAdNetwork;
        }
        if (blankAdNetwork != null) {
            BlankAdNetwork network = blankAdNetwork;
        }
        if (staticBannerAd != null) {
            StaticBannerAd network = staticBannerAd;
        }
    }

    static void noop() {
    }
}
