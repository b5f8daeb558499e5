/*
 * Binds the save-and-share screen under a RelativeLayout root. Its children are title and
 * description text fields, three buttons, two switches, preview and close images, a floating share
 * button and a VideoView with its own layout. inflate builds the tree, and bind looks up fifteen
 * children in a fixed order. It returns one holder with every reference filled, or throws for the
 * first absent id. Once construction succeeds, callers read the public final fields, and none of
 * them is null.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import giyo.in.ar.R;

public final class SavesharescreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final EditText edtTitle;

  /**
   * hashtags, post and saveToPhotos are typed as Button. If the layout uses a view of another type
   * for one of these ids, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Button hashtags;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPreview;

  /**
   * Typed as the Material FloatingActionButton, so the view with id img_share must be that class
   * or a subclass, or the lookup in bind fails its cast.
   */
  @NonNull
  public final FloatingActionButton imgShare;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final Button post;

  @NonNull
  public final Button saveToPhotos;

  @NonNull
  public final Switch switchKeepItPublic;

  @NonNull
  public final Switch switchSaveToAlbum;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final ImageView txtHome;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final RelativeLayout videoViewLayout;

  /**
   * The constructor is private, so instances come only from bind, which supplies each argument
   * after its null check.
   */
  private SavesharescreenBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtDescription, @NonNull EditText edtTitle, @NonNull Button hashtags,
      @NonNull ImageView imgClose, @NonNull ImageView imgPreview,
      @NonNull FloatingActionButton imgShare, @NonNull LinearLayout layoutButton,
      @NonNull Button post, @NonNull Button saveToPhotos, @NonNull Switch switchKeepItPublic,
      @NonNull Switch switchSaveToAlbum, @NonNull RelativeLayout toolbarLayout,
      @NonNull ImageView txtHome, @NonNull VideoView videoView,
      @NonNull RelativeLayout videoViewLayout) {
    this.rootView = rootView;
    this.edtDescription = edtDescription;
    this.edtTitle = edtTitle;
    this.hashtags = hashtags;
    this.imgClose = imgClose;
    this.imgPreview = imgPreview;
    this.imgShare = imgShare;
    this.layoutButton = layoutButton;
    this.post = post;
    this.saveToPhotos = saveToPhotos;
    this.switchKeepItPublic = switchKeepItPublic;
    this.switchSaveToAlbum = switchSaveToAlbum;
    this.toolbarLayout = toolbarLayout;
    this.txtHome = txtHome;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SavesharescreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SavesharescreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false resolves layout params from the parent while keeping
    // the returned view the layout root. addView attaches it only on request, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.savesharescreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SavesharescreenBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress. With the order below, a layout missing both post and
    // videoView reports post, because post is checked first and the break skips every later
    // lookup.
    int id;
    missingId: {
      id = R.id.edt_description;
      EditText edtDescription = rootView.findViewById(id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.hashtags;
      Button hashtags = rootView.findViewById(id);
      if (hashtags == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        break missingId;
      }

      id = R.id.img_share;
      // The generic findViewById result is cast at this assignment, so a plain ImageView under
      // img_share throws ClassCastException before the null check runs.
      FloatingActionButton imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.layout_button;
      LinearLayout layoutButton = rootView.findViewById(id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.post;
      Button post = rootView.findViewById(id);
      if (post == null) {
        break missingId;
      }

      id = R.id.save_to_photos;
      Button saveToPhotos = rootView.findViewById(id);
      if (saveToPhotos == null) {
        break missingId;
      }

      id = R.id.switch_keep_it_public;
      Switch switchKeepItPublic = rootView.findViewById(id);
      if (switchKeepItPublic == null) {
        break missingId;
      }

      id = R.id.switch_save_to_album;
      Switch switchSaveToAlbum = rootView.findViewById(id);
      if (switchSaveToAlbum == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtHome;
      ImageView txtHome = rootView.findViewById(id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoViewLayout;
      RelativeLayout videoViewLayout = rootView.findViewById(id);
      if (videoViewLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The root cast comes last, so a wrong root
      // type fails here with ClassCastException, not with the missing-id message.
      return new SavesharescreenBinding((RelativeLayout) rootView, edtDescription, edtTitle,
          hashtags, imgClose, imgPreview, imgShare, layoutButton, post, saveToPhotos,
          switchKeepItPublic, switchSaveToAlbum, toolbarLayout, txtHome, videoView, videoViewLayout);
    }
    // Resolves the failing id to its full package:type/entry name and throws NullPointerException.
    // A caller catching this exception can read which view the layout lacked from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
