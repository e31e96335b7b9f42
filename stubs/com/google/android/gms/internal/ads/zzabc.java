// Stand-in for the AdMob SDK, an ad service not rebuilt here: it remembers the app id it was
// given and shows no ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class zzabc {
    private static final zzabc instance = new zzabc();
    public String appId;

    public static zzabc zzqf() {
        return instance;
    }

    public void zza(Context context, String appId, Object settings, Object listener) {
        this.appId = appId;
    }
}
