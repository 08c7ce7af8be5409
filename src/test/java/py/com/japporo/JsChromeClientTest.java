/*
 * Drives the WebChromeClient that MainActivity installs. JavaScript alert, confirm and prompt each
 * open an AlertDialog, and the test answers it by button or with the back key, then checks the
 * JsResult the page receives. For file inputs the client starts, for result, a chooser that wraps
 * an ACTION_GET_CONTENT picker and offers a camera capture intent as an extra choice. The test
 * feeds activity results back to it and records the Uri array, or null, that each file callback
 * receives. A second chooser opened while one is pending closes the earlier callback with null.
 */
package py.com.japporo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JsChromeClientTest {
    private static final String PAGE = "https://app.example/";

    private MainActivity activity;
    private WebView webView;
    private WebChromeClient client;

    @Before
    public void start() {
        activity = AppHost.start(new Intent(Intent.ACTION_MAIN)).get();
        webView = activity.webView;
        client = shadowOf(webView).getWebChromeClient();
    }

    /**
     * Idles first so that a dialog shown from posted work is the latest one, clicks the button,
     * then idles again so that the click, which the dialog dispatches through the looper, has
     * reached the client's listener.
     */
    private static AlertDialog answer(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * A back press cancels the dialog rather than clicking a button, which exercises the cancel
     * path the client must answer.
     */
    private static void back() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * createIntent returns null, so any picker intent the test finds was built by the client from
     * getAcceptTypes alone; passing no types gives an empty array.
     */
    private static WebChromeClient.FileChooserParams accepting(String... types) {
        return new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN_MULTIPLE; }
            @Override public String[] getAcceptTypes() { return types; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        };
    }

    @Test
    public void pageDialogsAnswerThePage() {
        JsResult alert = new JsResult(result -> { });
        // Returning true tells the web view that the client shows the alert itself.
        assertTrue(client.onJsAlert(webView, PAGE, "Guardado", alert));
        assertEquals("Atención", shadowOf(answer(AlertDialog.BUTTON_POSITIVE)).getTitle().toString());
        assertTrue(alert.getResult());

        JsResult confirmed = new JsResult(result -> { });
        client.onJsConfirm(webView, PAGE, "¿Seguro?", confirmed);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(confirmed.getResult());
        JsResult cancelled = new JsResult(result -> { });
        client.onJsConfirm(webView, PAGE, "¿Seguro?", cancelled);
        answer(AlertDialog.BUTTON_NEGATIVE);
        // The negative button cancels the confirm instead of confirming false.
        assertTrue(shadowOf(cancelled).wasCancelled());

        JsPromptResult prompt = new JsPromptResult(result -> { });
        client.onJsPrompt(webView, PAGE, "Nombre", "Ana", prompt);
        // The prompt dialog's view is an EditText prefilled with the page's default value, and the
        // positive button returns whatever it holds at that moment.
        shadowOf(Looper.getMainLooper()).idle();
        EditText field = (EditText) shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getView();
        assertEquals("Ana", field.getText().toString());
        field.setText("Luis");
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Luis", prompt.getStringResult());
        JsPromptResult cancelledPrompt = new JsPromptResult(result -> { });
        client.onJsPrompt(webView, PAGE, "Nombre", "Ana", cancelledPrompt);
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(shadowOf(cancelledPrompt).wasCancelled());

        // A dialog dismissed with the back key still answers the page.
        JsResult dismissedAlert = new JsResult(result -> { });
        client.onJsAlert(webView, PAGE, "Guardado", dismissedAlert);
        back();
        JsResult dismissedConfirm = new JsResult(result -> { });
        client.onJsConfirm(webView, PAGE, "¿Seguro?", dismissedConfirm);
        back();
        JsPromptResult dismissedPrompt = new JsPromptResult(result -> { });
        client.onJsPrompt(webView, PAGE, "Nombre", "Ana", dismissedPrompt);
        back();
        // Back presses on all three dialog kinds must cancel the result; a dialog left unanswered
        // would leave the page waiting.
        assertTrue(shadowOf(dismissedAlert).wasCancelled() && shadowOf(dismissedConfirm).wasCancelled()
                && shadowOf(dismissedPrompt).wasCancelled());
    }

    @Test
    public void fileUploadOffersPickerAndCameraAndHandsTheFilesToThePage() {
        // Creates the shared pictures directory before the chooser runs, where the camera's output
        // file is placed.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Capture";
        // Registers an activity for ACTION_IMAGE_CAPTURE so that the package manager resolves the
        // camera intent the client offers.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Each callback invocation appends its Uri array, null included, so answers.get(i) is the
        // answer of the i-th chooser in order.
        List<Uri[]> answers = new ArrayList<>();

        assertTrue(client.onShowFileChooser(webView, answers::add, accepting("image/*")));
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is started with request code 1; the later receiveResult calls reuse this
        // chooser's intent, which Robolectric maps back to that code.
        assertEquals(1, chooser.requestCode);
        Intent picker = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // EXTRA_ALLOW_MULTIPLE is set because the params report MODE_OPEN_MULTIPLE.
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent capture = (Intent) chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A capture returns no data: the page gets the captured file.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, null);
        // Only paths are compared, since the page receives the captured file and not necessarily
        // the URI object put in EXTRA_OUTPUT.
        assertEquals(photo.getPath(), answers.get(0)[0].getPath());

        Uri first = Uri.parse("content://media/1");
        Uri second = Uri.parse("content://media/2");
        client.onShowFileChooser(webView, answers::add, accepting("*/*"));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(first));
        // A single pick arrives in the result's data and becomes a one-element array.
        assertArrayEquals(new Uri[]{first}, answers.get(1));

        ClipData several = ClipData.newRawUri(null, first);
        several.addItem(new ClipData.Item(second));
        Intent picked = new Intent();
        picked.setClipData(several);
        client.onShowFileChooser(webView, answers::add, accepting("*/*"));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        // Clip data with two items yields both URIs in their clip order.
        assertArrayEquals(new Uri[]{first, second}, answers.get(2));

        client.onShowFileChooser(webView, answers::add, accepting("*/*"));
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        // A cancelled chooser hands null to the page, which lets the file input be used again.
        assertNull(answers.get(3));

        // A second chooser first ends the earlier one with null.
        client.onShowFileChooser(webView, answers::add, accepting("*/*"));
        client.onShowFileChooser(webView, answers::add, accepting("*/*"));
        // Five answers mean the earlier callback was closed with null while the newer one stays
        // pending.
        assertNull(answers.get(4));
        assertEquals(5, answers.size());

        // A file input without an accept attribute offers any type, and the camera.
        for (WebChromeClient.FileChooserParams untyped : List.of(accepting(), accepting(""))) {
            client.onShowFileChooser(webView, answers::add, untyped);
            chooser = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals("*/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
            assertEquals(1, chooser.intent.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS).length);
        }
    }
}
