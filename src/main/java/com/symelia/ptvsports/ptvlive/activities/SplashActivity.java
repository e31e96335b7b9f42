/*
 * Splash screen that either redirects to a store listing for a package passed in the "newAppName"
 * extra or, on a normal launch, waits four seconds and then opens HomeActivity. On the normal
 * path, when ConnectionHelper reports a connection, it also subscribes to the "SymeLia" node of
 * Firebase Realtime Database. It wipes the app cache directory whenever the stored SymeLia value
 * has its clear-cache flag set. The redirect path tries a market: URI first, then the https Play
 * Store page, and falls back to the delayed HomeActivity launch only when neither can be opened.
 */
package com.symelia.ptvsports.ptvlive.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.symelia.ptvsports.ptvlive.R;
import com.symelia.ptvsports.ptvlive.crypto.ConnectionHelper;
import com.symelia.ptvsports.ptvlive.model.SymeLia;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;

public class SplashActivity
        extends Activity {
    DatabaseReference database;
    String newAppName;
    ValueEventListener listener;
    String packageName;
    Intent marketIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // Consent is recorded with the current time as its timestamp and a false value, before the
        // SDK's own splash ad is disabled.
        StartAppSDK.setUserConsent(this, "pas", System.currentTimeMillis(), false);

        StartAppAd.disableSplash();

        // When launched with a replacement app's package, send the user to its store page
        if (getIntent().getExtras() != null && getIntent().getStringExtra("newAppName") != null) {
            newAppName = getIntent().getStringExtra("newAppName");
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // market: scheme, which moves control to the https store URL below.
            try {
                packageName = getIntent().getStringExtra("newAppName");
                marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                startActivity(marketIntent);
                finish();
            } catch (ActivityNotFoundException anfe) {
                try {
                    marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    startActivity(marketIntent);
                    finish();
                } catch (ActivityNotFoundException anfe2) {
                    // Neither store URI could be opened, so the user continues to HomeActivity
                    // after the same 4000 ms delay as a normal launch.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }, 4000L);
                }
            }
        } else {
            database = FirebaseDatabase.getInstance().getReference("SymeLia");
            // With no connection no listener is attached, but the delayed HomeActivity redirect
            // below still runs.
            if (ConnectionHelper.isConnected(getApplicationContext())) {
                listener = new ValueEventListener() {
                    @Override
                    public final void onDataChange(DataSnapshot dataSnapshot) {
                        SymeLia sports = dataSnapshot.getValue(SymeLia.class);
                        // getValue returns null when the node is absent, and the null check keeps
                        // getClearCache from being called on it. addValueEventListener fires on
                        // every change, so the cache can be cleared more than once while the
                        // listener stays registered.
                        if (sports != null && sports.getClearCache()) {
                            clearCache(SplashActivity.this);
                        }
                    }

                    @Override
                    public final void onCancelled(DatabaseError databaseError) {
                    }
                };

                database.addValueEventListener(this.listener);
            }
            // This runs on both the connected and offline paths, and finish() removes the splash
            // from the back stack.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finish();
                }
            }, 4000L);
        }
    }

    // Instance state is intentionally not saved
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Any exception from reading or deleting the cache directory is caught and printed, so it does
     * not propagate into the Firebase callback.
     */
    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDirectory(dir);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Deletion is depth-first because File.delete fails on a non-empty directory. For example,
     * cache/a/b.txt is removed as b.txt, then a, then cache. The method returns false for a null
     * or missing path and stops at the first child that fails, leaving the remaining entries in
     * place.
     */
    private static boolean deleteDirectory(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }
}
