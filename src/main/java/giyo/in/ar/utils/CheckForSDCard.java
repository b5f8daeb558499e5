package giyo.in.ar.utils;

import android.os.Environment;

/**
 * Class to check sd card
 */
public class CheckForSDCard {
    /**
     * Only MEDIA_MOUNTED, which is read-write, counts. A read-only mount returns false.
     */
    public boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
}
