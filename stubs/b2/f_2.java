// Stand-in for Play services' OnSuccessListener (compiled name b2.f_2).
package b2;

public interface f_2 {
    void o(Object result);
}
