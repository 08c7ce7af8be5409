// Stand-in for Firebase Cloud Messaging's client. There is no messaging server here, so each instance
// issues a random registration token of its own; initExecutor runs work off the calling thread.
package com.google.firebase.messaging;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.firebase.FirebaseApp;

public final class FirebaseMessaging {
    private static final Map<FirebaseApp, FirebaseMessaging> INSTANCES = new HashMap<>();

    public final Executor initExecutor = Executors.newSingleThreadExecutor();
    private final String token = new BigInteger(160, new SecureRandom()).toString(36);

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app, key -> new FirebaseMessaging());
    }

    public String blockingGetToken() {
        return token;
    }
}
