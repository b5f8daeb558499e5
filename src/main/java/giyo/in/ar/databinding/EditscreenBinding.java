/*
 * Holds typed references to the views of the editscreen layout, built the same way as
 * Editscreen1Binding. inflate creates the tree, bind resolves seventeen views by ID under the
 * root, and the private constructor stores them. Only bind calls the constructor, and only after
 * all lookups succeed, so no public field of an instance is null. The first absent ID in lookup
 * order is reported in a NullPointerException.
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

public final class EditscreenBinding implements ViewBinding {
  /**
   * The root of the tree, the same object that was passed to bind. It is returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final RelativeLayout musicLayout;

  @NonNull
  public final LinearLayout musicMainLayout;

  @NonNull
  public final RecyclerView recyclerview1;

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

  @NonNull
  public final RelativeLayout videoViewLayout;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private, so instances come only from bind. Values are stored without checks because bind has
   * already ensured each is non-null.
   */
  private EditscreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout editlayout,
      @NonNull ImageView icBack, @NonNull ImageView imgEditSelected,
      @NonNull ImageView imgEditUnSelected, @NonNull ImageView imgMusicSelected,
      @NonNull ImageView imgMusicUnSelected, @NonNull RelativeLayout musicLayout,
      @NonNull LinearLayout musicMainLayout, @NonNull RecyclerView recyclerview1,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextView txtEdit, @NonNull TextView txtMusic,
      @NonNull TextView txtSave, @NonNull VideoView videoView,
      @NonNull RelativeLayout videoViewLayout, @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.editlayout = editlayout;
    this.icBack = icBack;
    this.imgEditSelected = imgEditSelected;
    this.imgEditUnSelected = imgEditUnSelected;
    this.imgMusicSelected = imgMusicSelected;
    this.imgMusicUnSelected = imgMusicUnSelected;
    this.musicLayout = musicLayout;
    this.musicMainLayout = musicMainLayout;
    this.recyclerview1 = recyclerview1;
    this.toolbarLayout = toolbarLayout;
    this.txtEdit = txtEdit;
    this.txtMusic = txtMusic;
    this.txtSave = txtSave;
    this.videoView = videoView;
    this.videoViewLayout = videoViewLayout;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are dropped and nothing is
   * attached.
   */
  @NonNull
  public static EditscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent. When
    // attachToParent is true, addView attaches that root, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.editscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView, including rootView itself, in a fixed order. A view
   * of the wrong class for its typed local throws ClassCastException at assignment, before any
   * null check.
   */
  @NonNull
  public static EditscreenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first view that is missing.
    int id;
    missingId: {
      // id tracks the current lookup so a break leaves it naming the failed view. For example, if
      // everything up to musicLayout exists but musicMainLayout is absent, id ends as
      // R.id.musicMainLayout.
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

      id = R.id.videoViewLayout;
      RelativeLayout videoViewLayout = rootView.findViewById(id);
      if (videoViewLayout == null) {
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

      // The cast to RelativeLayout comes only after all seventeen lookups pass. A root of another
      // class fails here with ClassCastException, not with the missing-view error.
      return new EditscreenBinding((RelativeLayout) rootView, editlayout, icBack, imgEditSelected,
          imgEditUnSelected, imgMusicSelected, imgMusicUnSelected, musicLayout, musicMainLayout,
          recyclerview1, toolbarLayout, txtEdit, txtMusic, txtSave, videoView, videoViewLayout,
          view1, view2);
    }
    // The integer ID is converted to its package:type/entry resource name, so the exception
    // message names the view, such as package:id/videoViewLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
