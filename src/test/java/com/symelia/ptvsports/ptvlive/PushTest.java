/*
 * Feeds data messages to MyFirebaseMessagingService, some with an image URL served by a local HTTP
 * server, and waits on the main looper until the notification manager holds the expected count. It
 * then reads title, text, style and tap intent from the posted notifications, and checks that a
 * token refresh leaves a stored token.
 */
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
import com.google.firebase.iid.Token;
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

/** Push messages become notifications; token refresh stores a token. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends one message with all four data keys and waits until exactly one notification is
     * posted, so the wait relies on the manager starting empty.
     */
    private Notification receive(String image) throws InterruptedException {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(Map.of(
                "title", "New app", "message", "Get it now", "newAppName", "com.example.next", "newAppImage", image)));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MainLooper.runUntil(() -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void messageWithImagePostsPictureThatOpensTheStore() throws Exception {
        // The path is relative to the working directory, so the test must run from the module
        // folder.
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
        // A picture being present shows the image was fetched and decoded.
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        // Masking keeps the check true whatever other flags are set.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);

        // The tap opens SplashActivity, not the store directly.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, tap).setup().get();
        // Built from the tap intent, the splash sends the user to the store page of the package
        // named in the message.
        assertEquals("market://details?id=com.example.next", shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void messageWithoutImagePostsBigText() throws Exception {
        // An empty image URL gives the big-text style instead of a picture.
        Notification notification = receive("");
        assertEquals(Notification.BigTextStyle.class.getName(), notification.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("Get it now", notification.extras.getString(Notification.EXTRA_BIG_TEXT));
    }

    @Test
    public void quickSuccessiveMessagesKeepTheirOwnTextAndTap() throws Exception {
        // Waits 1.5 s and then answers 404, so the second message's image never arrives and its
        // notification is posted late, after the first.
        HttpServer slowImage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slowImage.createContext("/", exchange -> {
            try { Thread.sleep(1500); } catch (InterruptedException ignored) { }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        slowImage.start();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Both messages go to one service object, so any state it keeps between them must not let
        // the second overwrite the first's title, text or app name.
        service.onMessageReceived(new RemoteMessage(Map.of("title", "First", "message", "one", "newAppName", "com.example.one")));
        service.onMessageReceived(new RemoteMessage(Map.of("title", "Second", "message", "two", "newAppName", "com.example.two",
                "newAppImage", "http://127.0.0.1:" + slowImage.getAddress().getPort() + "/two.png")));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            MainLooper.runUntil(() -> shadowOf(manager).size() == 2);
        } finally {
            slowImage.stop(0);
        }
        // Picked by title because the order of posting is not checked.
        Notification first = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "First".equals(n.extras.getString(Notification.EXTRA_TITLE))).findFirst().get();
        assertEquals("one", first.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("com.example.one", shadowOf(first.contentIntent).getSavedIntent().getStringExtra("newAppName"));
    }

    @Test
    public void tokenRefreshStoresANewToken() {
        // Expects no token yet, so this fails if an earlier refresh's token is still stored.
        assertNull(FirebaseInstanceId.getInstance().getStoredToken());
        Robolectric.setupService(MyFirebaseInstanceIDService.class).onTokenRefresh();
        assertNotNull(Token.textOf(FirebaseInstanceId.getInstance().getStoredToken()));
    }
}
