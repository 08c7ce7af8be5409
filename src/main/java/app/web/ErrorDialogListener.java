/*
 * Handles the buttons of the connection error dialog: action 0 finishes the activity, and any
 * other action reloads the WebView, both through the client's activity.
 */
package app.web;

import android.content.DialogInterface;

public final class ErrorDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed per listener; AppWebViewClient passes 0 for Salir and 1 for Reintentar.
     */
    public final int action;
    public final AppWebViewClient webClient;

    public ErrorDialogListener(AppWebViewClient webViewClient, int action) {
        this.action = action;
        this.webClient = webViewClient;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        AppWebViewClient appWebViewClient = this.webClient;
        switch (this.action) {
            case 0:
                appWebViewClient.activity.finish();
                return;
            default:
                appWebViewClient.activity.webView.reload();
                return;
        }
    }
}
