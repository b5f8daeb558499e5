/*
 * Sends one HTTP request per instance through the Fast Android Networking library and reports the
 * JSON reply, or null on failure, to the calling Activity or Fragment through AsyncTaskListener.
 * The constructor does all the work: it checks connectivity, may show a progress dialog, reads the
 * header and token control keys from the parameter map, and then calls callMyRequest.
 * callMyRequest builds a GET, a url-encoded POST or a multipart POST from that same map. Each path
 * hides the dialog before it calls onTaskCompleted, and failures also go to setErrorDetails, which
 * may log the user out. The map carries the endpoint under "url" next to the request parameters.
 */
package giyo.in.ar.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interceptors.GzipRequestInterceptor;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import giyo.in.ar.R;
import giyo.in.ar.database.MySharedPref;

import java.io.File;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class AsyncHttpRequest {
    private static final String TAG = "Demo";
    /**
     * The caller's own map, holding the control keys url, show, header and token as well as the
     * parameters; the GET path removes url, and token when the header option is set, from this
     * same object.
     */
    public Map<String, String> map;
    /**
     * The Context or Fragment cast to the listener, so it must implement AsyncTaskListener or
     * construction fails with ClassCastException.
     */
    public AsyncTaskListener aListner;
    public Constant.REQUESTS request;
    public Constant.POST_TYPE post_type;
    public String token;
    public Context ct;
    public Fragment ft;
    /**
     * Set when the map contains a "header" key, whatever its value; the token is then sent as a
     * "token" HTTP header.
     */
    public boolean header = false;

    public AsyncHttpRequest(Context context, Constant.REQUESTS request, Constant.POST_TYPE post_type, Map<String, String> map) {
        super();

        this.ct = context;
        this.request = request;
        this.map = map;
        // The cast comes before the network check, so a context that does not implement the
        // listener fails even when offline.
        this.aListner = (AsyncTaskListener) context;
        this.post_type = post_type;
        if (Utils.isNetworkAvailable(context)) {
            // Any "show" key, whatever its value, stops the progress dialog from appearing; the
            // callbacks still call hideProgressDialog.
            if (!map.containsKey("show"))
                Utils.showProgressDialog(context, "Please Wait...");

            if (map.containsKey("header")) {
                header = true;
                token = map.get("token");
            }

            callMyRequest(this.map);
        } else {
            // Offline, the listener is called with null synchronously, before the constructor
            // returns, and no request is built.
            aListner.onTaskCompleted(null, request);
            Utils.showToast(ct.getString(R.string.no_internet), ct);
        }
    }

    public AsyncHttpRequest(Fragment fragment, Constant.REQUESTS request, Constant.POST_TYPE post_type, Map<String, String> map) {
        super();

        this.ft = fragment;
        // The fragment must be attached, because both ct and the network check come from
        // getActivity().
        this.ct = ft.getActivity();
        this.request = request;
        this.map = map;
        this.aListner = (AsyncTaskListener) fragment;
        this.post_type = post_type;
        if (Utils.isNetworkAvailable(fragment.getActivity())) {
            if (!map.containsKey("show"))
                Utils.showProgressDialog(fragment.getActivity(), "Please Wait...");

            if (map.containsKey("header")) {
                header = true;
                token = map.get("token");
            }

            callMyRequest(this.map);
        } else {
            aListner.onTaskCompleted(null, request);
            Utils.showToast(ct.getString(R.string.no_internet), fragment.getActivity());
        }
    }

    private void callMyRequest(Map<String, String> map) {

        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(new GzipRequestInterceptor())
                .build();

        // A one-element array lets the anonymous listeners below store the reply text, because the
        // locals they capture must be effectively final.
        final String[] responseHolder = {""};
        try {
            switch (post_type) {

                case GET:

                    // Example: url "base" with remaining entries page=2 and q="a b" gives
                    // "base?page=2&q=a+b", because URLEncoder turns a space into a plus; with no
                    // entries left the URL ends in a bare "?".
                    String url = map.get("url")
                            + "?";
                    String apiLog = "\n\n\n\n URL : " + map.get("url");

                    map.remove("url");
                    // With the header option the token goes as a header only, not in the URL.
                    if (header)
                        map.remove("token");
                    // Keys and values go into two lists paired by index, which relies on keySet
                    // and values iterating in the same order, as the standard Map implementations
                    // do.
                    List<String> values = new ArrayList<>(map.values());
                    List<String> keys = new ArrayList<>(map.keySet());
                    for (int i = 0; i < values.size(); i++) {

                        url += keys.get(i) + "=" + URLEncoder.encode(String.valueOf(values.get(i)), "UTF-8");
                        apiLog += "\n" + keys.get(i) + "====>" + values.get(i);
                        // The ampersand goes only between pairs, never after the last one.
                        if (i < values.size() - 1) {

                            url += "&";
                        }
                    }

                    // Any header or show key still in the map is added to the query string like
                    // the other parameters.
                    ANRequest.GetRequestBuilder builder = new ANRequest.GetRequestBuilder<>(url);
                    if (header)
                        builder.addHeaders("token", token);

                    // GET runs at LOW priority, plain POST at MEDIUM and multipart at HIGH; each
                    // uses a fresh client from getOkHttpClient.
                    ANRequest anRequest = builder.setPriority(Priority.LOW)
                            .setTag("test")
                            .setOkHttpClient(getOkHttpClient())
                            .build();
                    anRequest.getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Utils.hideProgressDialog();
                            responseHolder[0] = response.toString();
                            aListner.onTaskCompleted(responseHolder[0], request);
                        }

                        @Override
                        public void onError(ANError error) {
                            Utils.hideProgressDialog();
                            // On error the listener gets null first, and setErrorDetails then
                            // shows its own messages, some of them delayed.
                            aListner.onTaskCompleted(null, request);
                            setErrorDetails(error);
                        }
                    });
                    break;
                case POST:
                    String jsonLog = "\n\n\n\n URL : " + map.get("url");
                    for (String key : map.keySet()) {
                        jsonLog += "\n" + key + "====>" + map.get(key);
                    }

                    // The endpoint is read from url, and the whole map, including the url, header
                    // and token keys, is sent as form fields.
                    ANRequest.PostRequestBuilder pbuilder = new ANRequest.PostRequestBuilder<>(map.get("url"));
                    if (header)
                        pbuilder.addHeaders("token", token);

                    Utils.print("appToken", "token set: " + (token != null));
                    Utils.print("appToken", "param: " + map.keySet() + ", " + pbuilder);

                    anRequest = pbuilder.addUrlEncodeFormBodyParameter(map)
                            .setTag("test")
                            .setOkHttpClient(getOkHttpClient())
                            .setPriority(Priority.MEDIUM).build();
                    anRequest.getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Utils.hideProgressDialog();
                            responseHolder[0] = response.toString();
                            aListner.onTaskCompleted(responseHolder[0], request);
                        }

                        @Override
                        public void onError(ANError error) {
                            Utils.hideProgressDialog();
                            aListner.onTaskCompleted(null, request);
                            setErrorDetails(error);

                        }
                    });
                    break;
                case POST_WITH_IMAGE:
                    // A key becomes a file part only if matchKeysForImages accepts it and its
                    // value is longer than one character, and that value is taken as a local path;
                    // for example Image1="/sdcard/a.jpg" is attached and Image2="" is not.
                    Map<String, File> files = new HashMap<>();
                    for (String key : map.keySet()) {
                        if (matchKeysForImages(key)) {
                            if (map.get(key) != null) {
                                if (map.get(key).length() > 1) {
                                    files.put(key, new File(map.get(key)));
                                }
                            }
                        }
                    }
                    ANRequest.MultiPartBuilder multiPartBuilder = new ANRequest.MultiPartBuilder<>(map.get("url"));

                    if (header)
                        multiPartBuilder.addHeaders("token", token);

                    // Every map entry, image keys included, is also sent as a text multipart
                    // parameter, and the upload runs on its own single-thread executor.
                    anRequest = multiPartBuilder
                            .addMultipartFile(files)
                            .addMultipartParameter(map).setTag("test")
                            .setOkHttpClient(getOkHttpClient())
                            .setPriority(Priority.HIGH)
                            .setExecutor(Executors.newSingleThreadExecutor())
                            .build()
                            .setAnalyticsListener(new AnalyticsListener() {
                                @Override
                                public void onReceived(long timeTakenInMillis, long bytesSent, long bytesReceived, boolean isFromCache) {
                                }
                            })
                            .setUploadProgressListener(new UploadProgressListener() {
                                @Override
                                public void onProgress(long bytesUploaded, long totalBytes) {

                                }
                            });

                    anRequest.getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Utils.hideProgressDialog();
                            responseHolder[0] = response.toString();
                            aListner.onTaskCompleted(responseHolder[0], request);
                        }

                        @Override
                        public void onError(ANError error) {
                            Utils.hideProgressDialog();
                            error.getErrorCode();
                            aListner.onTaskCompleted(null, request);
                            setErrorDetails(error);
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            // An exception while the request is built or submitted, such as one from
            // getOkHttpClient, sends null to the listener at once; the dialog is hidden and the
            // alert shown one second later on the main thread.
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Utils.hideProgressDialog();
                    Utils.showAlert(ct.getString(R.string.something_went_wrong), ct);
                }
            }, 1000);
            aListner.onTaskCompleted(null, request);
        }

    }

    /**
     * Builds a new OkHttpClient for each request, with TLS using the platform's default trust
     * managers; a setup failure is rethrown unchecked and ends up in callMyRequest's catch block.
     */
    private static OkHttpClient getOkHttpClient() {
        try {
            // use the platform's default trust store and hostname verification
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            // OkHttp needs the trust manager along with the socket factory, so the first one from
            // the default factory is cast to X509TrustManager.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * HTTP 401 marks the user logged out and shows a toast after one second. A JSON body whose
     * error_code contains "-1" shows its message, logs the user out and clears prefs. A JSON body
     * without error_code shows its message one second later. A body that is not JSON, or no body
     * (a connection failure), is only printed.
     */
    private void setErrorDetails(ANError error) {
        String errorDetail = error.getErrorBody();

        // The 401 check is scheduled before the body is examined, so it runs even when the body is
        // missing or is not JSON.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    if (error.getErrorCode() == 401) {
                        MySharedPref.setIsLogin(false);
                        Utils.showToast("Your token has expired, Kindly login again.", ct);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 1000);

        if (errorDetail == null)
            return;
        try {
            final JSONObject object = new JSONObject(errorDetail);
            if (object.has("error_code")) {
                // Matches any error_code text that contains "-1", such as "-1" or "-10"; this
                // toast appears at once rather than after a delay, and the preferences are cleared
                // after the login flag is reset.
                if (object.getString("error_code").contains("-1")) {

                    Utils.showToast(object.getString("message"), ct);

                    MySharedPref.setIsLogin(false);
                    MySharedPref.sharedPrefClear(ct);
                }
            } else {
                // Only this branch shows the message as an alert; if the message key is missing,
                // the exception is thrown inside the runnable and printed there.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Utils.showAlert(object.getString("message"), ct);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Case-insensitive match against a fixed list of upload field names; for example "IMAGE3" and
     * "profile_pic" match, while "Image19" and "video" do not.
     */
    public boolean matchKeysForImages(String key) {

        if (key.equalsIgnoreCase("Image1") || key.equalsIgnoreCase("Image2") || key.equalsIgnoreCase("Image3") ||
                key.equalsIgnoreCase("Image4") || key.equalsIgnoreCase("Image5") || key.equalsIgnoreCase("Image6") || key.equalsIgnoreCase("Image7") ||
                key.equalsIgnoreCase("Image8") || key.equalsIgnoreCase("Image9") || key.equalsIgnoreCase("Image10") || key.equalsIgnoreCase("Image11") ||
                key.equalsIgnoreCase("Image12") || key.equalsIgnoreCase("Image13") || key.equalsIgnoreCase("Image14") || key.equalsIgnoreCase("Image15") ||
                key.equalsIgnoreCase("Image16") || key.equalsIgnoreCase("Image17") || key.equalsIgnoreCase("Image18") || key.equalsIgnoreCase("ProfileImage") ||
                key.equalsIgnoreCase("PostImage") || key.equalsIgnoreCase("profile_picture") || key.equalsIgnoreCase("photo_id") || key.equalsIgnoreCase("Image")
                || key.equalsIgnoreCase("profile_pic") || key.equalsIgnoreCase("image")
        ) {
            return true;
        } else {
            return false;
        }
    }
}
