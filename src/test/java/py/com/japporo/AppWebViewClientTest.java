/*
 * Starts MainActivity through AppHost with a bare MAIN intent and takes the WebViewClient that the
 * activity installed on its web view from Robolectric's shadow. Each test calls that client's
 * callbacks directly and checks what follows: the progress bar, overlay and web view visibility,
 * the error dialog and its buttons, the URLs loaded into the web view, and the intents started for
 * links handled outside it. Gallery and start-page links are covered too; they depend on runtime
 * permissions and on creating the fused location client.
 */
package py.com.japporo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppWebViewClientTest {
    private MainActivity activity;
    private WebView webView;
    private WebViewClient client;

    /**
     * Runs before each test, so each test gets a new activity, web view and client.
     */
    @Before
    public void start() {
        activity = AppHost.start(new Intent(Intent.ACTION_MAIN)).get();
        webView = activity.webView;
        client = shadowOf(webView).getWebViewClient();
    }

    // The intent that a link starts outside the web view; it is not loaded inside.
    private Intent outside(String url) {
        // Records the last loaded URL first; a link sent outside the app must leave that URL
        // unchanged.
        String loaded = shadowOf(webView).getLastLoadedUrl();
        assertTrue(client.shouldOverrideUrlLoading(webView, url));
        assertEquals(loaded, shadowOf(webView).getLastLoadedUrl());
        // getNextStartedActivity removes the intent it returns, so repeated calls each return the
        // intent started by their own link.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pageProgressShowsThenHidesTheBarAndOverlay() {
        // The web view is hidden first so that the VISIBLE asserted afterwards can only come from
        // onPageStarted.
        webView.setVisibility(View.GONE);
        client.onPageStarted(webView, "https://app.example/", null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        client.onPageFinished(webView, "https://app.example/");
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.GONE, activity.overlayView.getVisibility());
    }

    @Test
    public void loadErrorHidesThePageAndOffersRetryAndExit() {
        // Uses the deprecated four-argument onReceivedError overload, which takes an error code, a
        // description and the failing URL.
        client.onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://app.example/");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals("Atención", shadowOf(dialog).getTitle().toString());

        // AlertDialog buttons deliver their clicks through a handler, so the main looper must be
        // idled before the reload count or isFinishing() is checked.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        // Retry reloads the page without finishing the activity; only the negative button finishes
        // it.
        assertFalse(activity.isFinishing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void outsideLinksOpenTheRightApp() {
        // The message link becomes a chooser whose main intent targets the business package and
        // whose first initial intent targets the regular package. Both keep the link's query, and
        // the decoded text parameter still contains its space.
        Intent chooser = outside("https://api.whatsapp.com/send?phone=595981000000&text=Hola amigo");
        Intent business = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Intent whatsapp = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("com.whatsapp.w4b", business.getPackage());
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("595981000000", whatsapp.getData().getQueryParameter("phone"));
        assertEquals("Hola amigo", business.getData().getQueryParameter("text"));

        // tel: links open the dialer with ACTION_DIAL and the number unchanged, so nothing is
        // called without the user.
        Intent dial = outside("tel:0981000000");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0981000000", dial.getDataString());
        assertEquals("sms:0981000000", outside("sms:0981000000").getDataString());
        assertEquals("mailto:info@app.example", outside("mailto:info@app.example").getDataString());
        // A maps web link is turned into a geo:0,0 URI that keeps the q parameter; sms:, mailto:
        // and PDF links go out with their data unchanged.
        assertEquals("geo:0,0?q=Asuncion", outside("https://maps.google.com/?q=Asuncion").getDataString());
        assertEquals("https://app.example/a.pdf", outside("https://app.example/a.pdf").getDataString());
        // The browser: prefix is removed and the rest is opened with ACTION_VIEW outside the web
        // view.
        Intent browser = outside("browser:https://otro.example/");
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://otro.example/", browser.getDataString());
    }

    @Test
    public void otherLinksLoadInTheWebViewWithTheOverlay() {
        // The overlay is hidden first, so the VISIBLE asserted afterwards must come from
        // shouldOverrideUrlLoading.
        activity.overlayView.setVisibility(View.GONE);
        // The method returns false and the URL still shows up as loaded, so the client loads it
        // into the web view itself and shows the overlay and progress bar.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://app.example/noticias"));
        assertEquals("https://app.example/noticias", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
    }

    @Test
    public void galleryPagesWaitForTheMediaPermissions() {
        String gallery = "https://web.portal.example/mi-usuario/galeria";
        // Without the media permissions, the gallery link is held back (true) and those
        // permissions are requested instead of loading the page.
        assertTrue(client.shouldOverrideUrlLoading(webView, gallery));
        assertArrayEquals(activity.mediaPermissions, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        shadowOf(activity.getApplication()).grantPermissions(activity.mediaPermissions);
        // Once the permissions are granted, the same link loads normally.
        assertFalse(client.shouldOverrideUrlLoading(webView, gallery));
        assertEquals(gallery, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void startPageAndSessionCheckStartLocationUpdates() {
        for (String url : new String[]{"https://web.portal.example/inicio", "https://web.portal.example/sesion/?comprobar=1"}) {
            // The client field is cleared before each URL, so finding it non-null afterwards
            // proves that this call created it.
            activity.mFusedLocationClient = null;
            client.shouldOverrideUrlLoading(webView, url);
            assertEquals(url, shadowOf(webView).getLastLoadedUrl());
            assertArrayEquals(new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            assertTrue(activity.mFusedLocationClient != null);
        }
        activity.mFusedLocationClient = null;
        // A path below /inicio does not start location updates, so the start-page match is not a
        // plain prefix test.
        client.shouldOverrideUrlLoading(webView, "https://web.portal.example/inicio/perfil");
        assertEquals(null, activity.mFusedLocationClient);
    }
}
