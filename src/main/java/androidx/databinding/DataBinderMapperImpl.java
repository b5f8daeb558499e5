// Stands in for the mapper the Android Gradle plugin's data binding generates into the app:
// DataBindingUtil instantiates this class and asks it which binding a layout gets.
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.HashMap;

import giyo.in.ar.R;
import giyo.in.ar.databinding.ActivityCreateNewBindingImpl;
import giyo.in.ar.databinding.ActivityFollowersBindingImpl;
import giyo.in.ar.databinding.ActivityHashTagVideoListBindingImpl;
import giyo.in.ar.databinding.ActivityOtherUserProfileBindingImpl;
import giyo.in.ar.databinding.DialogCommentsBindingImpl;
import giyo.in.ar.databinding.DialogMusicBindingImpl;

/**
 * Maps each data-binding layout of the app to its ...BindingImpl. A layout's root view carries the
 * tag "layout/<name>_0", which is checked before the binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, because getDataBinder reads 0 as "not one of these layouts". They
   * only pick a case in the switch and are never returned.
   */
  private static final int LAYOUT_ACTIVITYCREATENEW = 1;

  private static final int LAYOUT_ACTIVITYFOLLOWERS = 2;

  private static final int LAYOUT_ACTIVITYHASHTAGVIDEOLIST = 3;

  private static final int LAYOUT_ACTIVITYOTHERUSERPROFILE = 4;

  private static final int LAYOUT_DIALOGCOMMENTS = 5;

  private static final int LAYOUT_DIALOGMUSIC = 6;

  /**
   * Maps R.layout ids to the local indices above. SparseIntArray.get returns 0 for an id that was
   * never put, so six layouts fill it and every other id reads as unknown.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_new, LAYOUT_ACTIVITYCREATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_followers, LAYOUT_ACTIVITYFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hash_tag_video_list, LAYOUT_ACTIVITYHASHTAGVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_user_profile, LAYOUT_ACTIVITYOTHERUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comments, LAYOUT_DIALOGCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_music, LAYOUT_DIALOGMUSIC);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_music gives 6 and reaches the last case. A layout id outside
    // the six gives 0, skips the whole block and ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without any tag fails here, before the switch, even for a known layout id.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case builds its binding only when the tag equals that layout's exact string. Any
      // other value, including a non-String tag, which equals rejects, throws
      // IllegalArgumentException with the received tag. No known layout falls through.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCREATENEW: {
          if ("layout/activity_create_new_0".equals(tag)) {
            return new ActivityCreateNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWERS: {
          if ("layout/activity_followers_0".equals(tag)) {
            return new ActivityFollowersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_followers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHASHTAGVIDEOLIST: {
          if ("layout/activity_hash_tag_video_list_0".equals(tag)) {
            return new ActivityHashTagVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hash_tag_video_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTHERUSERPROFILE: {
          if ("layout/activity_other_user_profile_0".equals(tag)) {
            return new ActivityOtherUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMENTS: {
          if ("layout/dialog_comments_0".equals(tag)) {
            return new DialogCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMUSIC: {
          if ("layout/dialog_music_0".equals(tag)) {
            return new DialogMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_music is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, because every case either returns or throws.
    return null;
  }

  /**
   * With no multi-root layouts, every call gets null, whatever views are passed.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only <merge> layouts bind several root views; the app has none.
    return null;
  }

  /**
   * This reverses the root tags. For example, "layout/dialog_comments_0" gives
   * R.layout.dialog_comments. A null tag or an unknown one gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialised by the JVM on this first access, so the map costs nothing
    // until a tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Id 0 gives "_all". Any other id gives null, which is what SparseArray.get returns for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the one BR entry, id 0, and loads lazily like InnerLayoutIdLookup.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match the tag literals in getDataBinder exactly. Adding a layout means a new
     * constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and an entry here.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_create_new_0", R.layout.activity_create_new);
      sKeys.put("layout/activity_followers_0", R.layout.activity_followers);
      sKeys.put("layout/activity_hash_tag_video_list_0", R.layout.activity_hash_tag_video_list);
      sKeys.put("layout/activity_other_user_profile_0", R.layout.activity_other_user_profile);
      sKeys.put("layout/dialog_comments_0", R.layout.dialog_comments);
      sKeys.put("layout/dialog_music_0", R.layout.dialog_music);
    }
  }
}
