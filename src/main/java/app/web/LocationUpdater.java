package app.web;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import b2.o_2;

import com.google.android.gms.internal.measurement.k3;
import com.google.android.gms.location.LocationRequest;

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
public final class LocationUpdater implements b2.d_2, b2.f_2 {
    public final MainActivity activity;

    public LocationUpdater(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Starts the resolution offered by a failed settings check.
    @Override // b2.d_2
    public final void a(o_2 task) {
        try {
            task.h(e1.d_2.class);
        } catch (e1.d_2 exception) {
            // Only a status of 6 is resolved here; any other failure is dropped without a message.
            if (exception.i.j == 6) {
                try {
                    // A failure that is not the resolvable subtype lands in the ClassCastException
                    // catch and is ignored.
                    e1.i_2 resolvable = (e1.i_2) exception;
                    PendingIntent pendingIntent = resolvable.i.l;
                    if (pendingIntent != null) {
                        o1.f_2.h(pendingIntent);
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
    @Override // b2.f_2
    public final void o(Object obj) {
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
                o1.f_2.i(mainLooper, "invalid null looper");
            }
            String simpleName = ActivityHolder.class.getSimpleName();
            o1.f_2.i(activityHolder, "Listener must not be null");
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
            o1.f_2.i(listenerKey, "Key must not be null");
            k_2 holder = builder.c;
            int methodKey = builder.d;
            g0_2 registerMethod = new g0_2(builder, holder, methodKey);
            k3 unregisterMethod = new k3(builder, listenerKey);
            f0_2 defaultCallback = f0_2.i;
            o1.f_2.i(holder.c, "Listener has already been released.");
            o1.f_2.i((f1.i_2) unregisterMethod.b, "Listener has already been released.");
            f1.e_2 apiManager = client.h;
            apiManager.getClass();
            b2.i_2 taskSource = new b2.i_2();
            apiManager.f(taskSource, methodKey, client);
            k0 registration = new k0(new e0_2(registerMethod, unregisterMethod, defaultCallback), taskSource);
            Handler handler = apiManager.n;
            // Registration is only queued on the API manager's handler, so this method returns
            // before it completes.
            handler.sendMessage(handler.obtainMessage(8, new d0_2(registration, apiManager.i.get(), client)));
        }
    }
}
