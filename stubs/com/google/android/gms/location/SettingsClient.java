// Stand-in for Play services' SettingsClient.
package com.google.android.gms.location;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApi;

/**
 * Has no checkLocationSettings method, unlike the library's client.
 */
public final class SettingsClient extends GoogleApi {
    SettingsClient(Activity activity) {
        super(activity);
    }
}
