/*
 * Turns incoming data messages into system notifications. onMessageReceived copies the title,
 * message, newAppName and newAppImage keys into fields and starts an ImageLoadTask. The task takes
 * its own copy of those fields, downloads the image on a background thread, and then builds and
 * posts the notification on the main thread. Tapping the notification opens SplashActivity with
 * the appName. A message with an empty data map produces no notification.
 */
package com.symelia.ptvsports.ptvlive.fcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.symelia.ptvsports.ptvlive.R;
import com.symelia.ptvsports.ptvlive.activities.SplashActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * The latest message's fields; each ImageLoadTask copies them when it is made, so a message
     * that arrives before an earlier task has posted leaves that task's notification as it was.
     */
    String title, message, imageUrl, appName;
    Bitmap image;
    /**
     * Set in onMessageReceived before any task starts; onPostExecute uses it to reach the
     * NotificationManager and to build the notification.
     */
    Context context;
    public MyFirebaseMessagingService() {
    }

    /**
     * The String result type is never used: doInBackground always returns null, and the downloaded
     * picture reaches onPostExecute through the image field.
     */
    final class ImageLoadTask extends AsyncTask<Void, String, String> {
        final String title = MyFirebaseMessagingService.this.title, message = MyFirebaseMessagingService.this.message,
                imageUrl = MyFirebaseMessagingService.this.imageUrl, appName = MyFirebaseMessagingService.this.appName;
        /**
         * Written only by doInBackground. It stays null when there is no URL, when the download
         * fails, or when the data cannot be decoded as a bitmap.
         */
        Bitmap image;

        public ImageLoadTask() {
        }

        @Override
        protected String doInBackground(Void... params) {
            // MalformedURLException and IOException are printed and swallowed, so the notification
            // is still posted and image stays null.
            try {
                // A null or empty URL skips the download and leaves image null.
                if(!(imageUrl == null || imageUrl.isEmpty() || imageUrl.equals(""))) {
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    // The finally block closes the stream and disconnects even when decoding
                    // throws.
                    try {
                        image = BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                        connection.disconnect();
                    }
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so the value fits in an
            // int; for example 2,147,483,650 becomes 3. Two messages posted in the same second
            // share an id, so the later one replaces the earlier.
            int uid = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            intent.putExtra("newAppName", appName);
            // The notification id as request code gives each notification its own PendingIntent,
            // so a tap opens SplashActivity with that notification's appName extra.
            PendingIntent result_PendingIntent = PendingIntent.getActivity(getApplicationContext(), uid, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notifManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Notification.Builder builder = new Notification.Builder(context)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setContentIntent(result_PendingIntent)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setSound(alarmSound)
                    .setStyle(new Notification.BigTextStyle()
                            .bigText(message))
                    .setVibrate(new long[]{100, 250, 100, 250, 100, 250})
                    .setWhen(System.currentTimeMillis());
            // BigPictureStyle replaces the BigTextStyle set above only when a URL was given, and
            // the message becomes the summary text. Without a URL the expandable long text stays.
            if(!(imageUrl == null || imageUrl.isEmpty() || imageUrl.equals(""))) {
                builder.setStyle(new Notification.BigPictureStyle()
                        .bigPicture(image)
                        .setSummaryText(message)
                );
            }
            Notification notification = builder.build();
            // Auto-cancel removes the notification from the shade once it is tapped.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notifManager.notify(uid, notification);
        }
    }


    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Reassigned on every message so the context field is set before the task's onPostExecute
        // reads it.
        context = getApplicationContext();
        if (remoteMessage.getData().size() > 0) {
            title = remoteMessage.getData().get("title");
            message = remoteMessage.getData().get("message");
            appName = remoteMessage.getData().get("newAppName");
            // Missing keys give null; a null or empty image URL leads to a text-only notification.
            imageUrl = remoteMessage.getData().get("newAppImage");
            // Load the image in the background, then show the notification
            new ImageLoadTask().execute();
        }
    }
}
