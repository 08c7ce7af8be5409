// Stand-in for Play services' location unregister call (compiled name androidx.fragment.app.o_2): the client
// a and the listener holder b whose updates it removes.
package androidx.fragment.app;

import f1.k_2;
import t1.d_2;

public final class o_2 {
    public final d_2 a;
    public final k_2 b;

    public o_2(d_2 client, k_2 holder) {
        this.a = client;
        this.b = holder;
    }
}
