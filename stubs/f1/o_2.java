// Stand-in for Play services' TaskApiCall and its builder (compiled name f1.o_2): d is the call's body.
package f1;

import java.util.function.BiConsumer;

import e1.f_2;

public final class o_2 {
    public Object a;
    public boolean b;
    public int c;
    public BiConsumer<f_2, b2.i_2> d;

    public o_2() {
    }

    public o_2(o_2 builder, d1.d_2[] features, boolean autoResolve, int methodKey) {
        this.a = features;
        this.b = autoResolve;
        this.c = methodKey;
        this.d = builder.d;
    }
}
