// Stand-in for Play services' RegistrationMethods (compiled name f1.e0_2).
package f1;

import com.google.android.gms.internal.measurement.k3;

public final class e0_2 {
    public final g0_2 a;
    public final k3 b;
    public final f0_2 c;

    public e0_2(g0_2 register, k3 unregister, f0_2 callback) {
        this.a = register;
        this.b = unregister;
        this.c = callback;
    }
}
