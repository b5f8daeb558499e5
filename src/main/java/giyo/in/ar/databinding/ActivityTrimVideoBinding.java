/*
 * Gives typed access to the views of the trim-video screen layout, so callers never look views up
 * themselves. Both inflate overloads build the view tree from R.layout.activity_trim_video and
 * hand its root to bind. bind finds nineteen required children by ID and passes them, with the
 * root, to the private constructor. Every field is final and set once there, so an instance exists
 * only after every lookup has succeeded; a missing child ends binding with a NullPointerException,
 * never a half-filled holder.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.marvhong.videoeffect.GlVideoView;

import giyo.in.ar.R;

public final class ActivityTrimVideoBinding implements ViewBinding {
  /**
   * Private root handed out by getRoot; it is the same view object that was passed to bind, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GlVideoView glsurfaceview;

  @NonNull
  public final HorizontalScrollView hsvEffect;

  @NonNull
  public final LinearLayout idSeekBarLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final LinearLayout llEffectContainer;

  @NonNull
  public final LinearLayout llEffectTab;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTrimContainer;

  @NonNull
  public final LinearLayout llTrimTab;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView videoShootTip;

  @NonNull
  public final RecyclerView videoThumbListview;

  @NonNull
  public final View viewEffectIndicator;

  @NonNull
  public final View viewTrimIndicator;

  /**
   * Private, so instances come only from bind; it stores the references as given and checks
   * nothing, relying on bind having already rejected nulls.
   */
  private ActivityTrimVideoBinding(@NonNull LinearLayout rootView,
      @NonNull GlVideoView glsurfaceview, @NonNull HorizontalScrollView hsvEffect,
      @NonNull LinearLayout idSeekBarLayout, @NonNull ImageView imgBack,
      @NonNull LinearLayout layout, @NonNull RelativeLayout layoutSurfaceView,
      @NonNull LinearLayout llEffectContainer, @NonNull LinearLayout llEffectTab,
      @NonNull LinearLayout llTab, @NonNull LinearLayout llTrimContainer,
      @NonNull LinearLayout llTrimTab, @NonNull ImageView positionIcon, @NonNull TextView title,
      @NonNull RelativeLayout toolbarLayout, @NonNull TextView tvNext,
      @NonNull TextView videoShootTip, @NonNull RecyclerView videoThumbListview,
      @NonNull View viewEffectIndicator, @NonNull View viewTrimIndicator) {
    this.rootView = rootView;
    this.glsurfaceview = glsurfaceview;
    this.hsvEffect = hsvEffect;
    this.idSeekBarLayout = idSeekBarLayout;
    this.imgBack = imgBack;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.llEffectContainer = llEffectContainer;
    this.llEffectTab = llEffectTab;
    this.llTab = llTab;
    this.llTrimContainer = llTrimContainer;
    this.llTrimTab = llTrimTab;
    this.positionIcon = positionIcon;
    this.title = title;
    this.toolbarLayout = toolbarLayout;
    this.tvNext = tvNext;
    this.videoShootTip = videoShootTip;
    this.videoThumbListview = videoThumbListview;
    this.viewEffectIndicator = viewEffectIndicator;
    this.viewTrimIndicator = viewTrimIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root captured at bind time; after the one-argument inflate this view has no
    // parent until the caller adds it somewhere.
    return rootView;
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout parameters from a container, and the false
    // flag keeps that null parent from ever reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root; with true it
    // would return the parent, and bind would run on the wrong view. The parent, if any, only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_trim_video, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly and
    // a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a child is missing the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityTrimVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any break from this labeled block skips the constructor call and falls to the error lines
    // below, with id still holding the ID whose lookup failed.
    missingId: {
      // findViewById searches the root and all its descendants, so a child nested at any depth of
      // the layout is found.
      id = R.id.glsurfaceview;
      GlVideoView glsurfaceview = rootView.findViewById(id);
      if (glsurfaceview == null) {
        break missingId;
      }

      id = R.id.hsv_effect;
      HorizontalScrollView hsvEffect = rootView.findViewById(id);
      if (hsvEffect == null) {
        break missingId;
      }

      id = R.id.id_seekBarLayout;
      LinearLayout idSeekBarLayout = rootView.findViewById(id);
      if (idSeekBarLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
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

      id = R.id.ll_effect_container;
      LinearLayout llEffectContainer = rootView.findViewById(id);
      if (llEffectContainer == null) {
        break missingId;
      }

      id = R.id.ll_effect_tab;
      LinearLayout llEffectTab = rootView.findViewById(id);
      if (llEffectTab == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.ll_trim_container;
      LinearLayout llTrimContainer = rootView.findViewById(id);
      if (llTrimContainer == null) {
        break missingId;
      }

      id = R.id.ll_trim_tab;
      LinearLayout llTrimTab = rootView.findViewById(id);
      if (llTrimTab == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = rootView.findViewById(id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.video_shoot_tip;
      TextView videoShootTip = rootView.findViewById(id);
      if (videoShootTip == null) {
        break missingId;
      }

      id = R.id.video_thumb_listview;
      RecyclerView videoThumbListview = rootView.findViewById(id);
      if (videoThumbListview == null) {
        break missingId;
      }

      id = R.id.view_effect_indicator;
      View viewEffectIndicator = rootView.findViewById(id);
      if (viewEffectIndicator == null) {
        break missingId;
      }

      id = R.id.view_trim_indicator;
      View viewTrimIndicator = rootView.findViewById(id);
      if (viewTrimIndicator == null) {
        break missingId;
      }

      // The cast runs only after all nineteen lookups succeed, so a root that is not a
      // LinearLayout fails with ClassCastException rather than with the missing-view error.
      return new ActivityTrimVideoBinding((LinearLayout) rootView, glsurfaceview, hsvEffect,
          idSeekBarLayout, imgBack, layout, layoutSurfaceView, llEffectContainer, llEffectTab,
          llTab, llTrimContainer, llTrimTab, positionIcon, title, toolbarLayout, tvNext,
          videoShootTip, videoThumbListview, viewEffectIndicator, viewTrimIndicator);
    }
    // getResourceName turns the numeric ID back into its package:type/entry form. For example, if
    // glsurfaceview is found but hsv_effect is not, id is still R.id.hsv_effect here and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the failing one are never looked up, so adding one missing ID can expose the
    // next one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
