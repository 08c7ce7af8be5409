// Stand-in for Play services' TaskApiCall and its builder (compiled name f1.o_2): d is the call's body.
package f1;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.function.BiConsumer;

import e1.f_2;

public final class o_2 {
    public Object a;
    public boolean b;
    public int c;
    public BiConsumer<f_2, TaskCompletionSource<Object>> d;

    public o_2() {
    }

    public o_2(o_2 builder, Feature[] features, boolean autoResolve, int methodKey) {
        this.a = features;
        this.b = autoResolve;
        this.c = methodKey;
        this.d = builder.d;
    }
}
