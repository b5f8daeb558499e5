/*
 * Gives typed access to the views of the chat_item_left layout: a profile image and three text
 * views. inflate builds the tree and passes its root to bind. bind looks up the four children by
 * ID and builds the holder, or throws a NullPointerException naming the first missing ID. It uses
 * the same IDs and field names as ChatItemRightBinding but inflates a different layout resource.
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

public final class ChatItemLeftBinding implements ViewBinding {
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

  private ChatItemLeftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView profileImage,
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
  public static ChatItemLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's own root. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.chat_item_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemLeftBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out leaves id holding the failed lookup's ID for the error lines below.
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

      // The RelativeLayout cast happens only once all four children are found.
      return new ChatItemLeftBinding((RelativeLayout) rootView, profileImage, showMessage, timeTv,
          txtSeen);
    }
    // Example: if profile_image and show_message are found but time_tv is not, the message names
    // time_tv and txt_seen is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
