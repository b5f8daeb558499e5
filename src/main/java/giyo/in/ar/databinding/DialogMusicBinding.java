/*
 * Declares typed fields for the dialog_music views and the static factories that build them
 * through the data binding library. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.dialog_music, and the
 * result is cast to this type. The fields are filled through the protected constructor by the
 * concrete subclass the library creates for this layout. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so they behave like the deprecated overloads called
 * with that default.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import giyo.in.ar.R;

public abstract class DialogMusicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView close;

  @NonNull
  public final AutoCompleteTextView etSearch;

  @NonNull
  public final ImageView imgFragmentSearch;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RecyclerView trendingList;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged, and the
   * remaining arguments fill the public view fields one for one. The subclass shown passes zero
   * for the field count.
   */
  protected DialogMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, ImageView close, AutoCompleteTextView etSearch,
      ImageView imgFragmentSearch, ConstraintLayout llHeader, LinearLayout llSearch,
      TextView textView, TextView textView3, TextView textView4, RecyclerView trendingList,
      View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    this.close = close;
    this.etSearch = etSearch;
    this.imgFragmentSearch = imgFragmentSearch;
    this.llHeader = llHeader;
    this.llSearch = llSearch;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.trendingList = trendingList;
    this.view3 = view3;
    this.view4 = view4;
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, this goes through the component overload that inflates detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null only when attachToRoot is false, because attaching needs a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The library picks the binding class from the layout id, and the cast fails if that class is
    // not a DialogMusicBinding.
    return (DialogMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_music, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attach false leaves the root unattached and without parent layout params.
    return (DialogMusicBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_music, null, false, bindingComponent);
  }

  public static DialogMusicBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from dialog_music, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMusicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells the library which generated class to build for the given view.
    return (DialogMusicBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_music);
  }
}
