// Stand-in for Play services' API manager (compiled name f1.e_2): f takes note of a call, counted in i;
// n runs queued registrations (message 8) on the main looper.
package f1;

import com.google.android.gms.tasks.TaskCompletionSource;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.measurement.k3;

import java.util.concurrent.atomic.AtomicInteger;

public final class e_2 {
    public final AtomicInteger i = new AtomicInteger();
    public final Handler n = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 8) {
            return false;
        }
        d0_2 call = (d0_2) message.obj;
        g0_2 register = call.a.a.a;
        ((k3) register.a.a).register(call.c, register.b, call.a.b);
        return true;
    });

    public void f(TaskCompletionSource<Void> taskSource, int methodKey, Object client) {
        i.incrementAndGet();
    }
}
