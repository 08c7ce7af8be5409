// Stand-in for Play services' RegistrationMethods and its builder: how a listener is registered and removed.
package com.google.android.gms.common.api.internal;

public final class RegistrationMethods {
    // The callback when none is given.
    public static final Runnable NO_OP = () -> {
    };

    public final RegisterListenerMethod register;
    public final UnregisterListenerMethod unregister;
    public final Runnable callback;

    public RegistrationMethods(RegisterListenerMethod register, UnregisterListenerMethod unregister, Runnable callback) {
        this.register = register;
        this.unregister = unregister;
        this.callback = callback;
    }

    // register and unregister are the remote calls, holder the listener holder.
    public static final class Builder {
        public Object register;
        public Object unregister;
        public ListenerHolder holder;
        public int methodKey;
    }
}
