// Stand-in for Play services' default registration callback (compiled name f1.f0_2).
package f1;

public final class f0_2 {
    public static final f0_2 i = new f0_2();
}
