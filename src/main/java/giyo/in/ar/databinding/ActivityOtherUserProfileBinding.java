// Stands in for the class the Android Gradle plugin's data binding generates from
// res/layout/activity_other_user_profile.xml (another user's profile screen).
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import giyo.in.ar.R;

/**
 * Abstract binding for activity_other_user_profile that exposes its fourteen views. The concrete
 * class supplies the actual views, and each field is fixed once at construction.
 */
public abstract class ActivityOtherUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutFollowers;

  @NonNull
  public final LinearLayout layoutFollowing;

  @NonNull
  public final LinearLayout layoutPosts;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerViewVideo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutVideo;

  @NonNull
  public final TextView txtFollowUnFollow;

  @NonNull
  public final TextView txtFollowers;

  @NonNull
  public final TextView txtFollowing;

  @NonNull
  public final TextView txtPost;

  @NonNull
  public final TextView txtUserBio;

  @NonNull
  public final TextView txtUserName;

  /**
   * The component, root and local field count pass straight to ViewDataBinding. The fourteen views
   * then follow in field-name order, and the subclass maps its binding slots onto that order, so
   * the two must change together.
   */
  protected ActivityOtherUserProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgProfile, ImageView ivBack, LinearLayout layoutFollowers,
      LinearLayout layoutFollowing, LinearLayout layoutPosts, TextView noData,
      RecyclerView recyclerViewVideo, SwipeRefreshLayout swipeRefreshLayoutVideo,
      TextView txtFollowUnFollow, TextView txtFollowers, TextView txtFollowing, TextView txtPost,
      TextView txtUserBio, TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.ivBack = ivBack;
    this.layoutFollowers = layoutFollowers;
    this.layoutFollowing = layoutFollowing;
    this.layoutPosts = layoutPosts;
    this.noData = noData;
    this.recyclerViewVideo = recyclerViewVideo;
    this.swipeRefreshLayoutVideo = swipeRefreshLayoutVideo;
    this.txtFollowUnFollow = txtFollowUnFollow;
    this.txtFollowers = txtFollowers;
    this.txtFollowing = txtFollowing;
    this.txtPost = txtPost;
    this.txtUserBio = txtUserBio;
    this.txtUserName = txtUserName;
  }

  /**
   * Inflates activity_other_user_profile with the component set as DataBindingUtil's default. root
   * and attachToRoot work as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with this layout id. This one lets the caller
   * pass a component of its own.
   */
  @Deprecated
  @NonNull
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherUserProfileBinding>inflateInternal(inflater, R.layout.activity_other_user_profile, root, attachToRoot, component);
  }

  /**
   * With no parent given, the call goes through the component overload with a null root and
   * attachToRoot false. The result is therefore unattached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtherUserProfileBinding>inflateInternal(inflater, R.layout.activity_other_user_profile, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout, such as one returned by setContentView.
   */
  public static ActivityOtherUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityOtherUserProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind reaches DataBinderMapperImpl.getDataBinder, which throws unless the
    // root carries the tag "layout/activity_other_user_profile_0". The cast relies on that mapper
    // returning ActivityOtherUserProfileBindingImpl.
    return (ActivityOtherUserProfileBinding)bind(component, view, R.layout.activity_other_user_profile);
  }
}
