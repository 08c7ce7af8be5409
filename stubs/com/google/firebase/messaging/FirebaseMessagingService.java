// Stand-in for Firebase's messaging service: a NEW_TOKEN intent calls d with its token, any other intent
// is a received message, handed to c.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import w2.u_2;

public class FirebaseMessagingService extends Service {
    public void d(String token) {
    }

    public void c(u_2 message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
            d(intent.getStringExtra("token"));
        } else {
            c(new u_2(intent.getExtras()));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
