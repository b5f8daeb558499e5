/*
 * Binds the editclip layout to eight typed view references: an ImageView, three RelativeLayouts
 * besides the root, a LinearLayout, a RecyclerView, a TextView and a VideoView. Every instance
 * comes from bind, called directly or from either inflate method. bind checks the ids one at a
 * time in declaration order and throws a NullPointerException naming the first one not found under
 * the root. The root passed to bind must itself be a RelativeLayout, since it is cast to one when
 * the binding is built.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class EditclipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout videoviewlayout;

  /**
   * Private, so every instance comes from bind and each argument has already passed its null
   * check.
   */
  private EditclipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
      @NonNull RelativeLayout layout, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerview1, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView txtSave, @NonNull VideoView videoView,
      @NonNull RelativeLayout videoviewlayout) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.layout = layout;
    this.linearLayout = linearLayout;
    this.recyclerview1 = recyclerview1;
    this.toolbarLayout = toolbarLayout;
    this.txtSave = txtSave;
    this.videoView = videoView;
    this.videoviewlayout = videoviewlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditclipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditclipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately after inflating with false, so root is the layout's own root;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.editclip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditclipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ic_back is checked first; ids with underscores, such as toolbar_layout, map to camel-case
      // names, and the id, not the variable name, selects the view.
      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = rootView.findViewById(id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtSave;
      TextView txtSave = rootView.findViewById(id);
      if (txtSave == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // videoviewlayout is checked last, after videoView, so an error naming it means all seven
      // earlier lookups succeeded.
      id = R.id.videoviewlayout;
      RelativeLayout videoviewlayout = rootView.findViewById(id);
      if (videoviewlayout == null) {
        break missingId;
      }

      return new EditclipBinding((RelativeLayout) rootView, icBack, layout, linearLayout,
          recyclerview1, toolbarLayout, txtSave, videoView, videoviewlayout);
    }
    // The readable resource name in the message points to the layout id that no longer matches
    // this class.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
