// Stand-in for Firebase messaging's token request (compiled name cam16.n_2): asks the FirebaseMessaging b
// for its token and completes the TaskCompletionSource c with it, or with the failure.
package cam16;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.messaging.FirebaseMessaging;

public final class n_2 implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;

    public n_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public void run() {
        TaskCompletionSource<String> taskSource = (TaskCompletionSource<String>) c;
        try {
            taskSource.setResult(((FirebaseMessaging) b).blockingGetToken());
        } catch (RuntimeException e) {
            taskSource.setException(e);
        }
    }
}
