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
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.k3;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import f1.d0_2;
import f1.e0_2;
import f1.f0_2;
import f1.g0_2;
import f1.k0;
import f1.k_2;
import f1.m_2;

import py.com.japporo.MainActivity;

/**
 * Both callbacks act on the activity passed in, and any resolution result returns to that
 * activity.
 */
public final class LocationUpdater implements OnCompleteListener<Object>, OnSuccessListener<Object> {
    public final MainActivity activity;

    public LocationUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Starts the resolution offered by a failed settings check.
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task<Object> task) {
        try {
            task.getResult(ApiException.class);
        } catch (ApiException exception) {
            // Only a status of 6 is resolved here; any other failure is dropped without a message.
            if (exception.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                try {
                    // A failure that is not the resolvable subtype lands in the ClassCastException
                    // catch and is ignored.
                    ResolvableApiException resolvable = (ResolvableApiException) exception;
                    PendingIntent pendingIntent = resolvable.getResolution();
                    if (pendingIntent != null) {
                        Preconditions.checkNotNull(pendingIntent);
                        // The outcome comes back to the activity's onActivityResult with request
                        // code 8989.
                        this.activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 8989, null, 0, 0, 0);
                    }
                } catch (IntentSender.SendIntentException e4) {
                    e4.printStackTrace();
                } catch (ClassCastException unused) {
                }
            }
        }
    }

    // Requests location updates once a location permission is granted.
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // Either the fine or the coarse permission is enough; with neither, nothing is registered.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            MainActivity mainActivity = this.activity;
            t1.d_2 client = mainActivity.mFusedLocationClient;
            LocationRequest locationRequest = mainActivity.mLocationRequest;
            ActivityHolder activityHolder = mainActivity.pushHelper;
            Looper mainLooper = Looper.getMainLooper();
            client.getClass();
            // Falls back to the calling thread's looper when no main looper is returned.
            if (mainLooper == null) {
                mainLooper = Looper.myLooper();
                Preconditions.checkNotNull(mainLooper, "invalid null looper");
            }
            String simpleName = ActivityHolder.class.getSimpleName();
            Preconditions.checkNotNull(activityHolder, "Listener must not be null");
            // The holder is tagged with the holder class name, and the register and unregister
            // calls share it, so removal targets the same listener.
            k_2 listenerHolder = new k_2(mainLooper, activityHolder, simpleName);
            androidx.fragment.app.o_2 unregisterCall = new androidx.fragment.app.o_2(client, listenerHolder);
            k3 registerCall = new k3(25, unregisterCall, locationRequest);
            m_2 builder = new m_2();
            builder.a = registerCall;
            builder.b = unregisterCall;
            builder.c = listenerHolder;
            builder.d = 2436;
            f1.i_2 listenerKey = listenerHolder.c;
            Preconditions.checkNotNull(listenerKey, "Key must not be null");
            k_2 holder = builder.c;
            int methodKey = builder.d;
            g0_2 registerMethod = new g0_2(builder, holder, methodKey);
            k3 unregisterMethod = new k3(builder, listenerKey);
            f0_2 defaultCallback = f0_2.i;
            Preconditions.checkNotNull(holder.c, "Listener has already been released.");
            Preconditions.checkNotNull((f1.i_2) unregisterMethod.b, "Listener has already been released.");
            f1.e_2 apiManager = client.h;
            apiManager.getClass();
            TaskCompletionSource<Void> taskSource = new TaskCompletionSource<>();
            apiManager.f(taskSource, methodKey, client);
            k0 registration = new k0(new e0_2(registerMethod, unregisterMethod, defaultCallback), taskSource);
            Handler handler = apiManager.n;
            // Registration is only queued on the API manager's handler, so this method returns
            // before it completes.
            handler.sendMessage(handler.obtainMessage(8, new d0_2(registration, apiManager.i.get(), client)));
        }
    }
}
