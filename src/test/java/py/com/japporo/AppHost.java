package py.com.japporo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Starts MainActivity in Robolectric; the FcmTokenTask that onCreate executes waits until runBackgroundWork. */
final class AppHost {
    private static PausedExecutorService backgroundTasks;

    static ActivityController<MainActivity> start(Intent intent) {
        // A new paused executor on each start, so tasks from an earlier activity never run here.
        // runBackgroundWork needs start to have run first.
        backgroundTasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(backgroundTasks);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    // Runs the FcmTokenTask off the main thread, waits for its token request, then lets the main looper run.
    static void runBackgroundWork() throws InterruptedException {
        backgroundTasks.runAll();
        CountDownLatch tokenRequested = new CountDownLatch(1);
        // The countdown is queued on the messaging init executor, so the latch opens only once
        // that executor reaches it.
        FirebaseMessaging.getInstance(FirebaseApp.getInstance()).initExecutor.execute(tokenRequested::countDown);
        // Gives up after 10 seconds without failing.
        tokenRequested.await(10, TimeUnit.SECONDS);
        // Runs what was posted to the main looper, including the token listener.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
