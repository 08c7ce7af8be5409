// Stand-in for AndroidX's ContextCompat (compiled name p.d_2): the framework's permission check.
package p;

import android.content.Context;
import android.os.Process;

public final class d_2 {
    // 0 (PERMISSION_GRANTED) when this process holds the permission.
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
