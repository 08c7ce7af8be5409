// Stand-in for Play services' GoogleApi (compiled name e1.f_2): c runs a call against this client.
package e1;

import android.app.Activity;

import f1.o_2;

public abstract class f_2 {
    public final Activity activity;

    protected f_2(Activity activity) {
        this.activity = activity;
    }

    public final b2.o_2 c(int type, o_2 call) {
        b2.i_2 taskSource = new b2.i_2();
        call.d.accept(this, taskSource);
        return taskSource.a;
    }
}
