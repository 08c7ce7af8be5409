// Stand-in for Play services' ListenerHolder: the listener, called on looper; key names it.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class ListenerHolder {
    public final Looper looper;
    public final Object listener;
    public final ListenerKey key;

    public ListenerHolder(Looper looper, Object listener, String type) {
        this.looper = looper;
        this.listener = listener;
        this.key = new ListenerKey(listener, type);
    }

    // A listener and its type.
    public static final class ListenerKey {
        /**
         * Equality is by identity here, while Play services' ListenerKey matches on listener and
         * type.
         */
        public final Object listener;
        public final String type;

        ListenerKey(Object listener, String type) {
            this.listener = listener;
            this.type = type;
        }
    }
}
