// Stand-in for Play services' remote call that removes the location updates of the client for a listener
// holder.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.FusedLocationProviderClient;

public final class RemoveUpdatesCall {
    public final FusedLocationProviderClient client;
    public final ListenerHolder holder;

    public RemoveUpdatesCall(FusedLocationProviderClient client, ListenerHolder holder) {
        this.client = client;
        this.holder = holder;
    }
}
