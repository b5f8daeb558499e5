/*
 * Binds the download_status layout, whose root must be a RelativeLayout, to a GridView and a
 * LinearLayout. Both inflate methods end in bind, which looks the two ids up in turn and throws a
 * NullPointerException naming the first missing one, so a returned binding always holds non-null
 * views.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class DownloadStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GridView gridViewImageText;

  @NonNull
  public final LinearLayout linearLayout;

  private DownloadStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull GridView gridViewImageText, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.gridViewImageText = gridViewImageText;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_status, parent, false);
    // parent must be non-null when attachToParent is true; inflation passes false so that the
    // layout's own root is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_view_image_text;
      GridView gridViewImageText = rootView.findViewById(id);
      if (gridViewImageText == null) {
        break missingId;
      }

      // Reached only if the grid was found; if both views are absent, the message names
      // grid_view_image_text.
      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      return new DownloadStatusBinding((RelativeLayout) rootView, gridViewImageText, linearLayout);
    }
    // The resource name makes the missing id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
