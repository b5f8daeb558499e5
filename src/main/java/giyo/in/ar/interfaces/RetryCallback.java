package giyo.in.ar.interfaces;

/**
 * Called by the no-internet dialog when Retry finds a connection.
 */
public interface RetryCallback {
    void retryInternetConnectionCallback();
}
