// Stand-in for AndroidX's NotificationCompat.Builder (compiled name o.k_2): builds with the framework's
// Notification.Builder on the given channel.
package o;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public final class k_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    private final Context context;
    private final String channelId;
    private boolean autoCancel;
    private j_2 style;

    // Icon, when and defaults are set by the caller on this notification.
    public final Notification s = new Notification();
    public int j;
    public int o_3;
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;

    public k_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // The text as the notification holds it: cut to 5120 characters.
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public void c(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    public void f(j_2 style) {
        this.style = style;
    }

    public Notification a() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(s.icon)
                .setWhen(s.when)
                .setDefaults(s.defaults)
                .setPriority(j)
                .setColor(o_3)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setAutoCancel(autoCancel);
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.b));
        }
        return builder.build();
    }
}
