/*
 * Wraps the edittool_raw layout, whose root must be a CardView, and exposes that card plus an icon
 * ImageView and a name TextView. inflate builds the tree and bind casts the root first, then looks
 * up the two children. If a child is missing, bind throws a NullPointerException naming the first
 * missing ID.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class EdittoolRawBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtName;

  private EdittoolRawBinding(@NonNull CardView rootView, @NonNull CardView cardview,
      @NonNull ImageView imgIcon, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imgIcon = imgIcon;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EdittoolRawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EdittoolRawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CardView root itself. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.edittool_raw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EdittoolRawBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a CardView therefore fails with
      // ClassCastException even when both children exist.
      CardView cardview = (CardView) rootView;

      id = R.id.img_icon;
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new EdittoolRawBinding((CardView) rootView, cardview, imgIcon, txtName);
    }
    // Only img_icon or txtName can be named here. For example, if img_icon exists but txtName does
    // not, id is R.id.txtName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
