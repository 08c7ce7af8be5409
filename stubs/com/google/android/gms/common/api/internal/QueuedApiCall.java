// Stand-in for Play services' queued API call: a registration, its call number and its client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class QueuedApiCall {
    public final ListenerRegistration registration;
    public final int callNumber;
    public final FusedLocationProviderClient client;

    public QueuedApiCall(ListenerRegistration registration, int callNumber, FusedLocationProviderClient client) {
        this.registration = registration;
        this.callNumber = callNumber;
        this.client = client;
    }
}
