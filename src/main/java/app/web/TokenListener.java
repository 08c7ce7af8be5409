package app.web;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Receives the messaging token that FcmTokenTask asked for and logs it; a failed request is logged.
 */
public final class TokenListener implements OnCompleteListener<String> {
    public final FcmTokenTask task;

    public TokenListener(FcmTokenTask fcmTokenTask) {
        this.task = fcmTokenTask;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<String> tokenTask) {
        // getResult with Exception.class rethrows the request's own failure, so the warning below
        // logs the real cause and not a wrapper.
        try {
            Log.d("TOKENTAG", "Token: " + tokenTask.getResult(Exception.class));
        } catch (Exception e) {
            Log.w("TOKENTAG", "No se pudo obtener el token", e);
        }
    }
}
