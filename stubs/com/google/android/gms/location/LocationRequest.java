// Stand-in for Play services' LocationRequest: its priority, interval and fastest interval.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    public int priority = 102;
    public long intervalMillis = 3600000L;
    public long minUpdateIntervalMillis = 600000L;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    /**
     * Accepts any value here, including negatives, which the library rejects.
     */
    public LocationRequest setInterval(long millis) {
        this.intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.minUpdateIntervalMillis = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
