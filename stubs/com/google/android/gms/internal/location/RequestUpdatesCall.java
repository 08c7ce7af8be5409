// Stand-in for Play services' remote call that requests location updates with request for a listener holder;
// removeCall is the call that removes them again.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestUpdatesCall {
    public final RemoveUpdatesCall removeCall;
    public final LocationRequest request;

    public RequestUpdatesCall(RemoveUpdatesCall removeCall, LocationRequest request) {
        this.removeCall = removeCall;
        this.request = request;
    }

    // Records the request for the holder on the client, then completes the registration's task.
    public void register(FusedLocationProviderClient client, ListenerHolder holder, TaskCompletionSource<Void> taskSource) {
        client.updates.put(holder, request);
        taskSource.setResult(null);
    }
}
