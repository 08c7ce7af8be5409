package app.web;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import py.com.japporo.MainActivity;

public final class AppWebViewClient extends WebViewClient {
    public final MainActivity activity;

    public AppWebViewClient(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        this.activity.progressBar.setVisibility(8);
        this.activity.overlayView.setVisibility(8);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        MainActivity mainActivity = this.activity;
        mainActivity.progressBar.setVisibility(0);
        mainActivity.overlayView.setVisibility(0);
        // The web view is shown again because a load error hides it.
        mainActivity.webView.setVisibility(0);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView webView, int i3, String str, String str2) {
        MainActivity mainActivity = this.activity;
        // Hidden so the failed page stays out of view behind the dialog.
        mainActivity.webView.setVisibility(8);
        AlertDialog create = new AlertDialog.Builder(mainActivity).create();
        create.setTitle("Atención");
        create.setMessage("No se pudo acceder. Favor verifique su conexión a Internet e intente de nuevo");
        create.setButton(-2, "Salir", new ErrorDialogListener(this, 0));
        create.setButton(-1, "Reintentar", new ErrorDialogListener(this, 1));
        create.show();
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Every check matches a substring anywhere in the URL, so the order below decides which
        // rule wins.
        if (str.contains("exit-app")) {
            this.activity.finish();
            System.exit(0);
        }
        // The start page (except profile pages) and the session check start location updates, and
        // navigation then continues.
        if ((str.contains("web.portal.example/inicio") && !str.contains("perfil")) || str.contains("web.portal.example/sesion/?comprobar")) {
            MainActivity.startLocationUpdates(this.activity);
        }
        if (str.contains("web.portal.example/sesion/imagen") || str.contains("web.portal.example/mi-usuario/galeria") || str.contains("web.portal.example/mi-usuario/imagen") || str.contains("web.portal.example/mensajes/detalles") || str.contains("web.portal.example/usuarios/detalles/galeria")) {
            ArrayList arrayList = new ArrayList();
            // On API 33 and above the media list replaces the storage list on the activity for all
            // later checks.
            if (Build.VERSION.SDK_INT >= 33) {
                MainActivity mainActivity = this.activity;
                mainActivity.storagePermissions = mainActivity.mediaPermissions;
            }
            for (String str2 : this.activity.storagePermissions) {
                if (ContextCompat.checkSelfPermission(this.activity, str2) != PackageManager.PERMISSION_GRANTED) {
                    arrayList.add(str2);
                }
            }
            // While any permission is missing, the request is shown and this navigation is
            // cancelled; the page must be opened again after granting.
            if (!arrayList.isEmpty()) {
                ActivityCompat.requestPermissions(this.activity, (String[]) arrayList.toArray(new String[arrayList.size()]), 0);
                return true;
            }
        }
        if (str.contains("api.whatsapp.com")) {
            Uri parse = Uri.parse(str);
            String queryParameter = parse.getQueryParameter("phone");
            String queryParameter2 = parse.getQueryParameter("text");
            Intent intent = new Intent("android.intent.action.VIEW");
            // Phone and text are re-encoded into a fresh send link; the chooser targets one
            // package and offers the other as an initial choice.
            intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + Uri.encode(queryParameter) + "&text=" + Uri.encode(queryParameter2)));
            intent.setPackage("com.whatsapp");
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + Uri.encode(queryParameter) + "&text=" + Uri.encode(queryParameter2)));
            intent2.setPackage("com.whatsapp.w4b");
            Intent createChooser = Intent.createChooser(intent2, null);
            createChooser.putExtra("android.intent.extra.INITIAL_INTENTS", new Intent[]{intent});
            this.activity.startActivity(createChooser);
            return true;
        } else if (str.contains("tel:")) {
            Intent intent3 = new Intent("android.intent.action.DIAL");
            intent3.setData(Uri.parse(str));
            this.activity.startActivity(intent3);
            return true;
        } else if (str.contains("sms:")) {
            Intent intent4 = new Intent("android.intent.action.VIEW");
            intent4.setData(Uri.parse(str));
            this.activity.startActivity(intent4);
            return true;
        } else if (str.contains("mailto:")) {
            Intent intent5 = new Intent("android.intent.action.VIEW");
            intent5.setData(Uri.parse(str));
            this.activity.startActivity(intent5);
            return true;
        } else if (str.contains("maps.google.com")) {
            String queryParameter3 = Uri.parse(str).getQueryParameter("q");
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(queryParameter3 == null ? str : "geo:0,0?q=" + Uri.encode(queryParameter3))));
            return true;
        } else if (str.contains(".pdf")) {
            Uri parse2 = Uri.parse(str);
            Intent intent6 = new Intent("android.intent.action.VIEW");
            intent6.setData(parse2);
            this.activity.startActivity(intent6);
            return true;
        } else if (str.contains("browser:")) {
            // Every browser: occurrence is removed and the rest opens outside the app.
            Uri parse3 = Uri.parse(str.replaceAll("browser:", ""));
            Intent intent7 = new Intent("android.intent.action.VIEW");
            intent7.setData(parse3);
            this.activity.startActivity(intent7);
            return true;
        } else {
            // Any other URL loads in this web view with the progress overlay shown.
            this.activity.progressBar.setVisibility(0);
            this.activity.overlayView.setVisibility(0);
            webView.loadUrl(str);
            return super.shouldOverrideUrlLoading(webView, str);
        }
    }
}
