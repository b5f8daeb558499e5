/*
 * Binds the other-apps screen layout: a back image, a LinearLayout, a ListView and a toolbar
 * RelativeLayout are found under the root. The root itself is exposed twice, through getRoot and
 * as otherAppBackground. The inflate overloads build the tree and pass it to bind. bind either
 * returns a full holder or throws, naming the first id it could not find.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class Otherapp1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView lvOtherApps;

  /**
   * Holds the same object as rootView, so any change made through one, such as a new background,
   * shows through the other.
   */
  @NonNull
  public final RelativeLayout otherAppBackground;

  @NonNull
  public final RelativeLayout toolbarlayout;

  private Otherapp1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout linearLayout, @NonNull ListView lvOtherApps,
      @NonNull RelativeLayout otherAppBackground, @NonNull RelativeLayout toolbarlayout) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.linearLayout = linearLayout;
    this.lvOtherApps = lvOtherApps;
    this.otherAppBackground = otherAppBackground;
    this.toolbarlayout = toolbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Otherapp1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Otherapp1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout's own root rather than the parent.
    // bind therefore casts the right view; addView then attaches it only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.otherapp_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Otherapp1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lvOtherApps;
      ListView lvOtherApps = rootView.findViewById(id);
      if (lvOtherApps == null) {
        break missingId;
      }

      // The root view itself is the background layout
      RelativeLayout otherAppBackground = (RelativeLayout) rootView;

      // Looked up after the root cast above, so a root that is not a RelativeLayout raises
      // ClassCastException before a missing toolbarlayout could be reported.
      id = R.id.toolbarlayout;
      RelativeLayout toolbarlayout = rootView.findViewById(id);
      if (toolbarlayout == null) {
        break missingId;
      }

      return new Otherapp1Binding((RelativeLayout) rootView, imgBack, linearLayout, lvOtherApps,
          otherAppBackground, toolbarlayout);
    }
    // Reached only by a break. getResourceName turns the held id into its full package:type/entry
    // name for the message, so a missing lvOtherApps is reported under that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
