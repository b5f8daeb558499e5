/*
 * Inflates listviewitem_comments and binds five views inside its RelativeLayout root: imgProfile,
 * layoutName, txtComment, txtDateTime and txtName. The inflate overloads delegate to bind, which
 * looks up each id in that order and throws on the first absent one. An instance therefore exists
 * only once all five are resolved, and getRoot returns the RelativeLayout itself.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class ListviewitemCommentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtName;

  private ListviewitemCommentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgProfile, @NonNull LinearLayout layoutName,
      @NonNull TextView txtComment, @NonNull TextView txtDateTime, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.imgProfile = imgProfile;
    this.layoutName = layoutName;
    this.txtComment = txtComment;
    this.txtDateTime = txtDateTime;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewitemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewitemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot must be false here so that the inflated view, not the parent, is returned. A
    // non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.listviewitem_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewitemCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // For example, if txtComment and txtName are both absent, id holds txtComment's id at the
    // break, so the message names only txtComment. Once that is fixed, the next call reveals that
    // txtName is missing.
    missingId: {
      id = R.id.imgProfile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txtDateTime;
      TextView txtDateTime = rootView.findViewById(id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast runs only after all five children have been
      // found.
      return new ListviewitemCommentsBinding((RelativeLayout) rootView, imgProfile, layoutName,
          txtComment, txtDateTime, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
