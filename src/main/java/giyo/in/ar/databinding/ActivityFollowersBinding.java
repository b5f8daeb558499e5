/*
 * Declares the data-binding base for the followers screen, exposing its back icon, followers
 * RecyclerView and title view. All six static entry points resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_followers layout id.
 * The framework then returns the concrete subclass registered for that layout. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so most callers only
 * choose between inflating a new tree and binding an existing one.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import giyo.in.ar.R;

public abstract class ActivityFollowersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerviewFollowers;

  @NonNull
  public final TextView tvTitle;

  /**
   * Protected because instances come from the framework's layout lookup; the local field count
   * tells ViewDataBinding how many observable fields it must track.
   */
  protected ActivityFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView recyclerviewFollowers, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.recyclerviewFollowers = recyclerviewFollowers;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching is decided by attachToRoot inside inflateInternal, so a true value needs a
    // non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowersBinding>inflateInternal(inflater, R.layout.activity_followers, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree gets no parent layout params and stays
    // detached.
    return ViewDataBinding.<ActivityFollowersBinding>inflateInternal(inflater, R.layout.activity_followers, null, false, component);
  }

  public static ActivityFollowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityFollowersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the framework picks the subclass from the layout id passed here.
    return (ActivityFollowersBinding)bind(component, view, R.layout.activity_followers);
  }
}
