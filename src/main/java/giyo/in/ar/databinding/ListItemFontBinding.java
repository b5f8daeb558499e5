/*
 * Inflates list_item_font and binds its CircularRevealCardView root plus the tvFont TextView
 * inside it. The public cardview field is the root itself, so cardview and getRoot return the same
 * object. The inflate overloads hand the inflated view to bind, which throws if tvFont is missing.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;

import giyo.in.ar.R;

public final class ListItemFontBinding implements ViewBinding {
  @NonNull
  private final CircularRevealCardView rootView;

  @NonNull
  public final CircularRevealCardView cardview;

  @NonNull
  public final TextView tvFont;

  private ListItemFontBinding(@NonNull CircularRevealCardView rootView,
      @NonNull CircularRevealCardView cardview, @NonNull TextView tvFont) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.tvFont = tvFont;
  }

  @Override
  @NonNull
  public CircularRevealCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFontBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      // cardview needs no lookup, because the root is that view. This cast supplies it instead of
      // findViewById, and it runs before any id is assigned.
      CircularRevealCardView cardview = (CircularRevealCardView) rootView;

      id = R.id.tvFont;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      return new ListItemFontBinding((CircularRevealCardView) rootView, cardview, tvFont);
    }
    // Only tvFont can reach this line, since it is the only id assigned in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
