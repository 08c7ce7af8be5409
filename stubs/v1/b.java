// Stand-in for Play services' LocationServices (compiled name v1.b); a names its API.
package v1;

public final class b {
    public static final int a = 0;
}
