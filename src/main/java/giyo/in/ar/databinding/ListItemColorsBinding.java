/*
 * Inflates list_item_colors and binds three views inside its CircularRevealCardView root:
 * ivSelected, llBackground and tvColor. The inflate overloads delegate to bind, which checks the
 * ids in that order and throws on the first one not found. As a result, a built instance always
 * holds all three references.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import giyo.in.ar.R;

public final class ListItemColorsBinding implements ViewBinding {
  @NonNull
  private final CircularRevealCardView rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final RelativeLayout llBackground;

  @NonNull
  public final TextView tvColor;

  private ListItemColorsBinding(@NonNull CircularRevealCardView rootView,
      @NonNull ImageView ivSelected, @NonNull RelativeLayout llBackground,
      @NonNull TextView tvColor) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.llBackground = llBackground;
    this.tvColor = tvColor;
  }

  @Override
  @NonNull
  public CircularRevealCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the card itself. When a parent is given, it still
    // shapes the card's LayoutParams, and attaching is done by the branch below.
    View root = inflater.inflate(R.layout.list_item_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemColorsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Lookups run in field order. For example, if llBackground and tvColor are both missing, only
    // llBackground is named, because the break leaves before tvColor's id is assigned.
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.llBackground;
      RelativeLayout llBackground = rootView.findViewById(id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.tvColor;
      TextView tvColor = rootView.findViewById(id);
      if (tvColor == null) {
        break missingId;
      }

      // This cast limits bind to roots of type CircularRevealCardView. A different root type
      // throws ClassCastException even when all three children exist.
      return new ListItemColorsBinding((CircularRevealCardView) rootView, ivSelected, llBackground,
          tvColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
