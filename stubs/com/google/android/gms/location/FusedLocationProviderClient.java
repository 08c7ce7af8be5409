// Stand-in for Play services' FusedLocationProviderClient: manager is its API manager; updates holds each
// registered listener holder with its request.
package com.google.android.gms.location;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FusedLocationProviderClient extends GoogleApi {
    public final GoogleApiManager manager = new GoogleApiManager();
    public final Map<ListenerHolder, LocationRequest> updates = new LinkedHashMap<>();

    FusedLocationProviderClient(Activity activity) {
        super(activity);
    }
}
