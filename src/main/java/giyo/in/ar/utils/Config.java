package giyo.in.ar.utils;

/**
 * The server's endpoints. They all hang on BASE_URL, which the system property "server.url" sets
 * (tests and the start command point it at the server stand-in on this machine). GET endpoints
 * used with Api end in "?", since Api appends its parameters straight after the URL.
 */
public class Config {
    public static final String BASE_URL = System.getProperty("server.url", "http://localhost:8089/");
    public static final String API_URL = BASE_URL + "api/";

    public static final String publicVideoList_url = API_URL + "publicVideoList?";
    public static final String getSearchData = API_URL + "getSearchData?";
    public static final String getProfileData = API_URL + "getProfileData?";
    public static final String addlikesOnVideo_url = API_URL + "addlikesOnVideo";
    public static final String reportVideo_url = API_URL + "reportVideo";
    public static final String blockVideo_url = API_URL + "blockVideo";
    public static final String getComments_url = API_URL + "getComments";
    public static final String addComments_url = API_URL + "addComments";
    public static final String getVideos_url = API_URL + "getVideos";
    public static final String getListOfFollwers_url = API_URL + "getListOfFollwers";
    public static final String followUser_url = API_URL + "followUser";
    public static final String updateProfile_url = API_URL + "updateProfile";
    public static final String uploadVideos_url = API_URL + "uploadVideos";
    public static final String register_url = API_URL + "register";
    public static final String getAllCategories_url = API_URL + "getAllCategories";
    public static final String deleteVideo_url = API_URL + "deleteVideo";
    public static final String otherApps_url = API_URL + "otherApps";
}
