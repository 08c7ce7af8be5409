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

/**
 * Replaces browser dialogs with native ones and routes file inputs through a system chooser.
 */
public final class JsChromeClient extends WebChromeClient {
    public final MainActivity activity;

    public JsChromeClient(MainActivity mainActivity) {
        super();
        this.activity = mainActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView webView, String str, String str2, JsResult jsResult) {
        new AlertDialog.Builder(webView.getContext()).setTitle("Atención").setMessage(str2).setPositiveButton(17039370, new JsDialogListener(jsResult, 0)).setOnCancelListener(dialog -> jsResult.cancel()).show();
        // Returning true means the page waits until the listener confirms or cancels the result.
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsConfirm(WebView webView, String str, String str2, JsResult jsResult) {
        new AlertDialog.Builder(webView.getContext()).setTitle("Atención").setMessage(str2).setPositiveButton(17039370, new JsDialogListener(jsResult, 2)).setNegativeButton(17039360, new JsDialogListener(jsResult, 1)).setOnCancelListener(dialog -> jsResult.cancel()).show();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsPrompt(WebView webView, String str, String str2, String str3, JsPromptResult jsPromptResult) {
        AlertDialog.Builder builder = new AlertDialog.Builder(webView.getContext());
        builder.setMessage(str2);
        EditText editText = new EditText(webView.getContext());
        editText.setSingleLine();
        editText.setText(str3);
        builder.setView(editText).setPositiveButton("Guardar", new JsPromptListener(jsPromptResult, editText)).setNegativeButton("Cancelar", new JsDialogListener(jsPromptResult, 3)).setOnCancelListener(dialog -> jsPromptResult.cancel());
        AlertDialog create = builder.create();
        // Setting the view again on the built dialog adds 55 pixels of spacing on each side of the
        // field.
        create.setView(editText, 55, 0, 55, 0);
        create.show();
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Intent[] intentArr;
        Intent intent = null;
        MainActivity mainActivity = this.activity;
        ValueCallback valueCallback2 = mainActivity.filePathCallback;
        // Any earlier pending callback gets null, so its page request ends before the new one
        // replaces it.
        if (valueCallback2 != null) {
            valueCallback2.onReceiveValue(null);
        }
        mainActivity.filePathCallback = valueCallback;
        String[] acceptTypes = fileChooserParams.getAcceptTypes();
        // A file input without an accept attribute gives no type or an empty one: any type is offered.
        if (acceptTypes.length == 0 || acceptTypes[0].isEmpty()) {
            acceptTypes = new String[]{"*/*"};
        }
        // Only the first accept type is used.
        Log.d("TOKENTAG", "File acceptTypes: " + acceptTypes[0]);
        // A capture intent is offered unless its output file could not be created.
        if (!acceptTypes[0].equals("*/*") && !acceptTypes[0].equals("image/*")) {
            if (acceptTypes[0].equals("video/*") || acceptTypes[0].equals("video/mp4")) {
                Intent captureIntent = new Intent("android.media.action.VIDEO_CAPTURE");
                if (captureIntent.resolveActivity(mainActivity.getPackageManager()) != null) {
                    File file = null;
                    try {
                        file = MainActivity.createVideoFile(mainActivity);
                    } catch (IOException e) {
                        Toast.makeText(mainActivity.getApplicationContext(), "" + e, 1).show();
                    }
                    // If the output file could not be created, the capture option is dropped and
                    // only the picker remains.
                    if (file != null) {
                        // The capture path is stored on the activity with a file: prefix,
                        // overwriting any earlier one.
                        mainActivity.mediaCapturePath = "file:" + file.getAbsolutePath();
                        captureIntent.putExtra("output", Uri.fromFile(file));
                        intent = captureIntent;
                    }
                } else {
                    // With no camera app resolving, the bare capture intent is still offered,
                    // without an output file.
                    intent = captureIntent;
                }
            }
        } else {
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            if (captureIntent.resolveActivity(mainActivity.getPackageManager()) != null) {
                File file2 = null;
                try {
                    file2 = MainActivity.createImageFile(mainActivity);
                } catch (IOException e) {
                    Toast.makeText(mainActivity.getApplicationContext(), "" + e, 1).show();
                }
                if (file2 != null) {
                    mainActivity.mediaCapturePath = "file:" + file2.getAbsolutePath();
                    captureIntent.putExtra("output", Uri.fromFile(file2));
                    intent = captureIntent;
                }
            } else {
                intent = captureIntent;
            }
        }
        // Accept types other than the image and video ones get no capture option, just the picker.
        if (intent != null) {
            intentArr = new Intent[]{intent};
        } else {
            intentArr = new Intent[0];
        }
        Intent intent2 = new Intent("android.intent.action.GET_CONTENT");
        intent2.addCategory("android.intent.category.OPENABLE");
        // The picker allows choosing several files at once.
        intent2.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        intent2.setType(acceptTypes[0]);
        Intent intent3 = new Intent("android.intent.action.CHOOSER");
        intent3.putExtra("android.intent.extra.INTENT", intent2);
        intent3.putExtra("android.intent.extra.INITIAL_INTENTS", intentArr);
        // The chooser's result returns to the activity with request code 1.
        mainActivity.startActivityForResult(intent3, 1);
        return true;
    }
}
