// Stand-in for the StartApp ad SDK, an ad service not rebuilt here: it remembers that the ad
// splash was disabled and shows no ad.
package com.startapp.android.publish.adsCommon;

public final class StartAppAd {
    public static boolean splashDisabled;

    /**
     * Only sets the flag; no splash handling runs.
     */
    public static void disableSplash() {
        splashDisabled = true;
    }
}
