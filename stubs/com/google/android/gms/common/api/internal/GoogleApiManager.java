// Stand-in for Play services' GoogleApiManager: noteCall counts a call in callCount; handler runs queued
// registrations (message 8) on the main looper.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.location.RequestUpdatesCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;

public final class GoogleApiManager {
    public final AtomicInteger callCount = new AtomicInteger();
    /**
     * Only message 8 is handled and any other returns false, while the library's manager acts on
     * many message kinds.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 8) {
            return false;
        }
        QueuedApiCall call = (QueuedApiCall) message.obj;
        RegisterListenerMethod register = call.registration.methods.register;
        ((RequestUpdatesCall) register.builder.register).register(call.client, register.holder, call.registration.taskSource);
        return true;
    });

    public void noteCall(TaskCompletionSource<Void> taskSource, int methodKey, Object client) {
        callCount.incrementAndGet();
    }
}
