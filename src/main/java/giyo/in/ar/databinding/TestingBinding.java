/*
 * Binds the testing layout: a LinearLayout, a RecyclerView, a toolbar RelativeLayout and a
 * VideoView are found under a RelativeLayout root. The inflate overloads build the tree and hand
 * it to bind. bind checks the four children in the order Editlayout, recyclerview1,
 * toolbar_layout, videoView, and returns the holder only if all of them exist.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class TestingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout Editlayout;

  @NonNull
  public final RecyclerView recyclerview1;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final VideoView videoView;

  private TestingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout Editlayout,
      @NonNull RecyclerView recyclerview1, @NonNull RelativeLayout toolbarLayout,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.Editlayout = Editlayout;
    this.recyclerview1 = recyclerview1;
    this.toolbarLayout = toolbarLayout;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params while attachToRoot stays false, so the returned view is this
    // layout's root. A true attachToParent then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.testing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestingBinding bind(@NonNull View rootView) {
    int id;
    // When a lookup returns null, the break skips construction with id still set to that lookup.
    // For example, a layout lacking recyclerview1 throws "Missing required view with ID: "
    // followed by that id's resource name, and the later ids are not searched.
    missingId: {
      id = R.id.Editlayout;
      LinearLayout Editlayout = rootView.findViewById(id);
      if (Editlayout == null) {
        break missingId;
      }

      id = R.id.recyclerview1;
      RecyclerView recyclerview1 = rootView.findViewById(id);
      if (recyclerview1 == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      RelativeLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The cast happens after the lookups, so a non-RelativeLayout root surfaces as
      // ClassCastException rather than as the missing-id error.
      return new TestingBinding((RelativeLayout) rootView, Editlayout, recyclerview1, toolbarLayout,
          videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
