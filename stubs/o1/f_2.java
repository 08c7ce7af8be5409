// Stand-in for Play services' Preconditions (compiled name o1.f_2): null checks.
package o1;

public final class f_2 {
    public static void h(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
    }

    public static void i(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }
}
