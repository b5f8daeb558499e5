/*
 * Gives typed access to the views of the chat_item_right layout: a profile image and three text
 * views. Both inflate overloads inflate R.layout.chat_item_right and hand its root to bind. bind
 * resolves four children by ID and only then builds the holder, otherwise throwing a
 * NullPointerException with the first missing ID's name. Its IDs and fields match
 * ChatItemLeftBinding, yet the two are separate types whose only shared interface is ViewBinding.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class ChatItemRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView showMessage;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView txtSeen;

  private ChatItemRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView profileImage,
      @NonNull TextView showMessage, @NonNull TextView timeTv, @NonNull TextView txtSeen) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.showMessage = showMessage;
    this.timeTv = timeTv;
    this.txtSeen = txtSeen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false. Attaching is done on the
    // next lines and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.chat_item_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // On any break, id keeps the ID that was not found, and control skips to the error lines
    // below.
    missingId: {
      id = R.id.profile_image;
      ImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.show_message;
      TextView showMessage = rootView.findViewById(id);
      if (showMessage == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.txt_seen;
      TextView txtSeen = rootView.findViewById(id);
      if (txtSeen == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout after all four lookups, so a root of another type gives
      // ClassCastException instead of the missing-view error.
      return new ChatItemRightBinding((RelativeLayout) rootView, profileImage, showMessage, timeTv,
          txtSeen);
    }
    // Example: if only txt_seen is absent, the three earlier lookups have passed, id is
    // R.id.txt_seen, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
