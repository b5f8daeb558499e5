/*
 * Wraps one response: a code, a success flag and a list of video entries. Without SerializedName,
 * Gson matches the JSON keys code, data and success by field name.
 */
package giyo.in.ar.model;

import java.util.List;

public class VideosMainObject {

    /**
     * Primitive int, so it reads 0 when absent.
     */
    private int code;

    /**
     * Stays null, not empty, when the response has no data key.
     */
    private List<VideosData> data;

    /**
     * Primitive boolean, so it is false when absent.
     */
    private boolean success;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<VideosData> getData() {
        return data;
    }

    public void setData(List<VideosData> data) {
        this.data = data;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
