/*
 * Resolves a JavaScript dialog from a button press: actions 0 and 2 confirm the result, and any
 * other action cancels it; JsChromeClient uses 1 and 3 for its cancel buttons.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogListener implements DialogInterface.OnClickListener {
    /**
     * Chosen when the listener is built, not from the button clicked.
     */
    public final int action;
    public final JsResult result;

    public JsDialogListener(JsResult jsResult, int action) {
        this.action = action;
        this.result = jsResult;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        JsResult jsResult = this.result;
        switch (this.action) {
            case 0:
            case 2:
                jsResult.confirm();
                return;
            default:
                jsResult.cancel();
                return;
        }
    }
}
