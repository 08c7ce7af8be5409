// Stand-in for Play services' GoogleApi: doRead runs a call against this client.
package com.google.android.gms.common.api;

import android.app.Activity;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class GoogleApi {
    public final Activity activity;

    protected GoogleApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs the call synchronously here, while the library's doRead queues it through its API
     * manager.
     */
    public final Task<Object> doRead(TaskApiCall call) {
        TaskCompletionSource<Object> taskSource = new TaskCompletionSource<>();
        call.remoteCall.accept(this, taskSource);
        return taskSource.getTask();
    }
}
