/*
 * Uploads a recorded video in the background: onHandleIntent reads the file path and details from
 * the intent extras and from static Constant fields, shows a progress notification keyed by
 * soundId, registers a connectivity receiver and starts a CloudinaryUploadTask. That task uploads
 * the file to Cloudinary, and a returned secure_url is posted with the details to the app server
 * through uploadUrlApiCall and uploadURLToServer, over an OkHttp client built by getOkHttpClient.
 * The IS_FILE_UPLOADED preference flag is the state every path shares: it is cleared at the start
 * and on error, set only on a successful server reply, and read by the receiver to decide whether
 * a reconnect retries.
 */
package giyo.in.ar.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.cloudinary.Cloudinary;
import com.cloudinary.Transformation;
import com.cloudinary.transformation.Layer;
import com.cloudinary.utils.ObjectUtils;

import giyo.in.ar.R;
import giyo.in.ar.database.MySharedPref;
import giyo.in.ar.database.SharePrefConstant;
import giyo.in.ar.model.ObjectModel;
import giyo.in.ar.model.TextureModel;
import giyo.in.ar.utils.Config;
import giyo.in.ar.utils.Constant;
import giyo.in.ar.utils.FileUploadNotification;
import giyo.in.ar.utils.Utils;

import java.io.File;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each started intent runs onHandleIntent on the IntentService's single worker thread, one at a
 * time; the fields below are overwritten per intent and then read by the upload task and the
 * network callbacks.
 */
public class UploadFileService extends IntentService {
    private JSONArray placedObjectData;
    /**
     * Replaced in onHandleIntent by the list held in Constant.placedObjectDataList, so both names
     * then refer to the same list object.
     */
    public ArrayList<ObjectModel> placedObjectDataList = new ArrayList<>();

    private String soundId;
    private String selectedFilePath;
    private String tags;
    private String title;
    private String description;
    private String objectIds;
    private String videostatus;
    /**
     * Incremented on every event the receiver gets, connected or not: the registration event makes
     * it 1, a disconnect 2, and the reconnect 3, which passes the greater-than-1 test.
     */
    int connectionChangeCount = 0;
    private ConnectionBroadcastReceiver connectionReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public UploadFileService() {
        super("VideoUpload");
    }


    /**
     * Turns bytes sent into a whole percent; adding 0.5 before the long cast rounds to nearest, so
     * 1 of 3 gives 33.83 and shows 33, while 2 of 3 gives 67.17 and shows 67. soundId must parse
     * as an int, since it is the notification id.
     */
    private void reportUploadProgress(long totalBytesReceivedCount, long totalBytesCount) {
        long progress = (long) ((totalBytesReceivedCount * 100.0) / totalBytesCount + 0.5);
        FileUploadNotification.updateNotification(Integer.parseInt(soundId), getApplicationContext(), (int) progress, getApplicationContext().getString(R.string.app_name), true);

    }


