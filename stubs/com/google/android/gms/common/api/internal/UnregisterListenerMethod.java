// Stand-in for Play services' UnregisterListenerMethod: removes the listener under key.
package com.google.android.gms.common.api.internal;

public final class UnregisterListenerMethod {
    public final RegistrationMethods.Builder builder;
    public final ListenerHolder.ListenerKey key;

    public UnregisterListenerMethod(RegistrationMethods.Builder builder, ListenerHolder.ListenerKey key) {
        this.builder = builder;
        this.key = key;
    }
}
