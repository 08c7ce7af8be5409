// Stand-in for Play services' TaskApiCall and its builder: remoteCall is the call's body.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.BiConsumer;

public final class TaskApiCall {
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;
    public final BiConsumer<GoogleApi, TaskCompletionSource<Object>> remoteCall;

    public TaskApiCall(Builder builder, Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
        this.remoteCall = builder.remoteCall;
    }

    /**
     * Unlike the library's TaskApiCall.Builder, this one has no build method, and the constructor
     * reads only remoteCall from it.
     */
    public static final class Builder {
        public Feature[] features;
        public boolean autoResolveMissingFeatures;
        public int methodKey;
        public BiConsumer<GoogleApi, TaskCompletionSource<Object>> remoteCall;
    }
}
