/*
 * Holds typed references to the views of the editscreen1 layout so callers can reach them without
 * repeated lookups. The two inflate methods build the view tree from that layout and hand its root
 * to bind. bind finds twenty-eight views by ID under that root and passes them, with the root cast
 * to RelativeLayout, to the private constructor. The constructor is reached only after every
 * lookup returned non-null, so each public field of a returned binding is non-null. A missing view
 * stops binding with a NullPointerException naming the first absent ID in lookup order.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;
import giyo.in.ar.ffmpeg.widget.MotionView;

public final class Editscreen1Binding implements ViewBinding {
  /**
   * The root of the tree, the same object that was passed to bind. It is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton apply;

  @NonNull
  public final RelativeLayout editlayout;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView imgEditSelected;

  @NonNull
  public final ImageView imgEditUnSelected;

  @NonNull
  public final ImageView imgMusicSelected;

  @NonNull
  public final ImageView imgMusicUnSelected;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout mainMotionTextEntityEditPanel;

  @NonNull
  public final MotionView mainMotionView;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final RelativeLayout musicLayout;

  @NonNull
  public final LinearLayout musicMainLayout;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final AppCompatButton selectSticker;

  @NonNull
  public final ImageButton textEntityColorChange;

  @NonNull
  public final ImageButton textEntityEdit;

  @NonNull
  public final ImageButton textEntityFontChange;

  @NonNull
  public final ImageButton textEntityFontSizeDecrease;

  @NonNull
  public final ImageButton textEntityFontSizeIncrease;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtMusic;

  @NonNull
  public final TextView txtSave;

  @NonNull
  public final VideoView videoView;

  /**
   * view1 and view2 are bound as plain View, so any view class under those IDs is accepted without
   * a cast failure.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores the
   * references as given and checks nothing itself, relying on bind having already rejected every
   * null.
   */
  private Editscreen1Binding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton apply,
      @NonNull RelativeLayout editlayout, @NonNull ImageView icBack,
      @NonNull ImageView imgEditSelected, @NonNull ImageView imgEditUnSelected,
      @NonNull ImageView imgMusicSelected, @NonNull ImageView imgMusicUnSelected,
      @NonNull LinearLayout layout, @NonNull RelativeLayout layoutSurfaceView,
      @NonNull LinearLayout mainMotionTextEntityEditPanel, @NonNull MotionView mainMotionView,
      @NonNull RelativeLayout mainlayout, @NonNull RelativeLayout musicLayout,
      @NonNull LinearLayout musicMainLayout, @NonNull RecyclerView recyclerview1,
      @NonNull AppCompatButton selectSticker, @NonNull ImageButton textEntityColorChange,
      @NonNull ImageButton textEntityEdit, @NonNull ImageButton textEntityFontChange,
      @NonNull ImageButton textEntityFontSizeDecrease,
      @NonNull ImageButton textEntityFontSizeIncrease, @NonNull RelativeLayout toolbarLayout,
      @NonNull TextView txtEdit, @NonNull TextView txtMusic, @NonNull TextView txtSave,
      @NonNull VideoView videoView, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.apply = apply;
    this.editlayout = editlayout;
    this.icBack = icBack;
    this.imgEditSelected = imgEditSelected;
    this.imgEditUnSelected = imgEditUnSelected;
    this.imgMusicSelected = imgMusicSelected;
    this.imgMusicUnSelected = imgMusicUnSelected;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.mainMotionTextEntityEditPanel = mainMotionTextEntityEditPanel;
    this.mainMotionView = mainMotionView;
    this.mainlayout = mainlayout;
    this.musicLayout = musicLayout;
    this.musicMainLayout = musicMainLayout;
    this.recyclerview1 = recyclerview1;
    this.selectSticker = selectSticker;
    this.textEntityColorChange = textEntityColorChange;
    this.textEntityEdit = textEntityEdit;
    this.textEntityFontChange = textEntityFontChange;
    this.textEntityFontSizeDecrease = textEntityFontSizeDecrease;
    this.textEntityFontSizeIncrease = textEntityFontSizeIncrease;
    this.toolbarLayout = toolbarLayout;
    this.txtEdit = txtEdit;
    this.txtMusic = txtMusic;
    this.txtSave = txtSave;
    this.videoView = videoView;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the same RelativeLayout instance on every call; no new view is created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters are not applied
   * and the caller must position the returned root itself.
   */
  @NonNull
  public static Editscreen1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the inflater uses parent only to build layout params and
   * always returns the layout root, not the parent. That keeps the argument to bind correct, and
   * the root is added by hand when attachToParent is true. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static Editscreen1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.editscreen1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception is thrown while
    // the root is already attached to parent.
    return bind(root);
  }

  /**
   * Looks up every required ID under rootView in a fixed order, and findViewById also matches
   * rootView itself. Each assignment to a typed local casts the result. A view of the wrong class
   * under an ID therefore throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static Editscreen1Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed. For
      // example, if apply and editlayout exist but ic_back does not, the third check breaks with
      // id equal to R.id.ic_back.
      id = R.id.apply;
      AppCompatButton apply = rootView.findViewById(id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.editlayout;
      RelativeLayout editlayout = rootView.findViewById(id);
      if (editlayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.imgEditSelected;
      ImageView imgEditSelected = rootView.findViewById(id);
      if (imgEditSelected == null) {
        break missingId;
      }

      id = R.id.imgEditUnSelected;
      ImageView imgEditUnSelected = rootView.findViewById(id);
      if (imgEditUnSelected == null) {
        break missingId;
      }

      id = R.id.imgMusicSelected;
      ImageView imgMusicSelected = rootView.findViewById(id);
      if (imgMusicSelected == null) {
        break missingId;
      }

      id = R.id.imgMusicUnSelected;
      ImageView imgMusicUnSelected = rootView.findViewById(id);
      if (imgMusicUnSelected == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = rootView.findViewById(id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.main_motion_text_entity_edit_panel;
      LinearLayout mainMotionTextEntityEditPanel = rootView.findViewById(id);
      if (mainMotionTextEntityEditPanel == null) {
        break missingId;
      }

      id = R.id.main_motion_view;
      MotionView mainMotionView = rootView.findViewById(id);
      if (mainMotionView == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      RelativeLayout mainlayout = rootView.findViewById(id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.musicLayout;
      RelativeLayout musicLayout = rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.musicMainLayout;
      LinearLayout musicMainLayout = rootView.findViewById(id);
      if (musicMainLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = rootView.findViewById(id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.select_sticker;
      AppCompatButton selectSticker = rootView.findViewById(id);
      if (selectSticker == null) {
        break missingId;
      }

      id = R.id.text_entity_color_change;
      ImageButton textEntityColorChange = rootView.findViewById(id);
      if (textEntityColorChange == null) {
        break missingId;
      }

      id = R.id.text_entity_edit;
      ImageButton textEntityEdit = rootView.findViewById(id);
      if (textEntityEdit == null) {
        break missingId;
      }

      id = R.id.text_entity_font_change;
      ImageButton textEntityFontChange = rootView.findViewById(id);
      if (textEntityFontChange == null) {
        break missingId;
      }

      id = R.id.text_entity_font_size_decrease;
      ImageButton textEntityFontSizeDecrease = rootView.findViewById(id);
      if (textEntityFontSizeDecrease == null) {
        break missingId;
      }

      id = R.id.text_entity_font_size_increase;
      ImageButton textEntityFontSizeIncrease = rootView.findViewById(id);
      if (textEntityFontSizeIncrease == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = rootView.findViewById(id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtMusic;
      TextView txtMusic = rootView.findViewById(id);
      if (txtMusic == null) {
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

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. The root is cast to RelativeLayout
      // only here, after the lookups. A root of another class passes every check and then throws
      // ClassCastException.
      return new Editscreen1Binding((RelativeLayout) rootView, apply, editlayout, icBack,
          imgEditSelected, imgEditUnSelected, imgMusicSelected, imgMusicUnSelected, layout,
          layoutSurfaceView, mainMotionTextEntityEditPanel, mainMotionView, mainlayout, musicLayout,
          musicMainLayout, recyclerview1, selectSticker, textEntityColorChange, textEntityEdit,
          textEntityFontChange, textEntityFontSizeDecrease, textEntityFontSizeIncrease,
          toolbarLayout, txtEdit, txtMusic, txtSave, videoView, view1, view2);
    }
    // getResourceName turns the integer ID back into its package:type/entry name. The message
    // therefore reads like "Missing required view with ID: package:id/ic_back" instead of showing
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
