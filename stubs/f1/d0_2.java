// Stand-in for Play services' queued API call (compiled name f1.d0_2): registration a, call number b,
// client c.
package f1;

import t1.d_2;

public final class d0_2 {
    public final k0 a;
    public final int b;
    public final d_2 c;

    public d0_2(k0 registration, int callNumber, d_2 client) {
        this.a = registration;
        this.b = callNumber;
        this.c = client;
    }
}
