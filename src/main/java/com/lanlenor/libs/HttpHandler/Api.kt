/*
 * Sends one HTTP request per construction through the AndroidNetworking library and reports the
 * outcome to a CompleteTaskListener. The full constructor stores the URL, parameter, file, header
 * and query maps, checks connectivity with hasConnection, and then either starts callMyRequest or
 * reports "" at once. callMyRequest chooses the request builder by POST_TYPE. On success, the body
 * goes through getResponse before completeTask is called with the caller's response code. On
 * failure, the listener gets "" and then setErrorDetails may show a toast.
 */
package com.lanlenor.libs.HttpHandler

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.lanlenor.libs.CompleteTaskListener
import com.lanlenor.libs.Utils.Constant
import com.lanlenor.libs.Utils.Utils
import java.io.File
import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

class Api {
    /**
     * Prefix for every log line; both constructors reset it to "API:".
     */
    var TAG: String = "API:"
    /**
     * Request target; the GET branch appends the encoded map pairs directly to it.
     */
    internal lateinit var url: String
    /**
     * Request parameters: appended to the URL for GET, sent as a form body for POST and DELETE,
     * and as multipart text parts for POST_WITH_IMAGE. This is the caller's map object, so the GET
     * branch's removal of "url" changes it for the caller too.
     */
    internal lateinit var map: MutableMap<String, String>
    /**
     * Part name to file path; read only by POST_WITH_IMAGE.
     */
    internal lateinit var fileMap: MutableMap<String, String>
    /**
     * Sent as request headers by every method branch.
     */
    internal lateinit var headerMap: MutableMap<String, String>
    internal lateinit var queryMap: MutableMap<String, String>
    /**
     * Receives the processed body, or "" when there is no connection or the request fails, always
     * paired with response_code.
     */
    internal lateinit var listener: CompleteTaskListener
    /**
     * Caller-chosen tag echoed back to the listener so it can tell requests apart; it is not the
     * HTTP status.
     */
    internal var response_code: Int = 0
    internal lateinit var post_type: Constant.POST_TYPE
    /**
     * Connect timeout read by the okHttpClient getter; in OkHttp a value of 0 means no connect
     * timeout.
     */
    internal var MY_SOCKET_TIMEOUT_SECONDS: Long = 0
    /**
     * Holds the last JSON object parsed by getResponse.
     */
    var unzipObject: JSONObject = JSONObject()

    internal lateinit var URL: String
    internal lateinit var dialogMessage: String

    /**
     * Used for the progress dialog, the toasts and the connectivity check.
     */
    internal lateinit var context: Context


    /**
     * Creates an instance that sends nothing; the lateinit fields stay unset, so only
     * hasConnection is usable from it.
     */
    constructor() {
        this.unzipObject = JSONObject()
        TAG = "API:"
    }

    /**
     * All work starts inside this constructor: constructing the object is what issues the request.
     */
    constructor(
        context: Context,
        url: String,
        map: MutableMap<String, String>,
        fileMap: MutableMap<String, String>,
        obj: Any,
        responseCode: Int,
        method:
        Constant.POST_TYPE,
        timeOutInSeconds: Long,
        headerMap: MutableMap<String, String>,
        queryMap: MutableMap<String, String>
    ) {
        this.unzipObject = JSONObject()
        TAG = "API:"
        this.context = context
        this.url = url
        // obj must implement CompleteTaskListener; otherwise this cast throws ClassCastException
        // before any request is made.
        this.listener = obj as CompleteTaskListener
        this.response_code = responseCode
        this.map = map
        this.fileMap = fileMap
        this.headerMap = headerMap
        this.queryMap = queryMap
        this.post_type = method
        this.MY_SOCKET_TIMEOUT_SECONDS = timeOutInSeconds
        // Without a connection the listener is called synchronously, before the constructor
        // returns, with "" and no dialog shown.
        if (hasConnection(context)) {
            callMyRequest()
        } else {
            this.listener.completeTask("", response_code)
        }
    }

