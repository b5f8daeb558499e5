/*
 * Gives typed, non-null access to the views of the displayvideo layout. Callers either inflate
 * that layout through one of the two inflate methods or pass an already inflated root to bind, and
 * both paths end in bind. bind looks up 38 child ids under the root and stops at the first one
 * that is absent. Otherwise it passes every view it found, with the root cast to RelativeLayout,
 * to the private constructor. The resulting object holds only final references, so it never
 * changes after construction and each field refers to a view inside the tree returned by getRoot.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

/**
 * Instances can only be created through bind, since the constructor is private; a binding is tied
 * to one inflated tree and keeps no other state.
 */
public final class DisplayvideoBinding implements ViewBinding {
  /**
   * The top of the bound tree, returned by getRoot; bind obtains it by casting the view it was
   * given, so the layout root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each RelativeLayout field from here through brightnesslayout is filled by bind from the id of
   * the same name, and bind guarantees none of them is null.
   */
  @NonNull
  public final RelativeLayout AddBorderlayout;

  @NonNull
  public final RelativeLayout AddStickerLayout;

  @NonNull
  public final RelativeLayout ExtactAudioLayout;

  @NonNull
  public final RelativeLayout ExtractImageLayout;

  @NonNull
  public final RelativeLayout FadeImageEffectsLayout;

  @NonNull
  public final RelativeLayout FadeImageEffectsLayout1;

  @NonNull
  public final RelativeLayout FadeVideoEffectsLayout;

  @NonNull
  public final RelativeLayout FastMotionLayout;

  @NonNull
  public final RelativeLayout FlipVideoLayout;

  @NonNull
  public final RelativeLayout MirrorLayout;

  @NonNull
  public final RelativeLayout SlowMotionLayout;

  @NonNull
  public final RelativeLayout brightnesslayout;

  /**
   * Bound from R.id.btnSave and declared as Button, so a view with that id of another type fails
   * with a ClassCastException at the assignment in bind, not when the field is later used.
   */
  @NonNull
  public final Button btnSave;

  /**
   * The five editlayout fields are LinearLayouts, unlike the RelativeLayout containers above; bind
   * looks them up in numeric order right after btnSave.
   */
  @NonNull
  public final LinearLayout editlayout;

  @NonNull
  public final LinearLayout editlayout1;

  @NonNull
  public final LinearLayout editlayout2;

  @NonNull
  public final LinearLayout editlayout3;

  @NonNull
  public final LinearLayout editlayout4;

  /**
   * From here through imgRotation the ids use underscores, so imgEdit is bound from R.id.img_edit
   * and imgMirror1 from R.id.img_mirror1; the id in bind, not the field name, decides which view a
   * field receives.
   */
  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgMirror;

  @NonNull
  public final ImageView imgMirror1;

  @NonNull
  public final ImageView imgMirror2;

  @NonNull
  public final ImageView imgMirror3;

  @NonNull
  public final ImageView imgMirror4;

  @NonNull
  public final ImageView imgMirror5;

  @NonNull
  public final ImageView imgMirror6;

  @NonNull
  public final ImageView imgMirror8;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final ImageView imgReverse;

  @NonNull
  public final ImageView imgReverse1;

  @NonNull
  public final ImageView imgReverse2;

  @NonNull
  public final ImageView imgReverse3;

  @NonNull
  public final ImageView imgRotation;

  /**
   * musicLayout, reverseLayout and toolbarlayout use ids spelled exactly like the field, while
   * rotationLayout maps to R.id.rotation_layout.
   */
  @NonNull
  public final RelativeLayout musicLayout;

  @NonNull
  public final RelativeLayout reverseLayout;

  @NonNull
  public final RelativeLayout rotationLayout;

  @NonNull
  public final RelativeLayout toolbarlayout;

  /**
   * The VideoView is the last view bind checks, so it is only looked up once all 37 views before
   * it have been found.
   */
  @NonNull
  public final VideoView videoView;

