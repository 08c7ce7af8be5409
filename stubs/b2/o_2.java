// Stand-in for Play services' Task (compiled name b2.o_2): completes once, with a result or an exception.
package b2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class o_2 {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    // Adds a completion listener, run on the main thread.
    public void a(d_2 listener) {
        whenComplete(j_2.a, () -> listener.a(this));
    }

    // Adds a success listener, run on the given executor.
    public void c(Executor executor, f_2 listener) {
        whenComplete(executor, () -> {
            if (exception == null) {
                listener.o(result);
            }
        });
    }

    // The result; the failure is thrown when it is an X, else wrapped in a runtime exception.
    public synchronized <X extends Throwable> Object h(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    void complete(Object value, Exception failure) {
        synchronized (this) {
            complete = true;
            result = value;
            exception = failure;
        }
        listeners.forEach(Runnable::run);
    }

    private void whenComplete(Executor executor, Runnable listener) {
        Runnable dispatch = () -> executor.execute(listener);
        synchronized (this) {
            if (!complete) {
                listeners.add(dispatch);
                return;
            }
        }
        dispatch.run();
    }
}
