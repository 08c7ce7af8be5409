// Stand-in for Play services' listener registration (compiled name f1.k0): the methods a, completing b.
package f1;

public final class k0 {
    public final e0_2 a;
    public final b2.i_2 b;

    public k0(e0_2 methods, b2.i_2 taskSource) {
        this.a = methods;
        this.b = taskSource;
    }
}
