// Stand-in for Play services' SettingsClient (compiled name t1.g_2).
package t1;

import android.app.Activity;

public final class g_2 extends e1.f_2 {
    public g_2(Activity activity) {
        super(activity);
    }
}