  private DisplayvideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout AddBorderlayout, @NonNull RelativeLayout AddStickerLayout,
      @NonNull RelativeLayout ExtactAudioLayout, @NonNull RelativeLayout ExtractImageLayout,
      @NonNull RelativeLayout FadeImageEffectsLayout,
      @NonNull RelativeLayout FadeImageEffectsLayout1,
      @NonNull RelativeLayout FadeVideoEffectsLayout, @NonNull RelativeLayout FastMotionLayout,
      @NonNull RelativeLayout FlipVideoLayout, @NonNull RelativeLayout MirrorLayout,
      @NonNull RelativeLayout SlowMotionLayout, @NonNull RelativeLayout brightnesslayout,
      @NonNull Button btnSave, @NonNull LinearLayout editlayout, @NonNull LinearLayout editlayout1,
      @NonNull LinearLayout editlayout2, @NonNull LinearLayout editlayout3,
      @NonNull LinearLayout editlayout4, @NonNull ImageView imgEdit, @NonNull ImageView imgMirror,
      @NonNull ImageView imgMirror1, @NonNull ImageView imgMirror2, @NonNull ImageView imgMirror3,
      @NonNull ImageView imgMirror4, @NonNull ImageView imgMirror5, @NonNull ImageView imgMirror6,
      @NonNull ImageView imgMirror8, @NonNull ImageView imgMusic, @NonNull ImageView imgReverse,
      @NonNull ImageView imgReverse1, @NonNull ImageView imgReverse2,
      @NonNull ImageView imgReverse3, @NonNull ImageView imgRotation,
      @NonNull RelativeLayout musicLayout, @NonNull RelativeLayout reverseLayout,
      @NonNull RelativeLayout rotationLayout, @NonNull RelativeLayout toolbarlayout,
      @NonNull VideoView videoView) {
    // Each assignment stores the same view object bind found; nothing is configured here, so the
    // views keep whatever attributes the inflated layout gave them.
    this.rootView = rootView;
    this.AddBorderlayout = AddBorderlayout;
    this.AddStickerLayout = AddStickerLayout;
    this.ExtactAudioLayout = ExtactAudioLayout;
    this.ExtractImageLayout = ExtractImageLayout;
    this.FadeImageEffectsLayout = FadeImageEffectsLayout;
    this.FadeImageEffectsLayout1 = FadeImageEffectsLayout1;
    this.FadeVideoEffectsLayout = FadeVideoEffectsLayout;
    this.FastMotionLayout = FastMotionLayout;
    this.FlipVideoLayout = FlipVideoLayout;
    this.MirrorLayout = MirrorLayout;
    this.SlowMotionLayout = SlowMotionLayout;
    this.brightnesslayout = brightnesslayout;
    this.btnSave = btnSave;
    this.editlayout = editlayout;
    this.editlayout1 = editlayout1;
    this.editlayout2 = editlayout2;
    this.editlayout3 = editlayout3;
    this.editlayout4 = editlayout4;
    this.imgEdit = imgEdit;
    this.imgMirror = imgMirror;
    this.imgMirror1 = imgMirror1;
    this.imgMirror2 = imgMirror2;
    this.imgMirror3 = imgMirror3;
    this.imgMirror4 = imgMirror4;
    this.imgMirror5 = imgMirror5;
    this.imgMirror6 = imgMirror6;
    this.imgMirror8 = imgMirror8;
    this.imgMusic = imgMusic;
    this.imgReverse = imgReverse;
    this.imgReverse1 = imgReverse1;
    this.imgReverse2 = imgReverse2;
    this.imgReverse3 = imgReverse3;
    this.imgRotation = imgRotation;
    this.musicLayout = musicLayout;
    this.reverseLayout = reverseLayout;
    this.rotationLayout = rotationLayout;
    this.toolbarlayout = toolbarlayout;
    this.videoView = videoView;
  }

  /**
   * Returns the same RelativeLayout that bind received; this is the view to place on screen when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no parent supplies layout parameters for the
   * root and the caller must place it.
   */
  @NonNull
  public static DisplayvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls addView on it directly. With attachToParent false, parent may be null and is used only
   * during inflation.
   */
  @NonNull
  public static DisplayvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the inflater returns the layout's own
    // root rather than the parent, while the parent still supplies layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.displayvideo, parent, false);
    // The root becomes a child of parent before bind runs, but bind searches only from root
    // downward, so the parent's other children are never matched.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after attaching, the root stays added to parent even though no binding
    // is returned.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere: the view's subtree must hold all 38 ids and the view
   * itself must be a RelativeLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DisplayvideoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id just tried
    // and can name it in the exception.
    int id;
    // The labeled block gives every failed lookup a single exit: any break skips the constructor
    // call and falls through to the throw below, so all lookups must stay inside it.
    missingId: {
      // Each step sets id before calling findViewById, which searches rootView and its
      // descendants; setting id first lets the error name the exact view.
      id = R.id.AddBorderlayout;
      RelativeLayout AddBorderlayout = rootView.findViewById(id);
      // Checks run in declaration order and stop at the first null, so when several views are
      // absent only the earliest is reported; for example, if both btnSave and videoView are
      // missing, the message names btnSave.
      if (AddBorderlayout == null) {
        break missingId;
      }

      id = R.id.AddStickerLayout;
      RelativeLayout AddStickerLayout = rootView.findViewById(id);
      if (AddStickerLayout == null) {
        break missingId;
      }

      id = R.id.ExtactAudioLayout;
      RelativeLayout ExtactAudioLayout = rootView.findViewById(id);
      if (ExtactAudioLayout == null) {
        break missingId;
      }

      id = R.id.ExtractImageLayout;
      RelativeLayout ExtractImageLayout = rootView.findViewById(id);
      if (ExtractImageLayout == null) {
        break missingId;
      }

      id = R.id.FadeImageEffectsLayout;
      RelativeLayout FadeImageEffectsLayout = rootView.findViewById(id);
      if (FadeImageEffectsLayout == null) {
        break missingId;
      }

      id = R.id.FadeImageEffectsLayout1;
      RelativeLayout FadeImageEffectsLayout1 = rootView.findViewById(id);
      if (FadeImageEffectsLayout1 == null) {
        break missingId;
      }

      id = R.id.FadeVideoEffectsLayout;
      RelativeLayout FadeVideoEffectsLayout = rootView.findViewById(id);
      if (FadeVideoEffectsLayout == null) {
        break missingId;
      }

      id = R.id.FastMotionLayout;
      RelativeLayout FastMotionLayout = rootView.findViewById(id);
      if (FastMotionLayout == null) {
        break missingId;
      }

      id = R.id.FlipVideoLayout;
      RelativeLayout FlipVideoLayout = rootView.findViewById(id);
      if (FlipVideoLayout == null) {
        break missingId;
      }

      id = R.id.MirrorLayout;
      RelativeLayout MirrorLayout = rootView.findViewById(id);
      if (MirrorLayout == null) {
        break missingId;
      }

      id = R.id.SlowMotionLayout;
      RelativeLayout SlowMotionLayout = rootView.findViewById(id);
      if (SlowMotionLayout == null) {
        break missingId;
      }

      id = R.id.brightnesslayout;
      RelativeLayout brightnesslayout = rootView.findViewById(id);
      if (brightnesslayout == null) {
        break missingId;
      }

      // btnSave is the thirteenth check, so reaching it means all twelve RelativeLayout lookups
      // above succeeded.
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editlayout;
      LinearLayout editlayout = rootView.findViewById(id);
      if (editlayout == null) {
        break missingId;
      }

      id = R.id.editlayout1;
      LinearLayout editlayout1 = rootView.findViewById(id);
      if (editlayout1 == null) {
        break missingId;
      }

      id = R.id.editlayout2;
      LinearLayout editlayout2 = rootView.findViewById(id);
      if (editlayout2 == null) {
        break missingId;
      }

      id = R.id.editlayout3;
      LinearLayout editlayout3 = rootView.findViewById(id);
      if (editlayout3 == null) {
        break missingId;
      }

      id = R.id.editlayout4;
      LinearLayout editlayout4 = rootView.findViewById(id);
      if (editlayout4 == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_mirror;
      ImageView imgMirror = rootView.findViewById(id);
      if (imgMirror == null) {
        break missingId;
      }

      id = R.id.img_mirror1;
      ImageView imgMirror1 = rootView.findViewById(id);
      if (imgMirror1 == null) {
        break missingId;
      }

      id = R.id.img_mirror2;
      ImageView imgMirror2 = rootView.findViewById(id);
      if (imgMirror2 == null) {
        break missingId;
      }

      id = R.id.img_mirror3;
      ImageView imgMirror3 = rootView.findViewById(id);
      if (imgMirror3 == null) {
        break missingId;
      }

      id = R.id.img_mirror4;
      ImageView imgMirror4 = rootView.findViewById(id);
      if (imgMirror4 == null) {
        break missingId;
      }

      id = R.id.img_mirror5;
      ImageView imgMirror5 = rootView.findViewById(id);
      if (imgMirror5 == null) {
        break missingId;
      }

      id = R.id.img_mirror6;
      ImageView imgMirror6 = rootView.findViewById(id);
      if (imgMirror6 == null) {
        break missingId;
      }

      id = R.id.img_mirror8;
      ImageView imgMirror8 = rootView.findViewById(id);
      if (imgMirror8 == null) {
        break missingId;
      }

      id = R.id.img_music;
      ImageView imgMusic = rootView.findViewById(id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.img_reverse;
      ImageView imgReverse = rootView.findViewById(id);
      if (imgReverse == null) {
        break missingId;
      }

      id = R.id.img_reverse1;
      ImageView imgReverse1 = rootView.findViewById(id);
      if (imgReverse1 == null) {
        break missingId;
      }

      id = R.id.img_reverse2;
      ImageView imgReverse2 = rootView.findViewById(id);
      if (imgReverse2 == null) {
        break missingId;
      }

      id = R.id.img_reverse3;
      ImageView imgReverse3 = rootView.findViewById(id);
      if (imgReverse3 == null) {
        break missingId;
      }

      id = R.id.img_rotation;
      ImageView imgRotation = rootView.findViewById(id);
      if (imgRotation == null) {
        break missingId;
      }

      id = R.id.musicLayout;
      RelativeLayout musicLayout = rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.reverseLayout;
      RelativeLayout reverseLayout = rootView.findViewById(id);
      if (reverseLayout == null) {
        break missingId;
      }

      // Here the id spelling differs from the local name; if the layout renames this view, this id
      // must change, not the variable.
      id = R.id.rotation_layout;
      RelativeLayout rotationLayout = rootView.findViewById(id);
      if (rotationLayout == null) {
        break missingId;
      }

      id = R.id.toolbarlayout;
      RelativeLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all 38 lookups returned a view; the cast assumes the root itself is a
      // RelativeLayout.
      return new DisplayvideoBinding((RelativeLayout) rootView, AddBorderlayout, AddStickerLayout,
          ExtactAudioLayout, ExtractImageLayout, FadeImageEffectsLayout, FadeImageEffectsLayout1,
          FadeVideoEffectsLayout, FastMotionLayout, FlipVideoLayout, MirrorLayout,
          SlowMotionLayout, brightnesslayout, btnSave, editlayout, editlayout1, editlayout2,
          editlayout3, editlayout4, imgEdit, imgMirror, imgMirror1, imgMirror2, imgMirror3,
          imgMirror4, imgMirror5, imgMirror6, imgMirror8, imgMusic, imgReverse, imgReverse1,
          imgReverse2, imgReverse3, imgRotation, musicLayout, reverseLayout, rotationLayout,
          toolbarlayout, videoView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // something like id/btnSave instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with that name appended, which is how a mismatch between
    // this class and the layout shows up at runtime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
