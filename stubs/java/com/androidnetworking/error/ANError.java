// Stand-in for Fast Android Networking's ANError (library not served here).
package com.androidnetworking.error;

/**
 * A failed request. errorCode is the HTTP status (0 when no response came), errorBody the
 * server's reply text (null when no response came), errorDetail one of "connectionError",
 * "responseFromServerError" or "parseError".
 */
public class ANError extends Exception {
    public static final String CONNECTION_ERROR = "connectionError";
    public static final String RESPONSE_FROM_SERVER_ERROR = "responseFromServerError";
    public static final String PARSE_ERROR = "parseError";

    private final int errorCode;
    private final String errorBody;
    private final String errorDetail;

    public ANError(String errorDetail, int errorCode, String errorBody, Throwable cause) {
        super(errorDetail, cause);
        this.errorDetail = errorDetail;
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public ANError(String message) {
        this(message, 0, null, null);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
