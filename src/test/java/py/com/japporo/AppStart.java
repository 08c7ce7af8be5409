package py.com.japporo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * Starts MainActivity as Android does, with the launcher intent or, given -Dlink=URL, with a VIEW intent for
 * that link, lets its main looper run and prints what the app did. Not a test: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws InterruptedException {
        String link = System.getProperty("link");
        // Without -Dlink this is the launcher intent.
        Intent intent = link == null
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        MainActivity activity = AppHost.start(intent).get();
        System.out.println("Asked for permissions: " + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        AppHost.runBackgroundWork();
        // Printed again because the background work can make a later request, such as the location
        // one.
        System.out.println("Asked for permissions: " + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        System.out.println("Loaded URL: " + shadowOf(activity.webView).getLastLoadedUrl());
        ShadowLog.getLogsForTag("TOKENTAG").forEach(log -> System.out.println("Log: " + log.msg));
        // Updates register only once fine location is granted, and nothing here grants it.
        System.out.println("Location updates registered: " + activity.mFusedLocationClient.updates.size());
    }
}
