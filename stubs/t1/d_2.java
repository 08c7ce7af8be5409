// Stand-in for Play services' FusedLocationProviderClient (compiled name t1.d_2): h is its API manager;
// updates holds each registered listener holder with its request.
package t1;

import android.app.Activity;

import com.google.android.gms.location.LocationRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import f1.e_2;
import f1.k_2;

public final class d_2 extends e1.f_2 {
    public final e_2 h = new e_2();
    public final Map<k_2, LocationRequest> updates = new LinkedHashMap<>();

    public d_2(Activity activity) {
        super(activity);
    }
}