    /**
     * Runs cloudinaryApiCall off the calling thread; it always returns null and has no completion
     * step, so results arrive only through the server request's callbacks and the preference flag.
     */
    class CloudinaryUploadTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            cloudinaryApiCall(new File(selectedFilePath));
            return null;
        }
    }

    @SuppressLint("WrongThread")
    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Cleared first so the receiver treats this upload as pending until the server confirms
        // it.
        MySharedPref.setBoolean(getApplicationContext(), SharePrefConstant.IS_FILE_UPLOADED, false);
        // Every extra is read from intent.getExtras(), so the intent must carry a Bundle; a
        // missing key gives null for that field.
        selectedFilePath = intent.getExtras().getString("selectedFilePath");
        title = intent.getExtras().getString("title");
        tags = intent.getExtras().getString("tags");
        description = intent.getExtras().getString("description");
        objectIds = intent.getExtras().getString("objectIds");
        videostatus = intent.getExtras().getString("videostatus");
        // soundId and the object list come from static Constant fields, not the intent, so they
        // must be set before the service starts; soundId must be an integer string because it
        // becomes the notification id.
        soundId = Constant.soundIds;
        placedObjectDataList = Constant.placedObjectDataList;

        placedObjectData = new JSONArray();
        for (ObjectModel obj_: placedObjectDataList) {
            JSONObject objects = new JSONObject();
            try {
                objects.put("id", obj_.getId());
                objects.put("objfile", obj_.getObjfile());
                objects.put("objfileandroid", obj_.getObjfileandroid());
                objects.put("creditusername", obj_.getCreditusername());
                objects.put("creditwebsite", obj_.getCreditwebsite());

                JSONArray textureArray = new JSONArray();
                for (TextureModel texture: obj_.getTextures()) {
                    JSONObject texture_obj = new JSONObject();
                    texture_obj.put("tex_id", texture.getTexId());
                    texture_obj.put("object_id", texture.getObjectId());
                    texture_obj.put("tex_name", texture.getTexName());
                    texture_obj.put("textureurl", texture.getTextureurl());

                    textureArray.put(texture_obj);
                }

                objects.put("textures", textureArray);
                placedObjectData.put(objects);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Appends each placed object's id and a comma to the objectIds extra, so "7," with ids 4
        // and 9 becomes "7,4,9,"; each getId() must be non-null.
        for (ObjectModel obj_:placedObjectDataList) {
            objectIds = objectIds + obj_.getId().toString() + ",";
        }

        // A FileUploadNotification is constructed before the first update, which shows 0 percent
        // under the app name, keyed by the parsed soundId.
        new FileUploadNotification(getApplicationContext(), true);
        FileUploadNotification.updateNotification(Integer.parseInt(soundId), getApplicationContext(), 0, getApplicationContext().getString(R.string.app_name), true);


        // Retry the upload when the connection comes back, unless it already finished; the receiver
        // is removed when the server takes the video
        connectionChangeCount = 0;
        ConnectionBroadcastReceiver.registerWithoutAutoUnregister(getApplicationContext(), connectionReceiver = new ConnectionBroadcastReceiver() {
            @Override
            public void onConnectionChanged(boolean isConnected) {
                connectionChangeCount++;
                if (isConnected) {
                    // The first event, whatever it says, is the one handed over at registration and
                    // the upload is started directly below; only later connected events retry. The
                    // count starts again for each upload.
                    if (connectionChangeCount > 1) {
                        if (!MySharedPref.getBoolean(getApplicationContext(), SharePrefConstant.IS_FILE_UPLOADED, false)) {
                            new CloudinaryUploadTask().execute();
                        }
                    }
                }
            }
        });


        // execute returns at once, so onHandleIntent ends while the upload is still running on the
        // task's thread.
        new CloudinaryUploadTask().execute();
    }

    /* Call the Cloudinary api to uploading video*/
    public void cloudinaryApiCall(File file) {
        // upload_prefix is the server base URL with one trailing slash removed, so "base/" becomes
        // "base"; folder and resource_type place the result as a video under YugAR.
        try {
            // This one map serves as both the client configuration and the upload options. The
            // upload is unsigned, through the upload preset, so the app holds no API secret. The
            // transformation overlays a logo 200 wide in the south-east corner, offset 70 by 50,
            // at 70 opacity.
            Map config = ObjectUtils.asMap(
                    "cloud_name", getResources().getString(R.string.cloud_name),
                    "api_key", getResources().getString(R.string.cloud_api_key),
                    "unsigned", true,
                    "upload_preset", getResources().getString(R.string.upload_preset),
                    "upload_prefix", Config.BASE_URL.replaceAll("/$", ""),
                    "folder", "YugAR",
                    "eager_async", true,
                    "resource_type", "video",
                    "transformation", new Transformation().overlay(new Layer().publicId("ARLokaLogo")).width(200).gravity("south_east").x(70).y(50).opacity(70));

            Utils.print("config ==>", config.toString());
            // The same map configures the client and is passed as the upload options; upload()
            // blocks until Cloudinary answers, so this method holds the task's thread for the
            // whole transfer.
            Cloudinary cloudinary = new Cloudinary(config);
            Map result = cloudinary.uploader().upload(file, config);

            // Only a "secure_url" in the result notifies the server; the local file is deleted once
            // the server has the video. Otherwise, or on any exception below, the flag stays false
            // and a later reconnect retries.
            for (Object key : result.keySet()) {
                if (key.equals("secure_url")) {
                    // The value is cast to String, so a secure_url of another type throws and
                    // lands in the catch below, leaving the flag false.
                    uploadUrlApiCall((String) result.get(key));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Send the uploaded video's url and details to the server*/
    private void uploadUrlApiCall(String videoUrl) {
        // The map doubles as request data: "url" is the endpoint and "token" also becomes a
        // header, yet uploadURLToServer sends the whole map, both entries included, as form
        // fields. soundurl and soundthumbnail come from static Constant fields.
        Map<String, String> params = new HashMap<>();
        params.put("url", Config.uploadVideos_url);
        params.put("videourl", videoUrl);
        params.put("title", title);
        params.put("description", description);
        params.put("hashtag", tags);
        params.put("header", "");
        params.put("soundid", soundId);
        params.put("soundurl", Constant.soundURL);
        params.put("soundthumbnail", Constant.soundThumbnail);
        params.put("devicetype", "android");
        params.put("token", MySharedPref.getString(getApplicationContext(), SharePrefConstant.TOKEN, ""));
        params.put("objectids", objectIds);
        params.put("videostatus", videostatus);
        uploadURLToServer(params);
    }

    /* Return an OkHttp client that checks server certificates against the system trust store.*/
    private static OkHttpClient getOkHttpClient() {
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates;
            // the first manager it returns is taken as the X509 one.
            trustManagerFactory.init((KeyStore) null);
            final X509TrustManager defaultTrustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            final TrustManager[] trustManagers = new TrustManager[]{
                    new X509TrustManager() {
                        @Override
                        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                        }

                        @Override
                        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                            // checkValidity tests only the leaf certificate's dates against the
                            // current time; the default manager then checks the chain.
                            try {
                                chain[0].checkValidity();
                                defaultTrustManager.checkServerTrusted(chain, authType);
                            } catch (Exception e) {
                                // Any failure from either check, whatever its type, becomes one
                                // CertificateException with a fixed message and no cause attached.
                                throw new CertificateException("Certificate not valid or trusted.");
                            }
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return defaultTrustManager.getAcceptedIssuers();
                        }
                    }
            };

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The wrapper is given both to the SSL context behind the socket factory and to
            // OkHttp, so both use the same manager.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            return builder.build();
        } catch (Exception e) {
            // Setup errors are rethrown unchecked, so they travel up to the catch in
            // cloudinaryApiCall, not to onError, and the flag stays false.
            throw new RuntimeException(e);
        }
    }

    /* Post the video details to the server
     * */
    private void uploadURLToServer(Map<String, String> params) {
        // The endpoint is taken from the map's "url" entry, and the token is also sent as a
        // "token" header; the progress listener then feeds reportUploadProgress with form body
        // bytes sent so far.
        ANRequest.PostRequestBuilder postRequestBuilder = new ANRequest.PostRequestBuilder<>(params.get("url"));
        postRequestBuilder.addHeaders("token", params.get("token"));
        postRequestBuilder
                .addUrlEncodeFormBodyParameter(params)
                .setTag("test")
                .setOkHttpClient(getOkHttpClient())
                .setPriority(Priority.MEDIUM)
                .build()
                .setUploadProgressListener((bytesUploaded, totalBytes) -> {
                    reportUploadProgress(bytesUploaded, totalBytes);
                })
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optBoolean gives false when "success" is missing or not a boolean, so
                        // such replies go through onError with the message text, or an empty one
                        // when it is absent.
                        if (!response.optBoolean("success")) {
                            onError(new ANError(response.optString("message")));
                            return;
                        }
                        // On success the local file is deleted and the flag is set before the
                        // receiver is unregistered, so a connected event arriving in between sees
                        // it and skips the retry; then the notification is removed and the service
                        // stops.
                        new File(selectedFilePath).delete();
                        Toast.makeText(getApplicationContext(), "Video uploaded successfully", Toast.LENGTH_SHORT).show();
                        MySharedPref.setBoolean(getApplicationContext(), SharePrefConstant.IS_FILE_UPLOADED, true);
                        FileUploadNotification.deleteNotification(Integer.parseInt(soundId));
                        getApplicationContext().unregisterReceiver(connectionReceiver);
                        stopSelf();
                    }

                    @Override
                    public void onError(ANError anError) {
                        FileUploadNotification.failUploadNotification(Integer.parseInt(soundId), getApplicationContext(), true);
                        // The flag stays false and the receiver stays, so a failed server post is
                        // retried on reconnect. The fail notification is shown, then deleted right
                        // after.
                        MySharedPref.setBoolean(getApplicationContext(), SharePrefConstant.IS_FILE_UPLOADED, false);
                        FileUploadNotification.deleteNotification(Integer.parseInt(soundId));
                        stopSelf();
                    }
                });
    }

}
