/*
 * Application subclass that starts the ad SDKs once per process: AdMob with its app id from
 * resources, Audience Network, and StartApp with its own id. After that it stores itself in a
 * static field.
 */
package com.symelia.ptvsports.ptvlive.volley;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.symelia.ptvsports.ptvlive.R;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class AppController extends Application {
    public static final String TAG = "AppController";

    private static AppController instance;

    @Override
    public void onCreate() {
        super.onCreate();

        String app_id = getString(R.string.admob_app_id);
        // Initialize the AdMob SDK with the app id
        MobileAds.initialize(this, app_id);

        AudienceNetworkAds.initialize(this);
        StartAppSDK.init(this, getString(R.string.start_app_id), false);

        instance = this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs in attachBaseContext, which comes before onCreate, so classes in
        // secondary dex files can be loaded by the time the SDKs start.
        MultiDex.install(this);
    }
}
