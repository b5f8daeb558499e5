/*
 * Inflates the item_videoview layout and gathers fourteen of its child views into one immutable
 * holder, so callers reach each view through a typed final field instead of calling findViewById
 * again. Both inflate overloads lead into bind, which looks up every required id and throws if any
 * is absent. Only after all lookups succeed does bind call the private constructor, so every
 * instance has all fields set and fixed. getRoot hands back the ConstraintLayout that contains
 * them.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import giyo.in.ar.R;
import giyo.in.ar.videoEdit.PlayGifView;

public final class ItemVideoviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field shares its name with its type. Where a type is expected, the bare name VideoView
   * resolves to the class; in an expression it means this field, or the local of the same name in
   * bind.
   */
  @NonNull
  public final VideoView VideoView;

  @NonNull
  public final SimpleExoPlayerView exoPlayerView;

  @NonNull
  public final ImageView imgComment;

  @NonNull
  public final PlayGifView imgDisc;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgVideoProfile;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView tvVideoCount;

  @NonNull
  public final TextView tvVideoCreator;

  @NonNull
  public final TextView txtLikes;

  @NonNull
  public final ProgressBar videoProgressBar;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has already
   * checked every argument for null.
   */
  private ItemVideoviewBinding(@NonNull ConstraintLayout rootView, @NonNull VideoView VideoView,
      @NonNull SimpleExoPlayerView exoPlayerView, @NonNull ImageView imgComment,
      @NonNull PlayGifView imgDisc, @NonNull ImageView imgShare, @NonNull ImageView imgVideoProfile,
      @NonNull ImageView ivDelete, @NonNull ImageView ivLike, @NonNull TextView textComment,
      @NonNull TextView textShare, @NonNull TextView tvVideoCount, @NonNull TextView tvVideoCreator,
      @NonNull TextView txtLikes, @NonNull ProgressBar videoProgressBar) {
    this.rootView = rootView;
    this.VideoView = VideoView;
    this.exoPlayerView = exoPlayerView;
    this.imgComment = imgComment;
    this.imgDisc = imgDisc;
    this.imgShare = imgShare;
    this.imgVideoProfile = imgVideoProfile;
    this.ivDelete = ivDelete;
    this.ivLike = ivLike;
    this.textComment = textComment;
    this.textShare = textShare;
    this.tvVideoCount = tvVideoCount;
    this.tvVideoCreator = tvVideoCreator;
    this.txtLikes = txtLikes;
    this.videoProgressBar = videoProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root element's
   * layout_width and layout_height are not applied until the view is added somewhere.
   */
  @NonNull
  public static ItemVideoviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and done below by hand. Inflating with attach set to true
    // would return the parent, and bind must receive the inflated root itself. The parent is still
    // passed so that matching LayoutParams are built.
    View root = inflater.inflate(R.layout.item_videoview, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block is the only route to the throw below. The return inside
    // is reached only when all fourteen lookups succeed.
    missingId: {
      id = R.id.VideoView;
      VideoView VideoView = rootView.findViewById(id);
      if (VideoView == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      SimpleExoPlayerView exoPlayerView = rootView.findViewById(id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.imgComment;
      ImageView imgComment = rootView.findViewById(id);
      if (imgComment == null) {
        break missingId;
      }

      id = R.id.imgDisc;
      PlayGifView imgDisc = rootView.findViewById(id);
      if (imgDisc == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgVideoProfile;
      ImageView imgVideoProfile = rootView.findViewById(id);
      if (imgVideoProfile == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.textComment;
      TextView textComment = rootView.findViewById(id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.textShare;
      TextView textShare = rootView.findViewById(id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.tvVideoCount;
      TextView tvVideoCount = rootView.findViewById(id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.tvVideoCreator;
      TextView tvVideoCreator = rootView.findViewById(id);
      if (tvVideoCreator == null) {
        break missingId;
      }

      id = R.id.txtLikes;
      TextView txtLikes = rootView.findViewById(id);
      if (txtLikes == null) {
        break missingId;
      }

      id = R.id.videoProgressBar;
      ProgressBar videoProgressBar = rootView.findViewById(id);
      if (videoProgressBar == null) {
        break missingId;
      }

      // The cast assumes the passed view is a ConstraintLayout. Any other root type fails with
      // ClassCastException here, even after every child lookup has passed.
      return new ItemVideoviewBinding((ConstraintLayout) rootView, VideoView, exoPlayerView,
          imgComment, imgDisc, imgShare, imgVideoProfile, ivDelete, ivLike, textComment, textShare,
          tvVideoCount, tvVideoCreator, txtLikes, videoProgressBar);
    }
    // id still holds the value from the first lookup that failed, because each break leaves right
    // after its own assignment. Later views are never checked, so each call reports only one
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
