// Stand-in for Play services' location remote calls (compiled name k3). k3(25, unregister call, request)
// registers the request for the holder's listener; k3(builder, key) is the unregister method, key in b.
package com.google.android.gms.internal.measurement;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.android.gms.location.LocationRequest;

import f1.k_2;
import t1.d_2;

public final class k3 {
    public final int a;
    public final Object b;
    public final Object c;

    public k3(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    public k3(Object builder, Object key) {
        this.a = 0;
        this.b = key;
        this.c = builder;
    }

    // Records the request c for the holder on the client, then completes the registration's task.
    public void register(d_2 client, k_2 holder, TaskCompletionSource<Void> taskSource) {
        client.updates.put(holder, (LocationRequest) c);
        taskSource.setResult(null);
    }
}
