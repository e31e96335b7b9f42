// Stand-in for the StartApp ad SDK, an ad service not rebuilt here: it remembers what it was
// given and shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    public static String appId;
    public static Boolean userConsent;

    /**
     * Only stores appId; context and returnAds are ignored.
     */
    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        userConsent = enabled;
    }
}