    private fun callMyRequest() {
        // Callers suppress the progress dialog by passing a "ShowDialog" key
        if (!map.containsKey("ShowDialog")) {
            Utils.showProgressDialog(context, "")
        }

        // Single-slot array that the anonymous callbacks write into; each callback passes it
        // straight on to getResponse.
        val finalResponse = arrayOf("")
        try {
            // Any other POST_TYPE value falls to the empty else branch, so no request is sent and
            // the listener is never called.
            when (post_type) {
                Constant.POST_TYPE.GET -> {
                    var finalUrl = ""
                    finalUrl += this.url
                    var GET_String: String
                    GET_String = "" + "\n\n\n\n URL : " + this.url
                    // Removing "url" keeps it from being sent as a parameter.
                    map.remove("url")
                    // Keys and values are copied from the same map, so index i in both lists
                    // refers to the same entry.
                    val getValues: List<String> = ArrayList(map.values)
                    val getKeys: List<String> = ArrayList(map.keys)
                    for (x in headerMap.keys) {
                        Utils.i(TAG, x + "====>" + headerMap[x])
                    }
                    for (x in queryMap.keys) {
                        Utils.i(TAG, x + "====>" + queryMap[x])
                    }
                    // Each pair is URL-encoded and appended right after url with no separator
                    // added, so any "?" must already be in url. For example, the map {a=1, b=x y}
                    // appends "a=1&b=x+y".
                    for (i in getKeys.indices) {
                        Utils.i(TAG, getKeys[i] + "====>" + getValues[i])
                        finalUrl = finalUrl + URLEncoder.encode(getKeys[i], "UTF-8") + "=" + URLEncoder.encode(getValues[i], "UTF-8")
                        GET_String += "\n" + getKeys[i] + "====>" + getValues[i]
                        // Puts "&" only between pairs, never after the last one.
                        if (i < getValues.size - 1) {
                            finalUrl = "$finalUrl&"
                        }
                    }
                    Utils.i(TAG, "URL====>$finalUrl")

                    // queryMap is added by the library on top of the pairs already written into
                    // finalUrl.
                    AndroidNetworking.get(finalUrl)
                        .addHeaders(headerMap)
                        .addQueryParameter(queryMap)
                        .setPriority(Priority.LOW)
                        .setTag("test")
                        .setOkHttpClient(okHttpClient)
                        .build()
                        .getAsString(object : StringRequestListener {
                            override fun onResponse(response: String) {
                                Utils.i(TAG, "Response -----> $response")
                                Utils.hideProgressDialog()
                                finalResponse[0] = response.toString()
                                listener.completeTask(getResponse(finalResponse[0]), response_code)
                            }

                            override fun onError(error: ANError) {
                                // The listener gets "" before setErrorDetails runs, so it cannot
                                // see the error details.
                                Utils.hideProgressDialog()
                                listener.completeTask("", response_code)
                                Utils.i(TAG, "Error -----> " + error.errorBody)
                                setErrorDetails(error)
                            }
                        })
                }

                Constant.POST_TYPE.POST -> {
                    var POST_String = ""
                    Utils.i(TAG, "new Requested URL >> " + this.url)
                    POST_String += "\n\n\n\n URL : " + this.url
                    for (x in map.keys) {
                        Utils.i(TAG, x + "====>" + map[x])
                        POST_String += "\n" + x + "====>" + map[x]
                    }
                    for (x in headerMap.keys) {
                        Utils.i(TAG, x + "====>" + headerMap[x])
                    }
                    for (x in queryMap.keys) {
                        Utils.i(TAG, x + "====>" + queryMap[x])
                    }

                    // Sends map as an application/x-www-form-urlencoded body.
                    AndroidNetworking.post(this.url)
                        .addUrlEncodeFormBodyParameter(map)
                        .addHeaders(headerMap)
                        .addQueryParameter(queryMap)
                        .setTag("test")
                        .setOkHttpClient(okHttpClient)
                        .setPriority(Priority.MEDIUM)
                        .build()
                        .getAsString(object : StringRequestListener {
                            override fun onResponse(response: String) {
                                Utils.i(TAG, "Response -----> $response")
                                Utils.hideProgressDialog()
                                finalResponse[0] = response.toString()
                                listener.completeTask(getResponse(finalResponse[0]), response_code)
                            }

                            override fun onError(error: ANError) {
                                Utils.hideProgressDialog()
                                listener.completeTask("", response_code)
                                Utils.i(TAG, "Error -----> " + error.errorBody)
                                setErrorDetails(error)
                            }
                        })
                }

                // Multipart upload: text parts come from map and file parts from fileMap.
                Constant.POST_TYPE.POST_WITH_IMAGE -> {
                    var url = this.url
                    Utils.i(TAG, "new Requested URL >> $url")
                    for (x in map.keys) {
                        Utils.i(TAG, "$x====>${map[x]}")
                    }
                    for (x in headerMap.keys) {
                        Utils.i(TAG, x + "====>" + headerMap[x])
                    }
                    for (x in queryMap.keys) {
                        Utils.i(TAG, x + "====>" + queryMap[x])
                    }

                    val imagesMap: MutableMap<String, File> = HashMap()
                    for (x in fileMap.keys) {
                        Utils.i(TAG, x + "====>" + fileMap[x])
                        // Skips null paths and paths of length 0 or 1; no check is made here that
                        // the file exists.
                        if (fileMap[x] != null && fileMap[x]!!.length > 1) {
                            imagesMap[x] = File(fileMap[x]!!)
                        }
                    }
                    // Each upload runs on its own newly created single-thread executor.
                    AndroidNetworking.upload(url)
                        .addMultipartFile(imagesMap)
                        .addMultipartParameter(map)
                        .addHeaders(headerMap)
                        .addQueryParameter(queryMap)
                        .setTag("test")
                        .setOkHttpClient(okHttpClient)
                        .setPriority(Priority.HIGH)
                        .setExecutor(Executors.newSingleThreadExecutor())
                        .build().setAnalyticsListener { timeTakenInMillis, bytesSent, bytesReceived, isFromCache ->
                            Utils.i(TAG, " timeTakenInMillis : $timeTakenInMillis")
                            Utils.i(TAG, " bytesSent : $bytesSent")
                            Utils.i(TAG, " bytesReceived : $bytesReceived")
                            Utils.i(TAG, " isFromCache : $isFromCache")

                        }

                        .setUploadProgressListener { _, _ -> }

                        .getAsString(object : StringRequestListener {
                            override fun onResponse(response: String) {
                                Utils.i(TAG, "Response -----> $response")
                                Utils.hideProgressDialog()
                                finalResponse[0] = response.toString()
                                listener.completeTask(getResponse(finalResponse[0]), response_code)
                            }

                            override fun onError(error: ANError) {
                                Utils.hideProgressDialog()
                                // Both branches log the same three fields.
                                if (error.errorCode != 0) {
                                    Utils.i(TAG, "onError errorCode : " + error.errorCode)
                                    Utils.i(TAG, "onError errorBody : " + error.errorBody)
                                    Utils.i(
                                        TAG,
                                        "onError errorDetail : " + error.errorDetail
                                    )
                                } else {
                                    Utils.i(TAG, "onError errorCode : " + error.errorCode)
                                    Utils.i(TAG, "onError errorBody : " + error.errorBody)
                                    Utils.i(
                                        TAG,
                                        "onError errorDetail : " + error.errorDetail
                                    )
                                }
                                listener.completeTask("", response_code)
                                Utils.i(TAG, "Error -----> " + error.errorBody)
                                setErrorDetails(error)
                            }
                        })
                }

                // Sends map as a form-encoded body on a DELETE request.
                Constant.POST_TYPE.DELETE -> {
                    var url = this.url
                    var POST_String = ""
                    Utils.i(TAG, "new Requested URL >> $url")
                    POST_String += "\n\n\n\n URL : $url"
                    for (x in map.keys) {
                        Utils.i(TAG, "$x====>${map[x]}")
                        POST_String += "\n$x====>${map[x]}"
                    }

                    AndroidNetworking.delete(this.url)
                        .addUrlEncodeFormBodyParameter(map)
                        .addHeaders(headerMap)
                        .addQueryParameter(queryMap)
                        .setTag("test")
                        .setOkHttpClient(okHttpClient)
                        .setPriority(Priority.MEDIUM)
                        .build().getAsString(object : StringRequestListener {
                            override fun onResponse(response: String) {
                                Utils.i(TAG, "Response -----> $response")
                                Utils.hideProgressDialog()
                                finalResponse[0] = response.toString()
                                listener.completeTask(getResponse(finalResponse[0]), response_code)
                            }

                            override fun onError(error: ANError) {
                                Utils.hideProgressDialog()
                                listener.completeTask("", response_code)
                                Utils.i(TAG, "Error -----> " + error.errorBody)
                                setErrorDetails(error)
                            }
                        })
                }

                else -> {
                }
            }
        } catch (e: Exception) {
            // Catches exceptions thrown while building or starting the request, such as from
            // URLEncoder. The listener then gets "" synchronously; errors inside the async
            // callbacks are not caught here.
            e.printStackTrace()
            Handler(Looper.getMainLooper()).postDelayed({
            }, 1000)

            listener.completeTask("", response_code)
        }
    }

