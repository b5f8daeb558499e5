/*
 * Binds the toolbar layout, whose ConstraintLayout root exposes no child fields, so the holder
 * offers only getRoot. Both inflate paths end in bind, which checks for null and casts.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

import java.util.Objects;

public final class MainToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MainToolbarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView". A root of
    // another view type passes this check and fails on the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    return new MainToolbarBinding((ConstraintLayout) rootView);
  }
}
