// Stand-in for Play services' Feature (compiled name d1.d_2).
package d1;

public final class d_2 {
}
