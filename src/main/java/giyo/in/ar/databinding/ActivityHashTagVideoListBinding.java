/*
 * Declares the data-binding base for the hashtag video list screen. It exposes the back icon,
 * title, swipe-to-refresh container, video RecyclerView and a no-data text view. Every inflate and
 * bind overload passes the activity_hash_tag_video_list layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The framework returns the concrete
 * subclass for that layout. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(), so callers only choose between inflating a new view tree
 * and binding one that already exists.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import giyo.in.ar.R;

public abstract class ActivityHashTagVideoListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutVideo;

  @NonNull
  public final AppCompatTextView textNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected because the framework creates the concrete subclass; the views arrive already found,
   * so this constructor only stores them.
   */
  protected ActivityHashTagVideoListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RecyclerView recyclerViewVideo,
      SwipeRefreshLayout swipeRefreshLayoutVideo, AppCompatTextView textNoData, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerViewVideo = recyclerViewVideo;
    this.swipeRefreshLayoutVideo = swipeRefreshLayoutVideo;
    this.textNoData = textNoData;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityHashTagVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal performs the attach when attachToRoot is true, which therefore needs a
    // non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHashTagVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHashTagVideoListBinding>inflateInternal(inflater, R.layout.activity_hash_tag_video_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHashTagVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHashTagVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, leaving the tree detached and without parent layout params.
    return ViewDataBinding.<ActivityHashTagVideoListBinding>inflateInternal(inflater, R.layout.activity_hash_tag_video_list, null, false, component);
  }

  public static ActivityHashTagVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityHashTagVideoListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is sound because the framework chooses the subclass from the same layout id.
    return (ActivityHashTagVideoListBinding)bind(component, view, R.layout.activity_hash_tag_video_list);
  }
}
