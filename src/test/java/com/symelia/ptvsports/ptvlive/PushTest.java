package com.symelia.ptvsports.ptvlive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.y;
import com.google.firebase.messaging.RemoteMessage;
import com.sun.net.httpserver.HttpServer;
import com.symelia.ptvsports.ptvlive.activities.SplashActivity;
import com.symelia.ptvsports.ptvlive.fcm.MyFirebaseInstanceIDService;
import com.symelia.ptvsports.ptvlive.fcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

/** Jobs 5 and 6: push messages become notifications; token refresh stores a token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Notification receive(String image) throws InterruptedException {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(Map.of(
                "title", "New app", "message", "Get it now", "newAppName", "com.example.next", "newAppImage", image)));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MainLooper.runUntil(() -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void messageWithImagePostsPictureThatOpensTheStore() throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/mipmap-mdpi/ic_launcher.png"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        Notification notification;
        try {
            notification = receive("http://127.0.0.1:" + server.getAddress().getPort() + "/app.png");
        } finally {
            server.stop(0);
        }
        assertEquals("New app", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Get it now", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Notification.BigPictureStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        assertEquals("market://details?id=com.example.next", shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void messageWithoutImagePostsBigText() throws Exception {
        Notification notification = receive("");
        assertEquals(Notification.BigTextStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Get it now", notification.extras.getString(Notification.EXTRA_BIG_TEXT));
    }

    @Test
    public void tokenRefreshStoresANewToken() {
        assertNull(FirebaseInstanceId.getInstance().e());
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        assertNotNull(y.a(FirebaseInstanceId.getInstance().e()));
    }
}
