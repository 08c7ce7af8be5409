// Stand-in for Play services' location settings check of a request. The device decides: with location on it
// succeeds; with it off it fails, resolvable, with RESOLUTION_REQUIRED and an intent that opens the location
// source settings.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.BiConsumer;

public final class CheckSettingsCall implements BiConsumer<GoogleApi, TaskCompletionSource<Object>> {
    public final LocationSettingsRequest request;

    public CheckSettingsCall(LocationSettingsRequest request) {
        this.request = request;
    }

    @Override
    public void accept(GoogleApi client, TaskCompletionSource<Object> taskSource) {
        LocationManager locationManager = (LocationManager) client.activity.getSystemService(Context.LOCATION_SERVICE);
        // The request's priorities and needBle are ignored; only whether location is on decides.
        if (locationManager.isLocationEnabled()) {
            taskSource.setResult(request);
        } else {
            Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            taskSource.setException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null,
                    PendingIntent.getActivity(client.activity, 0, settings, PendingIntent.FLAG_IMMUTABLE))));
        }
    }
}
