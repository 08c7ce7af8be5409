// Stand-in for Firebase messaging's token request: asks the messaging client for its token and completes the
// task source with it, or with the failure.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenRequest implements Runnable {
    public final FirebaseMessaging messaging;
    public final TaskCompletionSource<String> taskSource;

    public TokenRequest(FirebaseMessaging messaging, TaskCompletionSource<String> taskSource) {
        this.messaging = messaging;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        try {
            taskSource.setResult(messaging.blockingGetToken());
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }
    }
}
