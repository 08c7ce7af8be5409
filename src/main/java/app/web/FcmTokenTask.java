/*
 * Requests a Firebase Cloud Messaging token and starts location updates from a background
 * AsyncTask.
 */
package app.web;

import android.os.AsyncTask;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TokenRequest;

import py.com.japporo.MainActivity;

public final class FcmTokenTask extends AsyncTask<String, Void, String> {
    public final MainActivity activity;

    public FcmTokenTask(MainActivity activity) {
        this.activity = activity;
    }

    // Requests the messaging token in the background, then starts location updates.
    @Override // android.os.AsyncTask
    public final String doInBackground(String[] params) {
        FirebaseMessaging firebaseMessaging;
        // Guarded by the class lock around the instance lookup for the default Firebase app.
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
        }
        TaskCompletionSource<String> taskSource = new TaskCompletionSource<>();
        // The token request is queued on Firebase's init executor; TokenListener receives the
        // result when taskSource completes.
        firebaseMessaging.initExecutor.execute(new TokenRequest(firebaseMessaging, taskSource));
        taskSource.getTask().addOnCompleteListener(new TokenListener(this));
        // Runs without waiting for the token, so updates may start before it arrives.
        MainActivity.startLocationUpdates(this.activity);
        // Fixed result; params are not read.
        return "OK";
    }
}
