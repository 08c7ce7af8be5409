// Stand-in for Play services' Status: j is the status code, l the resolution's PendingIntent.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int j;
    public final PendingIntent l;

    public Status(int statusCode, PendingIntent resolution) {
        this.j = statusCode;
        this.l = resolution;
    }
}
