/*
 * Replaces the WebView's JavaScript alert, confirm and prompt with native dialogs and answers file
 * inputs with a system chooser. Each dialog resolves its JsResult once: a button does so through
 * JsDialogListener or JsPromptListener, and a back press or outside tap does so through the cancel
 * listener, so the page's script can resume. For file inputs, the WebView callback and any camera
 * output path are stored on the shared activity before the chooser starts with request code 1, so
 * the activity's result handling depends on these fields.
 */
package app.web;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import py.com.japporo.MainActivity;

public final class JsChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public JsChromeClient(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Action 0 confirms; cancelling the dialog also resolves the result, so alert() returns
        // either way.
        new AlertDialog.Builder(webView.getContext()).setTitle("Atención").setMessage(message).setPositiveButton(android.R.string.ok, new JsDialogListener(jsResult, 0)).setOnCancelListener(dialog -> jsResult.cancel()).show();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        // Action 2 (OK) confirms, so confirm() returns true; action 1 (Cancel) and dismissal
        // cancel, so it returns false.
        new AlertDialog.Builder(webView.getContext()).setTitle("Atención").setMessage(message).setPositiveButton(android.R.string.ok, new JsDialogListener(jsResult, 2)).setNegativeButton(android.R.string.cancel, new JsDialogListener(jsResult, 1)).setOnCancelListener(dialog -> jsResult.cancel()).show();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        builder.setMessage(message);
        EditText editText = new EditText(webView.getContext());
        editText.setSingleLine();
        editText.setText(defaultValue);
        // Guardar confirms with the typed text; Cancelar (action 3) and dismissal cancel, so
        // prompt() returns null.
        builder.setView(editText).setPositiveButton("Guardar", new JsPromptListener(jsPromptResult, editText)).setNegativeButton("Cancelar", new JsDialogListener(jsPromptResult, 3)).setOnCancelListener(dialog -> jsPromptResult.cancel());
        AlertDialog dialog = builder.create();
        // Re-sets the same EditText on the built dialog with 55 pixels of spacing at its left and
        // right.
        dialog.setView(editText, 55, 0, 55, 0);
        dialog.show();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Intent[] initialIntents;
        Intent intent = null;
        MainActivity mainActivity = this.activity;
        // An earlier chooser still awaiting a result is answered with null, meaning no files,
        // before its callback is replaced.
        ValueCallback pendingCallback = mainActivity.filePathCallback;
        if (pendingCallback != null) {
            pendingCallback.onReceiveValue(null);
        }
        mainActivity.filePathCallback = filePathCallback;
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        // A file input without an accept attribute gives no type or an empty one: any type is offered.
        if (acceptTypes.length == 0 || acceptTypes[0].isEmpty()) {
            acceptTypes = new String[]{"*/*"};
        }
        // Only the first accept type is used.
        Log.d("TOKENTAG", "File acceptTypes: " + acceptTypes[0]);
        // A capture intent is offered unless its output file could not be created.
        if (!acceptTypes[0].equals("*/*") && !acceptTypes[0].equals("image/*")) {
            // Video types get a video capture intent; any other specific type, such as
            // application/pdf, gets only the picker.
            if (acceptTypes[0].equals("video/*") || acceptTypes[0].equals("video/mp4")) {
                Intent captureIntent = new Intent("android.media.action.VIDEO_CAPTURE");
                if (captureIntent.resolveActivity(mainActivity.getPackageManager()) != null) {
                    File videoFile = null;
                    try {
                        videoFile = MainActivity.createVideoFile(mainActivity);
                    } catch (IOException e) {
                        // A creation failure shows the exception as a toast and leaves intent
                        // null, so no capture entry is offered.
                        Toast.makeText(mainActivity.getApplicationContext(), "" + e, Toast.LENGTH_LONG).show();
                    }
                    if (videoFile != null) {
                        // Stored with a file: prefix, e.g. /data/x/v.mp4 becomes
                        // file:/data/x/v.mp4.
                        mainActivity.mediaCapturePath = "file:" + videoFile.getAbsolutePath();
                        captureIntent.putExtra("output", Uri.fromFile(videoFile));
                        intent = captureIntent;
                    }
                } else {
                    // When no app resolves the capture intent, it is still offered, without an
                    // output file or a new capture path.
                    intent = captureIntent;
                }
            }
        } else {
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (captureIntent.resolveActivity(mainActivity.getPackageManager()) != null) {
                File imageFile = null;
                try {
                    imageFile = MainActivity.createImageFile(mainActivity);
                } catch (IOException e) {
                    Toast.makeText(mainActivity.getApplicationContext(), "" + e, Toast.LENGTH_LONG).show();
                }
                if (imageFile != null) {
                    mainActivity.mediaCapturePath = "file:" + imageFile.getAbsolutePath();
                    captureIntent.putExtra("output", Uri.fromFile(imageFile));
                    intent = captureIntent;
                }
            } else {
                intent = captureIntent;
            }
        }
        // An empty array, not null, goes into the chooser extra when there is no capture entry.
        if (intent != null) {
            initialIntents = new Intent[]{intent};
        } else {
            initialIntents = new Intent[0];
        }
        Intent pickerIntent = new Intent("android.intent.action.GET_CONTENT");
        pickerIntent.addCategory("android.intent.category.OPENABLE");
        // Several files may be picked, so the result can carry more than one URI.
        pickerIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        pickerIntent.setType(acceptTypes[0]);
        Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
        chooserIntent.putExtra("android.intent.extra.INTENT", pickerIntent);
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", initialIntents);
        mainActivity.startActivityForResult(chooserIntent, 1);
        return true;
    }
}
