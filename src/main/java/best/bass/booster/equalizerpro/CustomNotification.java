/*
 * Posts and removes an ongoing status-bar notification showing the current mode text. Both methods
 * use the same NOTIFICATION_ID, so a later showNotification replaces the earlier one and
 * clearNotification removes it; tapping the notification opens MainActivity.
 */
package best.bass.booster.equalizerpro;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class CustomNotification {
    static int NOTIFICATION_ID = 2;
    Context context;

    public static void showNotification(Context context, String strValue) {
        String contentMessage = "Mode : " + strValue;
        NotificationManager NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent(context,
                MainActivity.class);

        // Request code 0 and no flags; every call builds an identical intent, so the system can
        // hand back a matching existing PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context,0, intent, 0);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context);
        mBuilder.setSmallIcon(R.drawable.ic_launcher)
                .setWhen(System.currentTimeMillis())
                .setContentTitle("Bass Booster")
                .setContentIntent(pendingIntent)
                .setContentText(contentMessage).setOngoing(true);
        Notification notification = mBuilder.build();
        // Together with setOngoing, FLAG_NO_CLEAR keeps the notification from being dismissed by
        // the user's clear action, so clearNotification is the way to remove it.
        notification.flags |= Notification.FLAG_NO_CLEAR;
        NM.notify(NOTIFICATION_ID, notification); // display our customized notification
    }

    public static void clearNotification(Context context) {
        NotificationManager NM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NM.cancel(NOTIFICATION_ID);
    }

}
