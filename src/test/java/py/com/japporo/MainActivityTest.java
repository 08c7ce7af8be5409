/*
 * Starts MainActivity through AppHost and checks its startup and lifecycle. A plain start loads
 * the home URL carrying the session hash in a FLAG_SECURE window and requests the notification
 * permission. A VIEW intent passes its link to the page as a query parameter. The back key calls
 * the page's botonBack() function, and pause, resume and destroy reach the web view.
 */
package py.com.japporo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import app.web.SessionIds;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The expected home URL is built from SessionIds.sessionId, the same value the activity
     * appends as hash.
     */
    private static final String HOME = "https://app.example/?hash=" + SessionIds.sessionId;

    @Test
    public void startLoadsTheHomePageInASecureWindowAndAsksForNotifications() {
        MainActivity activity = AppHost.start(new Intent(Intent.ACTION_MAIN)).get();

        assertEquals(HOME, shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertArrayEquals(new String[]{"android.permission.POST_NOTIFICATIONS"},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void startFromALinkHandsTheLinkToThePage() {
        // The link carries its own hash=otro, and the loaded URL must still carry the session
        // hash; the link's hash stays only inside the encoded link parameter.
        String link = "https://app.example/mensajes/detalles?id=7&hash=otro";
        MainActivity activity = AppHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link))).get();

        Uri loaded = Uri.parse(shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(link, loaded.getQueryParameter("link"));
        assertEquals(SessionIds.sessionId, loaded.getQueryParameter("hash"));
    }

    @Test
    public void backRunsThePageHandlerAndTheWebViewFollowsTheLifecycle() {
        ActivityController<MainActivity> controller = AppHost.start(new Intent(Intent.ACTION_MAIN));
        WebView webView = controller.get().webView;
        ShadowWebView shadowWebView = shadowOf(webView);

        // Back does not navigate the web view; it loads a javascript: URL so the page decides what
        // back means.
        controller.get().onBackPressed();
        assertEquals("javascript:botonBack()", shadowWebView.getLastLoadedUrl());

        controller.pause();
        assertTrue(shadowWebView.wasOnPauseCalled());
        controller.resume();
        assertTrue(shadowWebView.wasOnResumeCalled());
        // The controller goes through pause and stop before destroy, following the order of the
        // Android lifecycle.
        controller.pause().stop().destroy();
        assertTrue(shadowWebView.wasDestroyCalled());
    }
}
