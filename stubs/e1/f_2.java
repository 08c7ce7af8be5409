// Stand-in for Play services' GoogleApi (compiled name e1.f_2): c runs a call against this client.
package e1;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import android.app.Activity;

import f1.o_2;

public abstract class f_2 {
    public final Activity activity;

    protected f_2(Activity activity) {
        this.activity = activity;
    }

    public final Task<Object> c(int type, o_2 call) {
        TaskCompletionSource<Object> taskSource = new TaskCompletionSource<>();
        call.d.accept(this, taskSource);
        return taskSource.getTask();
    }
}
