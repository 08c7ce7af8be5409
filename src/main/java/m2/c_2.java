package m2;

import android.util.Log;

import app.web.FcmTokenTask;

/**
 * Receives the messaging token that FcmTokenTask asked for and logs it; a failed request is logged.
 */
public final class c_2 implements b2.d_2 {
    public final FcmTokenTask task;

    public c_2(FcmTokenTask fcmTokenTask) {
        this.task = fcmTokenTask;
    }

    @Override // b2.d_2
    public final void a(b2.o_2 tokenTask) {
        try {
            Log.d("TOKENTAG", "Token: " + tokenTask.h(Exception.class));
        } catch (Exception e) {
            Log.w("TOKENTAG", "No se pudo obtener el token", e);
        }
    }
}
