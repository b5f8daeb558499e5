/*
 * Gives typed access to the views of the add_clipart layout, whose root is a CardView. inflate
 * builds the tree and passes its root to bind. bind casts the root, looks up the icon and name
 * views by ID, and either builds the holder or throws an exception naming the first missing ID.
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

public final class AddClipartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the very same object as rootView, since bind takes both from one cast of the root.
   */
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtName;

  private AddClipartBinding(@NonNull CardView rootView, @NonNull CardView cardview,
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
  public static AddClipartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddClipartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself. Any attach happens
    // afterwards by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.add_clipart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddClipartBinding bind(@NonNull View rootView) {
    // The root view itself is the card; the remaining children are looked up in turn.
    CardView cardview = (CardView) rootView;

    int id;
    // The CardView cast above runs before any lookup, so a root of another type fails with
    // ClassCastException before any ID is checked.
    missingId: {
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

      return new AddClipartBinding((CardView) rootView, cardview, imgIcon, txtName);
    }
    // If img_icon is absent, txtName is never looked up and only img_icon is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
