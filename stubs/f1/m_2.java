// Stand-in for Play services' RegistrationMethods.Builder (compiled name f1.m_2): a registers, b
// unregisters, c is the listener holder and d the method key.
package f1;

public final class m_2 {
    public Object a;
    public Object b;
    public k_2 c;
    public int d;
}
