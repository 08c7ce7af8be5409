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

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.Random;

import o.j_2;

import w2.u_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {


    @Override
    public final void d(String token) {
        Log.d("TOKENTAG", "Token nuevo recibido");

    }

    @Override
    public final void c(u_2 remoteMessage) {

        String title;
        String body;

        Log.d("TOKENTAG", "Notificación Data: "+remoteMessage.b());
        if(remoteMessage.b().isEmpty()){
            Log.d("TOKENTAG", "Notificación Text: "+remoteMessage.e().b);
            title = remoteMessage.e().a;
            body = remoteMessage.e().b;
        }else{
            Log.d("TOKENTAG", "Notificación Data: "+remoteMessage.b());
            title = (String) remoteMessage.b().get("title");
            body = (String) remoteMessage.b().get("body");
        }

        // open MainActivity / puedes cambiar para un aviso de notificacion normal
        // si no quieres se notifique moviendo el usuario a la app
        Intent intent = new Intent(this, MainActivity.class);


        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        // Construir y mostrar el aviso de notificacion
        NotificationManager notificationManager;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        String channelId = getString(R.string.default_notification_channel_id);
        String channelDescription = "Todas las notificaciones";

        // Si esta Android 8 o superior se configura el aviso a traves de un canal de notificacion
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelDescription, NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);

        }
        o.k_2 notificationCompatBuilder = new o.k_2(this, channelId);

        notificationCompatBuilder.c(true);
        notificationCompatBuilder.s.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        notificationCompatBuilder.j = Notification.PRIORITY_HIGH;
        notificationCompatBuilder.s.when = System.currentTimeMillis();
        notificationCompatBuilder.s.icon = R.drawable.logonotification;
        notificationCompatBuilder.o_3 = Color.parseColor("#F34D71");
        notificationCompatBuilder.e = o.k_2.b(title);
        notificationCompatBuilder.f = o.k_2.b(body);
        j_2 bigTextStyle = new j_2();
        bigTextStyle.b = o.k_2.b(body);
        notificationCompatBuilder.f(bigTextStyle);
        notificationCompatBuilder.g = resultPendingIntent;



        Random rand = new Random();
        int intent_id = rand.nextInt();

        notificationManager.notify(intent_id, notificationCompatBuilder.a());

    }
}
