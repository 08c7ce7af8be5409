// Stand-in for Play services' TaskExecutors (compiled name b2.j_2): a runs work on the main looper.
package b2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