    /**
     * Tries the unzipped form first and falls back to parsing the raw text as JSON. If both fail,
     * the result is "", as for a failed request. The result is re-serialised by JSONObject, so
     * key order and spacing may differ from the server's text. unzipObject keeps the last parsed
     * response.
     */
    private fun getResponse(finalResponse: String): String {
        var response: String

        try {
            // If unzipString throws, or its output is not a JSON object, the outer catch retries
            // with the raw text.
            response = Utils.unzipString(finalResponse)
            Utils.e("UNZIPRESPklfihx", response)
            unzipObject = JSONObject(response)
            response = unzipObject.toString()
        } catch (e: Exception) {
            try {
                // Only a top-level JSON object is accepted; an array or plain text throws here and
                // gives "".
                unzipObject = JSONObject(finalResponse)
                response = unzipObject.toString()
            } catch (e: JSONException) {
                response = ""
            }
        }
        return response
    }

    /**
     * Sets only the connect timeout; read and write timeouts keep OkHttp's defaults.
     */
    private val okHttpClient: OkHttpClient
        get() {
            val builder: OkHttpClient.Builder
            try {
                builder = OkHttpClient.Builder()
                    .connectTimeout(MY_SOCKET_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            } catch (e: Exception) {
                // Wraps any builder failure, so it escapes to callMyRequest's catch as an
                // unchecked exception.
                throw RuntimeException(e)
            }
            return builder.build()
        }

    /**
     * Shows the server's message as a toast when the error body is JSON. A null body, as for a
     * failed connection, shows nothing.
     */
    private fun setErrorDetails(error: ANError) {
        val errorBody = error.errorBody
        Handler(Looper.getMainLooper()).postDelayed({
        }, 1000)
        if (errorBody != null) {
            try {
                val obj = JSONObject(errorBody)
                if (obj.has("error_code")) {
                    val code = obj.getString("error_code")
                    // This is a substring test: "-1", "-10" and "x-1" all match and show "message"
                    // immediately. Other codes show nothing.
                    if (code.contains("-1")) {
                        // If "message" is missing, getString throws, and the outer catch toasts
                        // the raw body instead.
                        Utils.showToast(context, obj.getString("message"))
                    }
                } else {
                    // Without "error_code", the message is shown after 1 s on the main thread; a
                    // missing "message" is only logged.
                    Handler(Looper.getMainLooper()).postDelayed({
                        try {
                            Utils.showToast(
                                context,
                                obj.getString("message")
                            )
                        } catch (e1: JSONException) {
                            e1.printStackTrace()
                        }
                    }, 1000)
                }
            } catch (e: JSONException) {
                // A body that is not JSON is shown as the toast text unchanged.
                Utils.showToast(context, errorBody)
                e.printStackTrace()
            }
        }
    }

    /**
     * Tries Wi-Fi, then mobile, then the active network, and returns true on the first connected
     * one. getNetworkInfo returns null for a type the device lacks, hence the null checks. The app
     * still needs ACCESS_NETWORK_STATE at runtime.
     */
    @SuppressLint("MissingPermission")
    fun hasConnection(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifiNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        if (wifiNetwork != null && wifiNetwork.isConnected) {
            return true
        }
        val mobileNetwork = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        if (mobileNetwork != null && mobileNetwork.isConnected) {
            return true
        }
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}
