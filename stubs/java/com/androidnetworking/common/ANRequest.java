// Stand-in for Fast Android Networking's ANRequest and its builders (library not served here).
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.AnalyticsListener;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * One HTTP request, sent through OkHttp on a background thread (OkHttp's own dispatcher, or the
 * executor given to the builder). Results, errors, progress and analytics are delivered on the
 * main thread. A non-2xx reply gives an ANError with the status code and body
 * ("responseFromServerError"); a failure before any reply gives "connectionError".
 * Priority is accepted for the callers' sake only: OkHttp has no request priorities.
 */
public class ANRequest {
    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    private final RequestBuilder<?> builder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AnalyticsListener analyticsListener;
    private UploadProgressListener uploadProgressListener;
    private DownloadProgressListener downloadProgressListener;

    ANRequest(RequestBuilder<?> builder) {
        this.builder = builder;
    }

    public ANRequest setAnalyticsListener(AnalyticsListener listener) {
        analyticsListener = listener;
        return this;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        uploadProgressListener = listener;
        return this;
    }

    public ANRequest setDownloadProgressListener(DownloadProgressListener listener) {
        downloadProgressListener = listener;
        return this;
    }

    public void getAsString(final StringRequestListener listener) {
        send((response, sent, start) -> {
            final String text = readText(response, sent, start);
            mainHandler.post(() -> listener.onResponse(text));
        }, listener::onError);
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        send((response, sent, start) -> {
            String text = readText(response, sent, start);
            final JSONObject json;
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                deliverError(listener::onError, new ANError(ANError.PARSE_ERROR, 0, null, e));
                return;
            }
            mainHandler.post(() -> listener.onResponse(json));
        }, listener::onError);
    }

    /** Writes the reply body into dirPath/fileName (the folder is created if needed). */
    public void startDownload(final DownloadListener listener) {
        final DownloadBuilder download = (DownloadBuilder) builder;
        send((response, sent, start) -> {
            ResponseBody body = response.body();
            final long total = body.contentLength();
            File dir = new File(download.dirPath);
            dir.mkdirs();
            long done = 0;
            try (InputStream in = body.byteStream();
                 OutputStream out = new FileOutputStream(new File(dir, download.fileName))) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (downloadProgressListener != null) {
                        final long soFar = done;
                        mainHandler.post(() -> downloadProgressListener.onProgress(soFar, total));
                    }
                }
            }
            reportAnalytics(response, sent, done, start);
            mainHandler.post(listener::onDownloadComplete);
        }, listener::onError);
    }

    private interface ReplyHandler {
        /** Handles a 2xx reply; sent counts the request body bytes written so far. */
        void handle(Response response, long[] sent, long start) throws IOException;
    }

    private void send(final ReplyHandler onSuccess, final Consumer<ANError> onError) {
        final long start = SystemClock.elapsedRealtime();
        final long[] sent = {0};
        final Call call;
        try {
            OkHttpClient client = builder.okHttpClient != null ? builder.okHttpClient : DEFAULT_CLIENT;
            call = client.newCall(buildRequest(sent));
        } catch (RuntimeException e) { // e.g. a malformed URL
            deliverError(onError, new ANError(ANError.CONNECTION_ERROR, 0, null, e));
            return;
        }
        final Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(onError, new ANError(ANError.CONNECTION_ERROR, 0, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response reply = response) {
                    if (!reply.isSuccessful()) {
                        String body = reply.body().string();
                        deliverError(onError, new ANError(ANError.RESPONSE_FROM_SERVER_ERROR, reply.code(), body, null));
                        return;
                    }
                    onSuccess.handle(reply, sent, start);
                } catch (IOException e) {
                    deliverError(onError, new ANError(ANError.CONNECTION_ERROR, 0, null, e));
                }
            }
        };
        if (builder.executor != null) {
            // Here the executor runs the call itself, and every callback still goes through
            // mainHandler. In Fast Android Networking, the executor given to setExecutor is where
            // the response and completion are delivered.
            builder.executor.execute(() -> {
                try {
                    callback.onResponse(call, call.execute());
                } catch (IOException e) {
                    callback.onFailure(call, e);
                }
            });
        } else {
            call.enqueue(callback);
        }
    }

    private Request buildRequest(long[] sent) {
        String url = builder.url;
        for (Map.Entry<String, String> entry : builder.pathParameters.entrySet()) {
            url = url.replace("{" + entry.getKey() + "}", String.valueOf(entry.getValue()));
        }
        HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : builder.queryParameters.entrySet()) {
            query.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request.Builder request = new Request.Builder().url(query.build()).tag(builder.tag);
        for (Map.Entry<String, String> entry : builder.headers.entrySet()) {
            if (entry.getValue() != null) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
        RequestBody body = builder.body();
        request.method(builder.method, body == null ? null : new CountingBody(body, sent));
        return request.build();
    }

    private String readText(Response response, long[] sent, long start) throws IOException {
        ResponseBody body = response.body();
        byte[] bytes = body.bytes();
        MediaType type = body.contentType();
        Charset charset = type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
        reportAnalytics(response, sent, bytes.length, start);
        return new String(bytes, charset);
    }

    private void reportAnalytics(Response response, long[] sent, long received, long start) {
        if (analyticsListener == null) {
            return;
        }
        final long time = SystemClock.elapsedRealtime() - start;
        final long bytesSent = sent[0];
        final boolean fromCache = response.networkResponse() == null && response.cacheResponse() != null;
        mainHandler.post(() -> analyticsListener.onReceived(time, bytesSent, received, fromCache));
    }

    private void deliverError(Consumer<ANError> onError, ANError error) {
        mainHandler.post(() -> onError.accept(error));
    }

    /** Counts the request body bytes as OkHttp writes them and reports upload progress. */
    private class CountingBody extends RequestBody {
        private final RequestBody body;
        private final long[] sent;

        CountingBody(RequestBody body, long[] sent) {
            this.body = body;
            this.sent = sent;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    sent[0] += byteCount;
                    if (uploadProgressListener != null) {
                        final long soFar = sent[0];
                        mainHandler.post(() -> uploadProgressListener.onProgress(soFar, total));
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }

    /** What every builder sets: URL, headers, path parameters, tag, client, executor. */
    public abstract static class RequestBuilder<T extends RequestBuilder> {
        final String url;
        final String method;
        final Map<String, String> headers = new LinkedHashMap<>();
        final Map<String, String> pathParameters = new LinkedHashMap<>();
        final Map<String, String> queryParameters = new LinkedHashMap<>();
        Object tag;
        OkHttpClient okHttpClient;
        Executor executor;

        RequestBuilder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        /** The request body, or null for none. */
        abstract RequestBody body();

        @SuppressWarnings("unchecked")
        T self() {
            return (T) this;
        }

        public T addHeaders(String key, String value) {
            headers.put(key, value);
            return self();
        }

        public T addHeaders(Map<String, String> headerMap) {
            if (headerMap != null) {
                headers.putAll(headerMap);
            }
            return self();
        }

        /** Each "{key}" in the URL is replaced by its value. */
        public T addPathParameter(Map<String, String> parameterMap) {
            if (parameterMap != null) {
                pathParameters.putAll(parameterMap);
            }
            return self();
        }

        /** Each entry is added to the URL's query, encoded. */
        public T addQueryParameter(Map<String, String> queryParameterMap) {
            if (queryParameterMap != null) {
                queryParameters.putAll(queryParameterMap);
            }
            return self();
        }

        public T setTag(Object tag) {
            this.tag = tag;
            return self();
        }

        /** OkHttp runs requests in arrival order, so the priority changes nothing here. */
        public T setPriority(Priority priority) {
            // The argument is dropped, whereas Fast Android Networking orders the requests waiting
            // in its executor by this priority.
            return self();
        }

        public T setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return self();
        }

        /** The request runs on this executor; results still arrive on the main thread. */
        public T setExecutor(Executor executor) {
            this.executor = executor;
            return self();
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class GetRequestBuilder<T extends GetRequestBuilder> extends RequestBuilder<T> {
        public GetRequestBuilder(String url) {
            super(url, "GET");
        }

        @Override
        RequestBody body() {
            return null;
        }
    }

    /** A URL-encoded form (POST, or DELETE through AndroidNetworking.delete). */
    public static class PostRequestBuilder<T extends PostRequestBuilder> extends RequestBuilder<T> {
        private final Map<String, String> formFields = new LinkedHashMap<>();

        public PostRequestBuilder(String url) {
            this(url, "POST");
        }

        public PostRequestBuilder(String url, String method) {
            super(url, method);
        }

        public T addUrlEncodeFormBodyParameter(Map<String, String> fields) {
            if (fields != null) {
                formFields.putAll(fields);
            }
            return self();
        }

        @Override
        RequestBody body() {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : formFields.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            return form.build();
        }
    }

    /** A multipart/form-data POST of text fields and files. */
    public static class MultiPartBuilder<T extends MultiPartBuilder> extends RequestBuilder<T> {
        private final Map<String, String> fields = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            super(url, "POST");
        }

        public T addMultipartParameter(Map<String, String> parameters) {
            if (parameters != null) {
                fields.putAll(parameters);
            }
            return self();
        }

        public T addMultipartFile(Map<String, File> fileMap) {
            if (fileMap != null) {
                files.putAll(fileMap);
            }
            return self();
        }

        @Override
        RequestBody body() {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(file, mediaType));
            }
            return multipart.build();
        }
    }

    /** A GET whose reply is saved as dirPath/fileName by ANRequest.startDownload. */
    public static class DownloadBuilder<T extends DownloadBuilder> extends RequestBuilder<T> {
        final String dirPath;
        final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            super(url, "GET");
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        @Override
        RequestBody body() {
            return null;
        }
    }
}
