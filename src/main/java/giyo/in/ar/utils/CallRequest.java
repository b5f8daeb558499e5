/*
 * Starts each backend call by constructing an AsyncHttpRequest with a fixed request id and request
 * style. The request is sent from that constructor, so each method returns at once and the reply
 * reaches the listener later. Each method passes either the stored Context or the stored Fragment,
 * so the instance must be built with the matching constructor, because the other field stays null.
 * The caller's map supplies the url and the parameters.
 */
package giyo.in.ar.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * This class is to call api
 */
public class CallRequest {
    private Context context;
    private Fragment fragment;

    /**
     * Leaves both fields null, so every method would pass null to AsyncHttpRequest.
     */
    public CallRequest() {
    }

    public CallRequest(Context context) {
        this.context = context;
    }

    public CallRequest(Fragment fragment) {
        this.fragment = fragment;
    }


    public void register(Map<String, String> map) {
        // The request id chosen here is what the listener's onTaskCompleted receives, and it is
        // how the listener tells replies apart.
        new AsyncHttpRequest(context, Constant.REQUESTS.register, Constant.POST_TYPE.POST, map);
    }

    public void getAllCategories(Map<String, String> map) {
        new AsyncHttpRequest(context, Constant.REQUESTS.getAllCategories, Constant.POST_TYPE.GET, map);
    }

    public void getNotifications(Map<String, String> map) {
        new AsyncHttpRequest(context, Constant.REQUESTS.getNotifications, Constant.POST_TYPE.GET, map);
    }

    public void uploadVideos(Map<String, String> map) {
        // Sent as a url-encoded POST, so the entries go as form fields with no file part; only
        // updateProfile uses the multipart path.
        new AsyncHttpRequest(context, Constant.REQUESTS.uploadVideo, Constant.POST_TYPE.POST, map);
    }

    public void updateProfile(Map<String, String> map) {
        // Map keys accepted by matchKeysForImages, with paths longer than one character, are
        // uploaded as files.
        new AsyncHttpRequest(context, Constant.REQUESTS.updateProfile, Constant.POST_TYPE.POST_WITH_IMAGE, map);
    }

    public void publicVideos(Map<String, String> map) {
        new AsyncHttpRequest(context, Constant.REQUESTS.publicVideoList, Constant.POST_TYPE.GET, map);
    }

    public void getFavouriteVideo(Map<String, String> map) {
        new AsyncHttpRequest(fragment, Constant.REQUESTS.getFacouriteVideo, Constant.POST_TYPE.POST, map);
    }

    public void favouriteVideoList(Map<String, String> map) {
        // Tagged publicVideoList rather than with an id of its own, so the listener handles the
        // reply in its publicVideoList branch.
        new AsyncHttpRequest(fragment, Constant.REQUESTS.publicVideoList, Constant.POST_TYPE.POST, map);
    }

    public void getVideos(Map<String, String> map) {
        new AsyncHttpRequest(fragment, Constant.REQUESTS.getVideos, Constant.POST_TYPE.POST, map);
    }

    public void publicVideoList(Map<String, String> map) {
        new AsyncHttpRequest(fragment, Constant.REQUESTS.publicVideoList, Constant.POST_TYPE.GET, map);
    }

    public void getComments(Map<String, String> map) {
        new AsyncHttpRequest(context, Constant.REQUESTS.getComments, Constant.POST_TYPE.POST, map);
    }

    public void blockVideo(Map<String, String> map) {
        new AsyncHttpRequest(context, Constant.REQUESTS.blockVideo, Constant.POST_TYPE.POST, map);
    }

    public void reportVideo(Map<String, String> map) {
        new AsyncHttpRequest(context, Constant.REQUESTS.reportVideo, Constant.POST_TYPE.POST, map);
    }

    public void addToFavourite(Map<String, String> map) {
        new AsyncHttpRequest(fragment, Constant.REQUESTS.addToFavourite, Constant.POST_TYPE.POST, map);
    }

    /**
     * The Activity variants here and below send the same request ids as addToFavourite and
     * addLikesOnVideo, but through the Context for hosts that are Activities.
     */
    public void addToFavouriteActivity(Map<String, String> map) {
        new AsyncHttpRequest(context, Constant.REQUESTS.addToFavourite, Constant.POST_TYPE.POST, map);
    }

    public void addLikesOnVideo(Map<String, String> map) {
        new AsyncHttpRequest(fragment, Constant.REQUESTS.addLikesOnVideo, Constant.POST_TYPE.POST, map);
    }

    public void addLikesOnVideoActivity(Map<String, String> map) {
        new AsyncHttpRequest(context, Constant.REQUESTS.addLikesOnVideo, Constant.POST_TYPE.POST, map);
    }

    public void addComments(Map<String, String> map) {
        new AsyncHttpRequest(context, Constant.REQUESTS.addComments, Constant.POST_TYPE.POST, map);
    }

    public void followUser(Map<String, String> map) {
        new AsyncHttpRequest(context, Constant.REQUESTS.followUser, Constant.POST_TYPE.POST, map);
    }

    public void getListOfFollwers(Map<String, String> map) {
        new AsyncHttpRequest(fragment, Constant.REQUESTS.getListOfFollwers, Constant.POST_TYPE.POST, map);
    }

}
