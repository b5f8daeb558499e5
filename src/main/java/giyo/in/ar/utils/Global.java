/*
 * Static keyboard and network helpers. The network check just forwards to
 * Utils.isNetworkAvailable.
 */
package giyo.in.ar.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class Global {

    public static boolean checkInternetConnection(Context context) {
        return Utils.isNetworkAvailable(context);
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, a new View of this activity stands in, so there is still a view
        // to take a window token from.
        if (view == null) {
            view = new View(activity);
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
