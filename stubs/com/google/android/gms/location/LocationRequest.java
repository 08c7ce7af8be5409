// Stand-in for Play services' LocationRequest: i is the priority, j the interval, k the fastest interval.
package com.google.android.gms.location;

import android.os.WorkSource;

public final class LocationRequest {
    public int i = 102;
    public long j = 3600000L;
    public long k = 600000L;

    public LocationRequest() {
    }

    public LocationRequest(int priority, long interval, long fastestInterval, long maxWaitTime, long durationMillis,
            long expirationTime, int maxUpdates, float minUpdateDistance, boolean waitForAccurateLocation,
            long maxUpdateAge, int granularity, int throttleBehavior, String moduleId,
            boolean bypass, WorkSource workSource, Object impersonation) {
        this.i = priority;
        this.j = interval;
        this.k = fastestInterval;
    }

    public void e(long interval) {
        this.j = interval;
    }
}
