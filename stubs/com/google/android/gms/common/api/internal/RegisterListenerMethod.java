// Stand-in for Play services' RegisterListenerMethod: registers the builder's listener holder.
package com.google.android.gms.common.api.internal;

public final class RegisterListenerMethod {
    public final RegistrationMethods.Builder builder;
    public final ListenerHolder holder;
    public final int methodKey;

    public RegisterListenerMethod(RegistrationMethods.Builder builder, ListenerHolder holder, int methodKey) {
        this.builder = builder;
        this.holder = holder;
        this.methodKey = methodKey;
    }
}
