// Stand-in for Play services' OnCompleteListener (compiled name b2.d_2).
package b2;

public interface d_2 {
    void a(o_2 task);
}
