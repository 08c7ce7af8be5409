// Stand-in for AndroidX's NotificationCompat.BigTextStyle (compiled name o.j_2): b is the text.
package o;

public final class j_2 {
    public CharSequence b;
}
