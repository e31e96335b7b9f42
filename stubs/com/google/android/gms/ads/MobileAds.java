// Stand-in for the AdMob SDK, an ad service not rebuilt here: it remembers the app id it was
// given and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static String appId;

    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }
}
