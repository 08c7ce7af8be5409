/*
 * Listens on location tasks for the shared activity. onComplete handles a failed task by launching
 * its resolution with request code 8989 when the status asks for one. onSuccess, when fine or
 * coarse location is granted, registers the activity's ActivityHolder for updates from its fused
 * client using its location request. It builds the Play services listener registration by hand: a
 * listener holder on the main looper, paired request and remove calls, register and unregister
 * methods, and a queued call posted to the client's API manager handler.
 */
package app.web;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerRegistration;
import com.google.android.gms.common.api.internal.QueuedApiCall;
import com.google.android.gms.common.api.internal.RegisterListenerMethod;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.gms.common.api.internal.UnregisterListenerMethod;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.RemoveUpdatesCall;
import com.google.android.gms.internal.location.RequestUpdatesCall;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import py.com.japporo.MainActivity;

public final class LocationUpdater implements OnCompleteListener<Object>, OnSuccessListener<Object> {
    public final MainActivity activity;

    public LocationUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Starts the resolution offered by a failed settings check.
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Object> task) {
        try {
            // Returns quietly on success and rethrows a failure that is an ApiException; a failure
            // of another type surfaces as an unchecked exception not caught here.
            task.getResult(ApiException.class);
        } catch (ApiException exception) {
            // Only RESOLUTION_REQUIRED is resolved here; any other failure is dropped without a message.
            if (exception.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    PendingIntent pendingIntent = resolvable.getResolution();
                    // A null resolution launches nothing.
                    if (pendingIntent != null) {
                        Preconditions.checkNotNull(pendingIntent);
                        // Request code 8989 identifies the resolution result; no fill-in intent
                        // and no flags are passed.
                        this.activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 8989, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                } catch (ClassCastException unused) {
                }
            }
        }
    }

    // Requests location updates once a location permission is granted.
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // Either permission suffices; with neither, nothing is registered and nothing is reported.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            MainActivity mainActivity = this.activity;
            FusedLocationProviderClient client = mainActivity.mFusedLocationClient;
            LocationRequest locationRequest = mainActivity.mLocationRequest;
            ActivityHolder activityHolder = mainActivity.locationListener;
            Looper mainLooper = Looper.getMainLooper();
            // Falls back to the calling thread's looper, which must exist or checkNotNull throws.
            if (mainLooper == null) {
                mainLooper = Looper.myLooper();
                Preconditions.checkNotNull(mainLooper, "invalid null looper");
            }
            String simpleName = ActivityHolder.class.getSimpleName();
            Preconditions.checkNotNull(activityHolder, "Listener must not be null");
            ListenerHolder listenerHolder = new ListenerHolder(mainLooper, activityHolder, simpleName);
            // The remove call is built first because the request call wraps it together with the
            // location request.
            RemoveUpdatesCall unregisterCall = new RemoveUpdatesCall(client, listenerHolder);
            RequestUpdatesCall registerCall = new RequestUpdatesCall(unregisterCall, locationRequest);
            RegistrationMethods.Builder builder = new RegistrationMethods.Builder();
            builder.register = registerCall;
            builder.unregister = unregisterCall;
            builder.holder = listenerHolder;
            // The same method key is later passed to RegisterListenerMethod and to noteCall.
            builder.methodKey = 2436;
            ListenerHolder.ListenerKey listenerKey = listenerHolder.key;
            Preconditions.checkNotNull(listenerKey, "Key must not be null");
            ListenerHolder holder = builder.holder;
            int methodKey = builder.methodKey;
            RegisterListenerMethod registerMethod = new RegisterListenerMethod(builder, holder, methodKey);
            UnregisterListenerMethod unregisterMethod = new UnregisterListenerMethod(builder, listenerKey);
            Runnable defaultCallback = RegistrationMethods.NO_OP;
            // A released holder fails these checks and throws before anything is queued.
            Preconditions.checkNotNull(holder.key, "Listener has already been released.");
            Preconditions.checkNotNull(unregisterMethod.key, "Listener has already been released.");
            GoogleApiManager apiManager = client.manager;
            TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
            // The call is noted against taskSource before the registration is queued, and the same
            // taskSource goes into the registration.
            apiManager.noteCall(taskSource, methodKey, client);
            ListenerRegistration registration = new ListenerRegistration(new RegistrationMethods(registerMethod, unregisterMethod, defaultCallback), taskSource);
            Handler handler = apiManager.handler;
            // Registration runs later on the manager's handler as message 8, carrying the current
            // call count; onSuccess returns before it completes.
            handler.sendMessage(handler.obtainMessage(8, new QueuedApiCall(registration, apiManager.callCount.get(), client)));
        }
    }
}
