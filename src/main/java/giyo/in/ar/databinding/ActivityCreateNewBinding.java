/*
 * Declares typed view references for the data-binding layout activity_create_new, plus the static
 * entry points that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_create_new, and both bind overloads end in ViewDataBinding.bind with the
 * same layout id. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). The class is abstract: ActivityCreateNewBindingImpl
 * extends it, supplies the constructor arguments and handles rebinding, while this class only
 * stores the views.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.omega.animatedtext.AnimatedTextView;

import giyo.in.ar.R;

/**
 * Fields are assigned once in the constructor and never reassigned, so each reference stays tied
 * to the tree it was bound from; a new tree needs a new instance.
 */
public abstract class ActivityCreateNewBinding extends ViewDataBinding {
  /**
   * The declared type must match the view class used in the layout, because the subclass casts
   * each mapped view to exactly these types.
   */
  @NonNull
  public final AnimatedTextView downloadObject;

  @NonNull
  public final EditText edtText;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ExtendedFloatingActionButton fab1;

  @NonNull
  public final ExtendedFloatingActionButton fab2;

  @NonNull
  public final ExtendedFloatingActionButton fab3;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivFloat;

  @NonNull
  public final ImageView ivFont;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final RelativeLayout layoutAr;

  @NonNull
  public final RelativeLayout layoutText;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LinearLayout llCloseSettings;

  @NonNull
  public final LinearLayout llCloseText;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llDone;

  @NonNull
  public final LinearLayout llFont;

  /**
   * llHeader is a RelativeLayout even though the other ll-prefixed fields are LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llHeader;

  @NonNull
  public final LinearLayout llMic;

  @NonNull
  public final LinearLayout llObjectActions;

  @NonNull
  public final LinearLayout llPrevNext;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final ImageView onOffFlashlight;

  /**
   * Two different widgets: progress is a platform ProgressBar and progressBar is a DonutProgress,
   * so the names do not follow their types.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final DonutProgress progressBar;

  @NonNull
  public final RelativeLayout rlAddText;

  @NonNull
  public final RelativeLayout rlFlashLight;

  @NonNull
  public final RelativeLayout rlOptions;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final RecyclerView rvFont;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvMic;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  @NonNull
  public final TextView txtDone;

  /**
   * Protected, so only subclasses construct it. Views are matched to fields by argument position,
   * so two arguments of the same type swapped by a subclass still compile but bind the wrong
   * views.
   */
  protected ActivityCreateNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatedTextView downloadObject, EditText edtText, ExtendedFloatingActionButton fab,
      ExtendedFloatingActionButton fab1, ExtendedFloatingActionButton fab2,
      ExtendedFloatingActionButton fab3, LinearLayout footer, ImageView ivBack, ImageView ivClose,
      ImageView ivCopy, ImageView ivDelete, ImageView ivFloat, ImageView ivFont, ImageView ivMic,
      ImageView ivRecord, ImageView ivScreenshot, RelativeLayout layoutAr,
      RelativeLayout layoutText, LinearLayout llClose, LinearLayout llCloseSettings,
      LinearLayout llCloseText, LinearLayout llColor, LinearLayout llDone, LinearLayout llFont,
      RelativeLayout llHeader, LinearLayout llMic, LinearLayout llObjectActions,
      LinearLayout llPrevNext, LinearLayout llReset, LinearLayout llShare,
      ImageView onOffFlashlight, ProgressBar progress, DonutProgress progressBar,
      RelativeLayout rlAddText, RelativeLayout rlFlashLight, RelativeLayout rlOptions,
      RelativeLayout rlSettings, RecyclerView rvColors, RecyclerView rvFont, TextView tvFont,
      TextView tvMic, TextView tvNext, TextView tvPrevious, TextView txtDone) {
    // _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks;
    // ActivityCreateNewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadObject = downloadObject;
    this.edtText = edtText;
    this.fab = fab;
    this.fab1 = fab1;
    this.fab2 = fab2;
    this.fab3 = fab3;
    this.footer = footer;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCopy = ivCopy;
    this.ivDelete = ivDelete;
    this.ivFloat = ivFloat;
    this.ivFont = ivFont;
    this.ivMic = ivMic;
    this.ivRecord = ivRecord;
    this.ivScreenshot = ivScreenshot;
    this.layoutAr = layoutAr;
    this.layoutText = layoutText;
    this.llClose = llClose;
    this.llCloseSettings = llCloseSettings;
    this.llCloseText = llCloseText;
    this.llColor = llColor;
    this.llDone = llDone;
    this.llFont = llFont;
    this.llHeader = llHeader;
    this.llMic = llMic;
    this.llObjectActions = llObjectActions;
    this.llPrevNext = llPrevNext;
    this.llReset = llReset;
    this.llShare = llShare;
    this.onOffFlashlight = onOffFlashlight;
    this.progress = progress;
    this.progressBar = progressBar;
    this.rlAddText = rlAddText;
    this.rlFlashLight = rlFlashLight;
    this.rlOptions = rlOptions;
    this.rlSettings = rlSettings;
    this.rvColors = rvColors;
    this.rvFont = rvFont;
    this.tvFont = tvFont;
    this.tvMic = tvMic;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
    this.txtDone = txtDone;
  }

  @NonNull
  public static ActivityCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument inflate with no parent, so the root is not attached and gets no
    // parent-derived LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through to inflateInternal unchanged, unlike the view-binding classes
    // in this package that inflate detached and add the view afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return ActivityCreateNewBinding without a
    // cast, and the layout id tells the data-binding runtime which binding to build.
    return ViewDataBinding.<ActivityCreateNewBinding>inflateInternal(inflater, R.layout.activity_create_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, using the caller's component instead of the default one.
    return ViewDataBinding.<ActivityCreateNewBinding>inflateInternal(inflater, R.layout.activity_create_new, null, false, component);
  }

  public static ActivityCreateNewBinding bind(@NonNull View view) {
    // Binds an already inflated view tree, such as one set as an activity's content, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so this cast assumes the view tree came from
    // activity_create_new, the layout id passed alongside it.
    return (ActivityCreateNewBinding)bind(component, view, R.layout.activity_create_new);
  }
}
