// Stand-in for Firebase Cloud Messaging's client. There is no messaging server here, so each instance
// issues a random registration token of its own; f runs work off the calling thread.
package com.google.firebase.messaging;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import c2.g_2;

public final class FirebaseMessaging {
    private static final Map<g_2, FirebaseMessaging> INSTANCES = new HashMap<>();

    public final Executor f = Executors.newSingleThreadExecutor();
    private final String token = new BigInteger(160, new SecureRandom()).toString(36);

    public static synchronized FirebaseMessaging getInstance(g_2 app) {
        return INSTANCES.computeIfAbsent(app, key -> new FirebaseMessaging());
    }

    public String blockingGetToken() {
        return token;
    }
}
