package giyo.in.ar.utils;

import giyo.in.ar.model.ObjectModel;
import giyo.in.ar.model.ProfileVideoData;

import java.util.ArrayList;

/**
 * Request names and the state that screens hand to each other.
 */
public class Constant {
    public static String appFolderName = "Giyo";

    /**
     * Videos of the profile on show, handed to the full screen player.
     */
    public static ArrayList<ProfileVideoData> VIDEOS_DATA = new ArrayList<>();
    public static boolean isDownloadComplete = false;

    /**
     * What the recorded video carries to UploadFileService: its objects, and its sound (none yet).
     */
    public static String objectIds = "";
    public static ArrayList<ObjectModel> placedObjectDataList = new ArrayList<>();
    public static String soundIds = "0";
    public static String soundURL = "";
    public static String soundThumbnail = "";

    public enum POST_TYPE {
        GET, POST, POST_WITH_IMAGE, DELETE
    }

    public enum REQUESTS {
        register, getAllCategories, getNotifications, uploadVideo, updateProfile, publicVideoList,
        getFacouriteVideo, getVideos, getComments, blockVideo, reportVideo, addToFavourite,
        addLikesOnVideo, addComments, followUser, getListOfFollwers
    }
}
