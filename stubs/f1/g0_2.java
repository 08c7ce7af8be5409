// Stand-in for Play services' RegisterListenerMethod (compiled name f1.g0_2).
package f1;

public final class g0_2 {
    public final m_2 a;
    public final k_2 b;
    public final int c;

    public g0_2(m_2 builder, k_2 holder, int methodKey) {
        this.a = builder;
        this.b = holder;
        this.c = methodKey;
    }
}
