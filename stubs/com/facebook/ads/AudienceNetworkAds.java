// Stand-in for Facebook's Audience Network, an ad service not rebuilt here: it remembers that it
// was initialised and shows no ad.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    public static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }
}
