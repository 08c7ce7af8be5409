/*
 * Checks MainActivity's location handling with Robolectric's LocationManager switched on or off.
 * With location off, starting the activity launches a settings resolution with request code 8989;
 * with it on, none is launched. startLocationUpdates requests fine location until it is granted,
 * then registers one update entry for activity.locationListener on the main looper. The token task
 * path, run through AppHost, both logs the messaging token and registers updates.
 */
package py.com.japporo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationRequest;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    private static final String FINE = "android.permission.ACCESS_FINE_LOCATION";

    /**
     * Must run before AppHost.start, because the activity checks location settings while it
     * starts.
     */
    private static void setLocationEnabled(boolean enabled) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(enabled);
    }

    private static void assertRegistered(MainActivity activity) {
        // Reads the updates map kept by the activity's fused location client, keyed by
        // ListenerHolder, to check the single registration.
        Map<ListenerHolder, LocationRequest> updates = activity.mFusedLocationClient.updates;
        assertEquals(1, updates.size());
        Map.Entry<ListenerHolder, LocationRequest> update = updates.entrySet().iterator().next();
        assertSame(activity.locationListener, update.getKey().listener);
        assertSame(Looper.getMainLooper(), update.getKey().looper);
        // Expects priority 100, with an interval and a minimum interval of 60000 ms, one minute
        // each.
        assertEquals(100, update.getValue().priority);
        assertEquals(60000L, update.getValue().intervalMillis);
        assertEquals(60000L, update.getValue().minUpdateIntervalMillis);
    }

    @Test
    public void startWithLocationOffStartsTheSettingsResolution() {
        setLocationEnabled(false);
        MainActivity activity = AppHost.start(new Intent(Intent.ACTION_MAIN)).get();
        // Idles the main looper so that the settings check's completion callbacks run before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(8989, shadowOf(activity).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void startWithLocationOnStartsNoResolution() {
        setLocationEnabled(true);
        MainActivity activity = AppHost.start(new Intent(Intent.ACTION_MAIN)).get();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getLastIntentSenderRequest());
    }

    @Test
    public void locationUpdatesRegisterTheActivityHolderOnceAPermissionIsGranted() {
        setLocationEnabled(true);
        MainActivity activity = AppHost.start(new Intent(Intent.ACTION_MAIN)).get();

        MainActivity.startLocationUpdates(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Without the permission, the call only asks for it, and the updates map stays empty.
        assertArrayEquals(new String[]{FINE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(activity.mFusedLocationClient.updates.isEmpty());

        shadowOf(activity.getApplication()).grantPermissions(FINE);
        // After the grant, a second call registers exactly one entry; assertRegistered would fail
        // on a duplicate.
        MainActivity.startLocationUpdates(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertRegistered(activity);
    }

    @Test
    public void tokenTaskLogsTheTokenAndStartsLocationUpdates() throws InterruptedException {
        setLocationEnabled(true);
        MainActivity activity = AppHost.start(new Intent(Intent.ACTION_MAIN)).get();
        // Permission is granted before the background work runs, so the token path can go on to
        // register updates.
        shadowOf(activity.getApplication()).grantPermissions(FINE);

        AppHost.runBackgroundWork();

        // blockingGetToken returns the token logged earlier, and the log line must be exactly
        // "Token: " followed by it.
        String token = FirebaseMessaging.getInstance(FirebaseApp.getInstance()).blockingGetToken();
        assertTrue(ShadowLog.getLogsForTag("TOKENTAG").stream().anyMatch(log -> log.msg.equals("Token: " + token)));
        assertRegistered(activity);
    }
}
