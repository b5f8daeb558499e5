// Stands in for the class the Android Gradle plugin's data binding generates from
// res/layout/dialog_comments.xml (the comments sheet of the feed).
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import giyo.in.ar.R;

/**
 * Abstract binding for dialog_comments that exposes its seven views. The concrete class supplies
 * the actual views, and each field is fixed once at construction.
 */
public abstract class DialogCommentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText etAddComments;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerviewComments;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtPost;

  /**
   * The views arrive in field-name order, close first and txtPost last, and the subclass maps its
   * binding slots onto that order. Reordering the parameters means reordering the subclass's casts
   * too.
   */
  protected DialogCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, EditText etAddComments, ImageView imgProfile, TextView noData,
      RecyclerView recyclerviewComments, TextView textTitle, TextView txtPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.etAddComments = etAddComments;
    this.imgProfile = imgProfile;
    this.noData = noData;
    this.recyclerviewComments = recyclerviewComments;
    this.textTitle = textTitle;
    this.txtPost = txtPost;
  }

  /**
   * Inflates dialog_comments with DataBindingUtil's default component. Every overload ends in
   * inflateInternal with this layout id.
   */
  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommentsBinding>inflateInternal(inflater, R.layout.dialog_comments, root, attachToRoot, component);
  }

  /**
   * With no parent, the result is left unattached and gets no layout params from a container.
   */
  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommentsBinding>inflateInternal(inflater, R.layout.dialog_comments, null, false, component);
  }

  /**
   * The deprecated form below goes through ViewDataBinding.bind to
   * DataBinderMapperImpl.getDataBinder, which throws unless the root tag is
   * "layout/dialog_comments_0". The cast relies on that mapper returning
   * DialogCommentsBindingImpl.
   */
  public static DialogCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentsBinding)bind(component, view, R.layout.dialog_comments);
  }
}
