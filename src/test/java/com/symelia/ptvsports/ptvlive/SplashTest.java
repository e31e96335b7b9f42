package com.symelia.ptvsports.ptvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.google.firebase.database.a_2;
import com.google.firebase.database.b_2;
import com.google.firebase.database.d.d.DataEvent;
import com.google.firebase.database.d.d.e;
import com.google.firebase.database.d.i;
import com.google.firebase.database.d_2;
import com.google.firebase.database.g_2;
import com.google.firebase.database.p;
import com.symelia.ptvsports.ptvlive.activities.HomeActivity;
import com.symelia.ptvsports.ptvlive.activities.SplashActivity;
import com.symelia.ptvsports.ptvlive.model.SymeLia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Jobs 3, 4 and 10: the splash's store redirect and remote config, and DataEvent. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String MARKET = "market://details?id=com.example.next";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.example.next";

    private final Application app = RuntimeEnvironment.getApplication();
    private final d_2 node = g_2.a().a("SymeLia");
    private File cached;

    @Before
    public void setUp() throws Exception {
        node.setValue(null);
        idle();
        cached = new File(app.getCacheDir(), "cached");
        assertTrue(cached.createNewFile());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void handle(String uri) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "com.example.store";
        store.activityInfo.name = "Store";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), store);
    }

    private Intent redirectTo(String... handled) {
        for (String uri : handled) {
            handle(uri);
        }
        shadowOf(app).checkActivities(true);
        Intent launch = new Intent(app, SplashActivity.class).putExtra("newAppName", "com.example.next");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void newAppNameOpensStoreApp() {
        assertEquals(MARKET, redirectTo(MARKET, WEB).getDataString());
    }

    @Test
    public void withoutStoreAppOpensStoreWebPage() {
        assertEquals(WEB, redirectTo(WEB).getDataString());
    }

    @Test
    public void withoutAnyStoreGoesHome() {
        assertEquals(HomeActivity.class.getName(), redirectTo().getComponent().getClassName());
    }

    private void startSplash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        idle();
    }

    @Test
    public void remoteConfigWithClearCacheDeletesCache() {
        node.setValue(Map.of("clearCache", true,
                "sportsServers", List.of(Map.of("matchName", "A v B", "videoUrl", "http://127.0.0.1/x"))));
        a_2[] seen = new a_2[1];
        node.a(recorder(seen));
        startSplash();
        assertFalse(cached.exists());
        assertEquals("A v B", seen[0].a(SymeLia.class).getSportsServers().get(0).getMatchName());
    }

    @Test
    public void remoteConfigKeepsCacheWithoutClearCacheOrNode() {
        startSplash();
        node.setValue(Map.of("clearCache", false));
        idle();
        assertTrue(cached.exists());
    }

    @Test
    public void valueSetLaterReachesListener() {
        startSplash();
        node.setValue(Map.of("clearCache", true));
        idle();
        assertFalse(cached.exists());
    }

    @Test
    public void notConnectedAddsNoListener() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        startSplash();
        node.setValue(Map.of("clearCache", true));
        idle();
        assertTrue(cached.exists());
    }

    private static p recorder(a_2[] seen) {
        return new p() {
            @Override
            public void a(a_2 snapshot) {
                seen[0] = snapshot;
            }

            @Override
            public void a(b_2 error) {
            }
        };
    }

    @Test
    public void dataEventFiresRegistrationAndDescribesItself() {
        a_2[] seen = new a_2[1];
        a_2 snapshot = new a_2(node, "v");
        DataEvent value = new DataEvent(e.a_2.VALUE, new i(recorder(seen)), snapshot);
        assertEquals("/SymeLia: VALUE: v", value.toString());
        assertEquals("/: CHILD_ADDED: { SymeLia: v }",
                new DataEvent(e.a_2.CHILD_ADDED, new i(recorder(seen)), snapshot).toString());
        value.a();
        assertSame(snapshot, seen[0]);
    }
}
