/*
 * Gives typed access to the views of the addsticker layout: two buttons, a back icon, a seek bar
 * with a text view, a video view and the layouts around them. inflate builds the tree from
 * R.layout.addsticker and passes its root to bind. bind looks up ten children by ID and, only if
 * all are found, passes them with the root, cast to RelativeLayout, to the private constructor.
 * The fields are public but final and set only there, so a holder never carries a null reference.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class AddstickerBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind stores its argument here after casting it to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final RelativeLayout buttonlayout;

  @NonNull
  public final ImageView icBack;

  /**
   * Found by its own ID like the other children, separately from the root kept in rootView.
   */
  @NonNull
  public final RelativeLayout rootlayout;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final RelativeLayout seekbarLayout;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView txtVale;

  @NonNull
  public final VideoView videoView;

  /**
   * Called only from bind after every lookup has returned non-null; it copies the references and
   * checks nothing itself.
   */
  private AddstickerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull RelativeLayout buttonlayout, @NonNull ImageView icBack,
      @NonNull RelativeLayout rootlayout, @NonNull SeekBar seekbar,
      @NonNull RelativeLayout seekbarLayout, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView txtVale, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.buttonlayout = buttonlayout;
    this.icBack = icBack;
    this.rootlayout = rootlayout;
    this.seekbar = seekbar;
    this.seekbarLayout = seekbarLayout;
    this.toolbarLayout = toolbarLayout;
    this.txtVale = txtVale;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddstickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddstickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; the
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.addsticker, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddstickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break leaves this block with id set to the ID of the failed lookup, skipping the return
    // and reaching the error lines below.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.buttonlayout;
      RelativeLayout buttonlayout = rootView.findViewById(id);
      if (buttonlayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.rootlayout;
      RelativeLayout rootlayout = rootView.findViewById(id);
      if (rootlayout == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.seekbar_layout;
      RelativeLayout seekbarLayout = rootView.findViewById(id);
      if (seekbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtVale;
      TextView txtVale = rootView.findViewById(id);
      if (txtVale == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all ten lookups, so a root of the wrong type surfaces
      // as ClassCastException, not as the missing-view error.
      return new AddstickerBinding((RelativeLayout) rootView, btnCancel, btnOk, buttonlayout,
          icBack, rootlayout, seekbar, seekbarLayout, toolbarLayout, txtVale, videoView);
    }
    // Example: if btnCancel and btnOk are found but buttonlayout is not, id is R.id.buttonlayout
    // here, and later IDs such as seekbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
