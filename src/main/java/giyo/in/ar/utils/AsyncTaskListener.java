/*
 * Callback contract for screens that start AsyncHttpRequest; onTaskCompleted receives the reply
 * JSON, or null.
 */
package giyo.in.ar.utils;

/**
 * Common Listner for Interface Method
 */
public interface AsyncTaskListener {

    void onTaskCompleted(String vResult, Constant.REQUESTS request);

    void onProgressUpdate(String textStatusMsg, int percentageComplete);

    void onProgressComplete(String textStatusMsg, String textMessage, Constant.REQUESTS request);
}
