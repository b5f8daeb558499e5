/*
 * Callback for a press on a list item, reporting its position and whether the press was long.
 */
package giyo.in.ar.interfaces;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position, boolean isLongClick);
}
