/*
 * Ties the WebView's load lifecycle to the activity's progress bar and overlay, and decides where
 * each navigation goes. onPageStarted shows the overlay and the WebView, onPageFinished hides the
 * overlay, and onReceivedError hides the WebView behind a retry-or-exit dialog handled by
 * ErrorDialogListener. shouldOverrideUrlLoading tests the URL in a fixed order: app exit, starting
 * location updates, media permission gating, then handing WhatsApp, phone, SMS, mail, maps, PDF
 * and browser: links to other apps, and otherwise loading the URL in this WebView.
 */
package app.web;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import py.com.japporo.MainActivity;

public final class AppWebViewClient extends WebViewClient {
    /**
     * Also read by ErrorDialogListener, which finishes or reloads through it.
     */
    public final MainActivity activity;

    public AppWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.overlayView.setVisibility(View.GONE);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        MainActivity mainActivity = this.activity;
        mainActivity.progressBar.setVisibility(View.VISIBLE);
        mainActivity.overlayView.setVisibility(View.VISIBLE);
        // The WebView is made visible again here because onReceivedError hides it, so a retry
        // shows it once the reload starts.
        mainActivity.webView.setVisibility(View.VISIBLE);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        MainActivity mainActivity = this.activity;
        mainActivity.webView.setVisibility(View.GONE);
        AlertDialog dialog = new AlertDialog.Builder(mainActivity).create();
        dialog.setTitle("Atención");
        dialog.setMessage("No se pudo acceder. Favor verifique su conexión a Internet e intente de nuevo");
        // ErrorDialogListener finishes the activity for action 0 and reloads the WebView for any
        // other action.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Salir", new ErrorDialogListener(this, 0));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Reintentar", new ErrorDialogListener(this, 1));
        dialog.show();
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // A substring test, so the marker matches anywhere in the URL, query included; System.exit
        // ends the process, so nothing below runs.
        if (url.contains("exit-app")) {
            this.activity.finish();
            System.exit(0);
        }
        // Starts location updates for home pages whose URL lacks "perfil" and for the session
        // check page; the navigation then continues through the checks below.
        if ((url.contains("web.portal.example/inicio") && !url.contains("perfil")) || url.contains("web.portal.example/sesion/?comprobar")) {
            MainActivity.startLocationUpdates(this.activity);
        }
        if (url.contains("web.portal.example/sesion/imagen") || url.contains("web.portal.example/mi-usuario/galeria") || url.contains("web.portal.example/mi-usuario/imagen") || url.contains("web.portal.example/mensajes/detalles") || url.contains("web.portal.example/usuarios/detalles/galeria")) {
            ArrayList<String> missingPermissions = new ArrayList<>();
            // From Android 13 the media permission list replaces storagePermissions on the
            // activity itself, so the swap stays in place for later checks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                MainActivity mainActivity = this.activity;
                mainActivity.storagePermissions = mainActivity.mediaPermissions;
            }
            for (String permission : this.activity.storagePermissions) {
                if (ContextCompat.checkSelfPermission(this.activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missingPermissions.add(permission);
                }
            }
            // With any permission missing, they are requested with request code 0 and true is
            // returned so this URL is not loaded; with all granted, the URL falls through to the
            // checks below.
            if (!missingPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(this.activity, missingPermissions.toArray(new String[missingPermissions.size()]), 0);
                return true;
            }
        }
        // The branches below are substring tests tried in order and the first match wins, so a
        // maps.google.com link ending in .pdf opens as a map.
        if (url.contains("api.whatsapp.com")) {
            Uri uri = Uri.parse(url);
            String phone = uri.getQueryParameter("phone");
            String text = uri.getQueryParameter("text");
            Intent whatsappIntent = new Intent("android.intent.action.VIEW");
            whatsappIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + Uri.encode(phone) + "&text=" + Uri.encode(text)));
            whatsappIntent.setPackage("com.whatsapp");
            Intent businessIntent = new Intent("android.intent.action.VIEW");
            businessIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + Uri.encode(phone) + "&text=" + Uri.encode(text)));
            businessIntent.setPackage("com.whatsapp.w4b");
            // The chooser targets WhatsApp Business and adds regular WhatsApp as an extra initial
            // entry, so the user can pick either app with the same phone and text.
            Intent chooser = Intent.createChooser(businessIntent, null);
            chooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{whatsappIntent});
            this.activity.startActivity(chooser);
            return true;
        } else if (url.contains("tel:")) {
            Intent dialIntent = new Intent("android.intent.action.DIAL");
            dialIntent.setData(Uri.parse(url));
            this.activity.startActivity(dialIntent);
            return true;
        } else if (url.contains("sms:")) {
            Intent smsIntent = new Intent("android.intent.action.VIEW");
            smsIntent.setData(Uri.parse(url));
            this.activity.startActivity(smsIntent);
            return true;
        } else if (url.contains("mailto:")) {
            Intent mailIntent = new Intent("android.intent.action.VIEW");
            mailIntent.setData(Uri.parse(url));
            this.activity.startActivity(mailIntent);
            return true;
        } else if (url.contains("maps.google.com")) {
            String query = Uri.parse(url).getQueryParameter("q");
            // With a q parameter the query is re-encoded into a geo URI, e.g. q "main square"
            // becomes "geo:0,0?q=main%20square"; without one the original URL is opened.
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(query == null ? url : "geo:0,0?q=" + Uri.encode(query))));
            return true;
        } else if (url.contains(".pdf")) {
            Uri pdfUri = Uri.parse(url);
            Intent pdfIntent = new Intent("android.intent.action.VIEW");
            pdfIntent.setData(pdfUri);
            this.activity.startActivity(pdfIntent);
            return true;
        } else if (url.contains("browser:")) {
            // Every occurrence of the prefix is removed, e.g. "browser:" followed by a page
            // address leaves just the address for the external viewer.
            Uri browserUri = Uri.parse(url.replaceAll("browser:", ""));
            Intent browserIntent = new Intent("android.intent.action.VIEW");
            browserIntent.setData(browserUri);
            this.activity.startActivity(browserIntent);
            return true;
        } else {
            // Any other URL shows the overlay and is loaded in this WebView directly before the
            // base class result is returned.
            this.activity.progressBar.setVisibility(View.VISIBLE);
            this.activity.overlayView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}
