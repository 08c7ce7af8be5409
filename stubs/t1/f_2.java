// Stand-in for Play services' location settings check (compiled name t1.f_2) of the request b. The device
// decides: with location on it succeeds; with it off it fails, resolvable, with status 6 and an intent that
// opens the location source settings.
package t1;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;

import java.util.function.BiConsumer;


public final class f_2 implements BiConsumer<e1.f_2, TaskCompletionSource<Object>> {
    public final int a;
    public final Object b;

    public f_2(int i, Object obj) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public void accept(e1.f_2 client, TaskCompletionSource<Object> taskSource) {
        LocationManager locationManager = (LocationManager) client.activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isLocationEnabled()) {
            taskSource.setResult(b);
        } else {
            Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            taskSource.setException(new ResolvableApiException(new Status(CommonStatusCodes.RESOLUTION_REQUIRED, null, PendingIntent.getActivity(client.activity, 0, settings, PendingIntent.FLAG_IMMUTABLE))));
        }
    }
}
