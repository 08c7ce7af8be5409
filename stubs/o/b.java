// Stand-in for AndroidX's ActivityCompat (compiled name o.b): asks for permissions.
package o;

import android.app.Activity;

public final class b {
    public static void c(Activity activity, String[] permissions) {
        activity.requestPermissions(permissions, 0);
    }
}
