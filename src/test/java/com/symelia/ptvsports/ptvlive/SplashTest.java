/*
 * Drives SplashActivity under Robolectric with the in-memory Firebase stub and a cache file the
 * splash may delete. One group registers store activities for the market and web URIs and checks
 * where the splash redirects; another writes the SymeLia node before or after launch and checks
 * whether the cache file survives. The last test checks DataEvent's text and delivery.
 */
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

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.view.DataEvent;
import com.google.firebase.database.core.view.Event;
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

/** The splash's store redirect and remote config, and DataEvent. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String MARKET = "market://details?id=com.example.next";
    private static final String WEB = "https://play.google.com/store/apps/details?id=com.example.next";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The stub returns one shared reference per key, so values written here reach the same node
     * the splash listens to.
     */
    private final DatabaseReference node = FirebaseDatabase.getInstance().getReference("SymeLia");
    private File cached;

    @Before
    public void setUp() throws Exception {
        // The stub database is a static singleton, so the node is emptied first and idle delivers
        // that change to any listener still registered.
        node.setValue(null);
        idle();
        cached = new File(app.getCacheDir(), "cached");
        // Fails if the file already exists, so each test starts from a new file.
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
        // Makes a view intent for exactly this URI resolve to an activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), store);
    }

    private Intent redirectTo(String... handled) {
        for (String uri : handled) {
            handle(uri);
        }
        // With checking on, starting an intent that no activity resolves throws, so the splash
        // must pick a URI registered above.
        shadowOf(app).checkActivities(true);
        Intent launch = new Intent(app, SplashActivity.class).putExtra("newAppName", "com.example.next");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Covers the splash's delay before it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void newAppNameOpensStoreApp() {
        // With both URIs resolvable, the market URI is chosen.
        assertEquals(MARKET, redirectTo(MARKET, WEB).getDataString());
    }

    @Test
    public void withoutStoreAppOpensStoreWebPage() {
        assertEquals(WEB, redirectTo(WEB).getDataString());
    }

    @Test
    public void withoutAnyStoreGoesHome() {
        // Neither URI resolves, so the splash falls back to HomeActivity.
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
        DataSnapshot[] seen = new DataSnapshot[1];
        // Added before launch; its first event and the splash's are posted to the main looper and
        // run when startSplash idles.
        node.addValueEventListener(recorder(seen));
        startSplash();
        // clearCache true makes the splash delete the cache file.
        assertFalse(cached.exists());
        // Jackson maps the stored maps onto SymeLia, whose sportsServers list holds each match
        // name.
        assertEquals("A v B", seen[0].getValue(SymeLia.class).getSportsServers().get(0).getMatchName());
    }

    @Test
    public void remoteConfigKeepsCacheWithoutClearCacheOrNode() {
        // At launch the node is empty, so the first value the splash sees is null.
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
        // No active network makes ConnectionHelper.isConnected false, so the splash never listens
        // and the later clearCache true is never seen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        startSplash();
        node.setValue(Map.of("clearCache", true));
        idle();
        assertTrue(cached.exists());
    }

    private static ValueEventListener recorder(DataSnapshot[] seen) {
        return new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                seen[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
    }

    @Test
    public void dataEventFiresRegistrationAndDescribesItself() {
        DataSnapshot[] seen = new DataSnapshot[1];
        DataSnapshot snapshot = new DataSnapshot(node, "v");
        DataEvent value = new DataEvent(Event.EventType.VALUE, new EventRegistration(recorder(seen)), snapshot);
        // A value event prints the node's own path; a child event prints the parent path with the
        // child as { key: value }.
        assertEquals("/SymeLia: VALUE: v", value.toString());
        assertEquals("/: CHILD_ADDED: { SymeLia: v }",
                new DataEvent(Event.EventType.CHILD_ADDED, new EventRegistration(recorder(seen)), snapshot).toString());
        // fire hands the snapshot to the recorder at once, without going through the looper.
        value.fire();
        assertSame(snapshot, seen[0]);
    }
}
