/*
 * Inflates list_row_otherapp and binds four views under its RelativeLayout root: ImageView1,
 * btnkids, imageView2 and txtName. Both inflate overloads route through bind, which checks those
 * ids in that order. The holder is constructed only if all four are found, after which callers
 * read the views from the final fields and the root from getRoot.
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

import giyo.in.ar.R;

public final class ListRowOtherappBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ImageView1;

  @NonNull
  public final RelativeLayout btnkids;

  /**
   * This field is typed TextView, and bind assigns the lookup result to a TextView. The view under
   * this id must therefore be a TextView or a subclass, otherwise ClassCastException is thrown.
   */
  @NonNull
  public final TextView imageView2;

  @NonNull
  public final TextView txtName;

  private ListRowOtherappBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ImageView1,
      @NonNull RelativeLayout btnkids, @NonNull TextView imageView2, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.ImageView1 = ImageView1;
    this.btnkids = btnkids;
    this.imageView2 = imageView2;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRowOtherappBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRowOtherappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching is left to the branch below, so the
    // inflated RelativeLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.list_row_otherapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRowOtherappBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ImageView1;
      ImageView ImageView1 = rootView.findViewById(id);
      if (ImageView1 == null) {
        break missingId;
      }

      id = R.id.btnkids;
      RelativeLayout btnkids = rootView.findViewById(id);
      if (btnkids == null) {
        break missingId;
      }

      id = R.id.imageView2;
      TextView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      return new ListRowOtherappBinding((RelativeLayout) rootView, ImageView1, btnkids, imageView2,
          txtName);
    }
    // This line is reached only after a break. id then holds the first of the four ids whose
    // lookup returned null, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
