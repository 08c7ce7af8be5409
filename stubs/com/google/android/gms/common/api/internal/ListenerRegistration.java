// Stand-in for Play services' listener registration call: the methods, completing taskSource.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerRegistration {
    public final RegistrationMethods methods;
    public final TaskCompletionSource<Void> taskSource;

    public ListenerRegistration(RegistrationMethods methods, TaskCompletionSource<Void> taskSource) {
        this.methods = methods;
        this.taskSource = taskSource;
    }
}
