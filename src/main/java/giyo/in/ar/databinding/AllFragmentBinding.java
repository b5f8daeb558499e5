/*
 * Gives typed access to the views of the all_fragment layout: a next button, the layout around it,
 * and two grid views with their containers. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up six children by ID and builds the holder only when all are present;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class AllFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomGrid;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RelativeLayout buttonlayout;

  @NonNull
  public final GridView gridViewImageText;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final GridView trimGrid;

  private AllFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomGrid,
      @NonNull Button btnNext, @NonNull RelativeLayout buttonlayout,
      @NonNull GridView gridViewImageText, @NonNull LinearLayout linearLayout,
      @NonNull GridView trimGrid) {
    this.rootView = rootView;
    this.bottomGrid = bottomGrid;
    this.btnNext = btnNext;
    this.buttonlayout = buttonlayout;
    this.gridViewImageText = gridViewImageText;
    this.linearLayout = linearLayout;
    this.trimGrid = trimGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a root that has no parent and no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater return the layout's own root. Attaching, when requested, is
    // done by hand on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break here carries id, still holding the failing ID, past the constructor call to the
    // error lines.
    missingId: {
      id = R.id.bottom_grid;
      RelativeLayout bottomGrid = rootView.findViewById(id);
      if (bottomGrid == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonlayout;
      RelativeLayout buttonlayout = rootView.findViewById(id);
      if (buttonlayout == null) {
        break missingId;
      }

      id = R.id.grid_view_image_text;
      GridView gridViewImageText = rootView.findViewById(id);
      if (gridViewImageText == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.trim_grid;
      GridView trimGrid = rootView.findViewById(id);
      if (trimGrid == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all six lookups succeed, so a root of
      // another type gives ClassCastException instead.
      return new AllFragmentBinding((RelativeLayout) rootView, bottomGrid, btnNext, buttonlayout,
          gridViewImageText, linearLayout, trimGrid);
    }
    // For example, with bottom_grid, btnNext and buttonlayout found but grid_view_image_text
    // absent, id is R.id.grid_view_image_text here, and linearLayout and trim_grid are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
