// Stand-in for FirebaseApp (compiled name c2.g_2): b() is the default app.
package c2;

public final class g_2 {
    private static final g_2 DEFAULT = new g_2();

    public static g_2 b() {
        return DEFAULT;
    }
}
