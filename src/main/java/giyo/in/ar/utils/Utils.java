/*
 * Static helpers used across the app. Logging, toasts, alerts and sharing call Android directly,
 * while the network check and both dialogs forward to the library's Utils companion.
 * decodeSampledBitmapFromPath reads only the image bounds first, then decodes a single time at a
 * reduced size.
 */
package giyo.in.ar.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import giyo.in.ar.R;

/**
 * The app's helpers. Dialogs and the network check are those of com.lanlenor.libs, so both share
 * one progress dialog.
 */
public class Utils {

    public static void print(String tag, String message) {
        Log.d(tag, message);
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showAlert(String message, Context context) {
        // The OK button has no listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        return com.lanlenor.libs.Utils.Utils.Companion.isNetworkAvailable(context);
    }

    public static void showProgressDialog(Context context, String message) {
        com.lanlenor.libs.Utils.Utils.Companion.showProgressDialog(context, message);
    }

    public static void hideProgressDialog() {
        com.lanlenor.libs.Utils.Utils.Companion.hideProgressDialog();
    }

    public static void dialogMessage(Context context, String message) {
        com.lanlenor.libs.Utils.Utils.Companion.dialogMessage(context, message);
    }

    /**
     * Shares the video's URL through the system's share chooser.
     */
    public static void openShareDialog(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // Wrapping the send intent in a chooser makes the system list the apps that can take plain
        // text, under the share string as title.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)));
    }

    /**
     * Decodes the image at path no larger than needed for reqWidth x reqHeight (a power of two
     * sample size).
     */
    public static Bitmap decodeSampledBitmapFromPath(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size while halving again still meets both requested sides. For a
        // 4000x3000 image and 1000x750 requested, the size goes 1 to 2 to 4 and stops at 8,
        // because 4000/8 is below 1000. The bitmap then decodes at 1000x750.
        while (options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        // The second pass must decode real pixels, so bounds-only mode is switched off before it.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
