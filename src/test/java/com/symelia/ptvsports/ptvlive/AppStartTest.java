/*
 * Boots the manifest's Application and launcher activity under Robolectric, then checks what the
 * ad stubs recorded and that SplashActivity starts HomeActivity after a delay.
 */
package com.symelia.ptvsports.ptvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.symelia.ptvsports.ptvlive.activities.HomeActivity;
import com.symelia.ptvsports.ptvlive.activities.SplashActivity;
import com.symelia.ptvsports.ptvlive.volley.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app starts as Android starts it, from its Application to HomeActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationHandsAdIdsToTheAdSdks() {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest must name AppController as the application class.
        assertTrue(app instanceof AppController);
        // The stubs keep what they were handed, so this shows the app passed its string resources
        // to the ad SDKs.
        assertEquals(app.getString(R.string.admob_app_id), MobileAds.appId);
        assertEquals(app.getString(R.string.start_app_id), StartAppSDK.appId);
        assertTrue(AudienceNetworkAds.initialized);
    }

    @Test
    public void launcherShowsSplashThenHome() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // Reset first, so the values checked after launch come from SplashActivity and not from an
        // earlier test.
        StartAppSDK.userConsent = null;
        StartAppAd.splashDisabled = false;

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertNotNull(shadowOf(splash).getContentView());
        assertEquals(Boolean.FALSE, StartAppSDK.userConsent);
        assertTrue(StartAppAd.splashDisabled);

        // Before the looper clock moves, nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Moving the main looper clock 4000 ms runs the splash's delayed start; a delay longer
        // than that would fail here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
