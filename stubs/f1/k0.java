// Stand-in for Play services' listener registration (compiled name f1.k0): the methods a, completing b.
package f1;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class k0 {
    public final e0_2 a;
    public final TaskCompletionSource<Void> b;

    public k0(e0_2 methods, TaskCompletionSource<Void> taskSource) {
        this.a = methods;
        this.b = taskSource;
    }
}
