// Stand-in for Play services' ListenerHolder.ListenerKey (compiled name f1.i_2): a listener and its type.
package f1;

public final class i_2 {
    public final Object a;
    public final String b;

    public i_2(Object listener, String type) {
        this.a = listener;
        this.b = type;
    }
}
