/*
 * Receives Firebase Cloud Messaging callbacks. A new token is only logged. Each incoming message
 * becomes a high-priority notification, with title and body taken from the data payload when it
 * has entries and from the notification payload otherwise. Tapping the notification opens
 * MainActivity.
 */
package py.com.japporo;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public final void onNewToken(String token) {
        Log.d("TOKENTAG", "Token nuevo recibido");

    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        String title;
        String body;

        Log.d("TOKENTAG", "Notificación Data: "+remoteMessage.getData());
        // The data payload takes precedence. If it lacks a "title" or "body" key, the
        // corresponding value is null and the notification shows no text for it.
        if(remoteMessage.getData().isEmpty()){
            Log.d("TOKENTAG", "Notificación Text: "+remoteMessage.getNotification().getBody());
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }else{
            Log.d("TOKENTAG", "Notificación Data: "+remoteMessage.getData());
            title = remoteMessage.getData().get("title");
            body = remoteMessage.getData().get("body");
        }

        // open MainActivity / puedes cambiar para un aviso de notificacion normal
        // si no quieres se notifique moviendo el usuario a la app
        Intent intent = new Intent(this, MainActivity.class);


        // With CLEAR_TOP, a MainActivity already in the task is brought forward and the activities
        // above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with the same Intent gives every notification the same PendingIntent.
        // FLAG_IMMUTABLE is required for PendingIntents on API 31 and up.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        // Construir y mostrar el aviso de notificacion
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        String channelId = getString(R.string.default_notification_channel_id);
        String channelDescription = "Todas las notificaciones";

        // Si esta Android 8 o superior se configura el aviso a traves de un canal de notificacion
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not reset its importance or the
                // user's settings, so repeating this on every message is harmless.
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);

        }
        NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(this, channelId);

        notificationCompatBuilder.setAutoCancel(true);
        // Defaults and priority apply below Android 8; from Android 8 on, the channel's importance
        // governs sound and heads-up display.
        notificationCompatBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        notificationCompatBuilder.setPriority(Notification.PRIORITY_HIGH);
        notificationCompatBuilder.setWhen(System.currentTimeMillis());
        notificationCompatBuilder.setSmallIcon(R.drawable.logonotification);
        notificationCompatBuilder.setColor(Color.parseColor("#F34D71"));
        notificationCompatBuilder.setContentTitle(title);
        notificationCompatBuilder.setContentText(body);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        notificationCompatBuilder.setStyle(bigTextStyle);
        notificationCompatBuilder.setContentIntent(resultPendingIntent);



        // A random id per message keeps notifications from replacing each other; only an id
        // repeated by chance would overwrite an earlier one.
        Random rand = new Random();
        int intent_id = rand.nextInt();

        notificationManager.notify(intent_id, notificationCompatBuilder.build());

    }
}
