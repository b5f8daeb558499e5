/*
 * Binds the testingfile layout: a rotate button, two RelativeLayouts and a VideoView under a
 * RelativeLayout root. bind walks the ids in a fixed order. It either returns a holder with all
 * four children set, or throws a NullPointerException naming the first id it could not find.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class TestingfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRotate;

  /**
   * Found through R.id.layout in bind. Since findViewById also checks the view it is called on,
   * this field is the root itself only if the root carries that id.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final VideoView videoLoader;

  private TestingfileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRotate,
      @NonNull RelativeLayout layout, @NonNull RelativeLayout layoutSurfaceView,
      @NonNull VideoView videoLoader) {
    this.rootView = rootView;
    this.btnRotate = btnRotate;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.videoLoader = videoLoader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestingfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestingfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflation so that bind receives the layout root. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.testingfile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestingfileBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. If btnRotate and layout are found but
    // layout_surface_view is not, the exception names layout_surface_view, and video_loader is
    // never searched.
    missingId: {
      id = R.id.btnRotate;
      Button btnRotate = rootView.findViewById(id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = rootView.findViewById(id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.video_loader;
      VideoView videoLoader = rootView.findViewById(id);
      if (videoLoader == null) {
        break missingId;
      }

      return new TestingfileBinding((RelativeLayout) rootView, btnRotate, layout,
          layoutSurfaceView, videoLoader);
    }
    // Only a break reaches here. getResourceName yields the full package:type/entry name that
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
