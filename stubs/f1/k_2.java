// Stand-in for Play services' ListenerHolder (compiled name f1.k_2): the listener b, called on looper a;
// c is its key.
package f1;

import android.os.Looper;

public final class k_2 {
    public final Looper a;
    public final Object b;
    public final i_2 c;

    public k_2(Looper looper, Object listener, String type) {
        this.a = looper;
        this.b = listener;
        this.c = new i_2(listener, type);
    }
}
