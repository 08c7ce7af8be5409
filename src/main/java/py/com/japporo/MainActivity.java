/*
 * Hosts the app's pages in a full-screen WebView whose window is marked FLAG_SECURE, and links
 * that page to device services. onCreate requests the notification permission on newer releases,
 * starts a location-settings check whose completion goes to a LocationUpdater, and sets
 * app-specific WebView clients. It then loads homeUrl, adding any launch Intent data as a link
 * parameter, and starts an FcmTokenTask. onActivityResult answers a pending filePathCallback with
 * Uris taken from the result Intent or from mediaCapturePath. Back presses and lifecycle events
 * are forwarded to the WebView, which exists from onCreate until onDestroy sets it to null.
 */
package py.com.japporo;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.web.ActivityHolder;
import app.web.AppWebViewClient;
import app.web.FcmTokenTask;
import app.web.JsChromeClient;
import app.web.LocationUpdater;
import app.web.SessionIds;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.location.CheckSettingsCall;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MainActivity extends Activity {

    // Declare a variable WebView
    public WebView webView = null; // webview
    /**
     * Built once, when the instance is created, from SessionIds.sessionId at that moment. onCreate
     * appends "&link=" to it, so it must already carry a query string.
     */
    public final String homeUrl = "https://app.example/?hash="+ SessionIds.sessionId;

    //Variables para el proceso de carga
    public ProgressBar progressBar;
    public View overlayView;

    public final ActivityHolder locationListener = new ActivityHolder(this);

    // Variables para el proceso de carga de imagenes
    public ValueCallback filePathCallback;
    /**
     * When a capture result arrives with RESULT_OK and no data Intent, onActivityResult hands this
     * path to filePathCallback as a single Uri.
     */
    public String mediaCapturePath;
    public String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public final String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.CAMERA"};

    // Configuracion GPS
    public LocationSettingsRequest.Builder mLocationSettings;
    /**
     * Both fields are assigned only in startLocationUpdates; onCreate builds its own local request
     * instead.
     */
    public LocationRequest mLocationRequest;
    public FusedLocationProviderClient mFusedLocationClient;


    // Secuencia para iniciar las actualizaciones de ubicacion
    public static void startLocationUpdates(MainActivity activity) {

        // Obtener permiso de la ubicacion
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 0);

        // requestPermissions is asynchronous and returns at once, so the client, request and
        // settings check below are set up before the user answers the prompt.
        activity.mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);

        // Obteniendo las configuraciones
        activity.mLocationRequest = LocationRequest.create();
        // Interval and fastest interval are both 60000 ms, one minute, whereas the request checked
        // in onCreate uses 3000 and 1500 ms.
        activity.mLocationRequest.setInterval(60000L);
        activity.mLocationRequest.setFastestInterval(60000L);
        activity.mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // Obteniendo los resultados de la configuracion recibida
        ArrayList<LocationRequest> locationRequests = new ArrayList<>();
        if (activity.mLocationRequest != null) {
            locationRequests.add(activity.mLocationRequest);
        }
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest(locationRequests, false, false);
        SettingsClient settingsClient = LocationServices.getSettingsClient(activity);
        // The settings check is assembled by hand with method key 2426; onCreate builds the same
        // call the same way, so the two should be kept in step.
        TaskApiCall.Builder apiCallBuilder = new TaskApiCall.Builder();
        apiCallBuilder.remoteCall = new CheckSettingsCall(settingsRequest);
        apiCallBuilder.methodKey = 2426;
        Task<Object> settingsTask = settingsClient.doRead(new TaskApiCall(apiCallBuilder, apiCallBuilder.features, apiCallBuilder.autoResolveMissingFeatures, 2426));

        // Recibiendo la actualizacion de ubicacion
        LocationUpdater locationUpdater = new LocationUpdater(activity);
        // The LocationUpdater runs on the main thread and only when the check succeeds, unlike
        // onCreate, which registers it on completion.
        settingsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, locationUpdater);
    }

    //Crear imagen para subir
    public static File createImageFile(MainActivity activity) throws IOException {
        String imageFileName;
        File storageDir;
        // Up to API 29 the file goes to the external storage root; on later releases it goes to
        // the public Pictures directory.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
            storageDir = Environment.getExternalStorageDirectory();
            Log.d("TOKENTAG", "storageDir: "+ storageDir);
        } else {
            imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            Log.d("TOKENTAG", "storageDir: "+ storageDir);
        }

        // createTempFile adds random digits between the timestamp prefix and ".jpg", so two calls
        // within the same second still get distinct files; it throws IOException if the directory
        // cannot be written.
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    //Crear video para subir
    public static File createVideoFile(MainActivity activity) throws IOException {
        String videoFileName;
        File storageDir;
        // Same layout as createImageFile, with an "MP4_" prefix and ".mp4" suffix; on later
        // releases videos also go to the public Pictures directory.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            videoFileName = "MP4_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
            storageDir = Environment.getExternalStorageDirectory();
        } else {
            videoFileName = "MP4_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }
        return File.createTempFile(videoFileName, ".mp4", storageDir);
    }


    /**
     * The order matters here. requestWindowFeature must run before setContentView or Android
     * throws, and findViewById below works only after setContentView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(R.style.AppTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_main);
        // FLAG_SECURE keeps the window's contents out of screenshots, screen recordings and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        // Obtener permiso de notificaciones para Android 13 o superior
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 0);

        //GPS SERVICE

        LocationRequest locationRequest = new LocationRequest();

        // This request is used only for the settings check below; no location updates are started
        // with it here.
        locationRequest.setFastestInterval(1500);
        locationRequest.setInterval(3000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder locationSettings = new LocationSettingsRequest.Builder();
        locationSettings.addLocationRequest(locationRequest);
        mLocationSettings = locationSettings;

        // Obtener la configuracion del API
        SettingsClient sc = LocationServices.getSettingsClient(this);
        // The builder is read back from the field just set, so mLocationSettings holds this 3000
        // ms request after onCreate.
        LocationSettingsRequest.Builder currentSettings = this.mLocationSettings;
        LocationSettingsRequest request = currentSettings.build();
        TaskApiCall.Builder apiCallBuilder = new TaskApiCall.Builder();
        apiCallBuilder.remoteCall = new CheckSettingsCall(request);
        apiCallBuilder.methodKey = 2426;
        Task<Object> settingsTask = sc.doRead(new TaskApiCall(apiCallBuilder, apiCallBuilder.features, apiCallBuilder.autoResolveMissingFeatures, 2426));
        settingsTask.addOnCompleteListener(new LocationUpdater(this));



        //Cargar Webview y demas configuraciones
        webView = findViewById(R.id.webView);
        // The progressBar and overlayView ids must exist in activity_main, or these fields end up
        // null.
        progressBar = findViewById(R.id.progressBar);
        overlayView = findViewById(R.id.view2);

        webView.setWebViewClient(new AppWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebChromeClient(new JsChromeClient(this));


        WebSettings webSettings = webView.getSettings();
        // JavaScript must stay enabled, because onBackPressed drives the page through a
        // javascript: URL.
        webSettings.setJavaScriptEnabled(true);
        // With wide viewport and overview mode, the page is laid out at its own viewport width and
        // then zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);




        //Cargar pagina web Principal
        Uri data = getIntent().getData();
        // When the activity is launched without Intent data, the plain homeUrl is loaded.
        // Otherwise the whole data URI is percent-encoded by Uri.encode, so "a/b?c=1" is appended
        // as "&link=a%2Fb%3Fc%3D1".
        if (data==null){
            webView.loadUrl(homeUrl);
        }else{
            Log.d("LINKTAG","Data: "+data);
            webView.loadUrl(homeUrl+"&link="+Uri.encode(data.toString()));
        }

        Log.d("TOKENTAG", "Hash cargado");

        // Get Firebase token...
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        // The permit-all thread policy set just before this lifts StrictMode checks for the main
        // thread, including the one that flags network access there.
        FcmTokenTask tokenTask = new FcmTokenTask(this);
        tokenTask.execute();

    }


    /**
     * On API 21 and up, only request code 1 with a waiting filePathCallback is handled here;
     * anything else goes to super. On older releases the branch below passes every result to
     * super.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode != 1 || filePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }

            // results stays null when the user cancels, and the callback then receives null.
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    if (mediaCapturePath != null) {
                        results = new Uri[]{Uri.parse(mediaCapturePath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // Each ClipData item contributes one Uri. A non-null data string, checked
                    // next, replaces the whole array, so an Intent with two clip items and a data
                    // string yields a single Uri.
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            // The callback is answered exactly once and then cleared, so later request-code-1
            // results fall through to super.
            filePathCallback.onReceiveValue(results);
            filePathCallback = null;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        // super is not called, so Back never closes the activity here; the page's botonBack
        // function decides what happens.
        webView.loadUrl("javascript:botonBack()");
    }

    @Override
    public final void onDestroy() {
        // The view is destroyed before super.onDestroy and then nulled, so any later lifecycle
        // call that touches webView would throw.
        webView.destroy();
        webView = null;
        super.onDestroy();

    }

    @Override
    public final void onPause() {
        webView.onPause();

        // pauseTimers pauses timers for every WebView in the process, not just this one; onResume
        // resumes them.
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();


        // Timers resume before the view's own onResume, the reverse of the order used in onPause.
        webView.resumeTimers();
        // Continuar WebView una vez vuelve a la app despues de haberla pausado
        webView.onResume();
    }

}
