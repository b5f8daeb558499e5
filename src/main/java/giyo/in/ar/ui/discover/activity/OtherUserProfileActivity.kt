/*
 * Shows another user's profile: the header counts, name, bio and avatar, a two-column grid of
 * their videos loaded page by page, and one button that follows, unfollows or opens profile
 * editing. Each network call goes through Api with this activity as its listener. completeTask
 * then handles each reply by the integer tag sent with the request: 2 for profile pages, 4 for the
 * follower and following lists, and 5 for a follow toggle. onCreate must set the binding,
 * mContext, userid and the grid layout manager before the first request, because initUI and the
 * reply handlers read them. The scroll listener, the pull-to-refresh handler and the profile reply
 * share pageNo and isLoading to decide when the next page is requested.
 */
package giyo.`in`.ar.ui.discover.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lanlenor.libs.CompleteTaskListener
import com.lanlenor.libs.HttpHandler.Api
import com.lanlenor.libs.Utils.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.databinding.ActivityOtherUserProfileBinding
import giyo.`in`.ar.interfaces.RetryCallback
import giyo.`in`.ar.model.FollowersData
import giyo.`in`.ar.model.ObjectModel
import giyo.`in`.ar.model.TextureModel
import giyo.`in`.ar.model.UserData
import giyo.`in`.ar.model.ProfileVideoData
import giyo.`in`.ar.model.searchData.VideoDataList
import giyo.`in`.ar.ui.discover.adapter.VideoAdapter
import giyo.`in`.ar.ui.me.EditProfileActivity
import giyo.`in`.ar.ui.me.FollowersActivity
import giyo.`in`.ar.utils.Config
import giyo.`in`.ar.utils.Global
import giyo.`in`.ar.utils.JsonParserUniversal
import giyo.`in`.ar.utils.Utils

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as its own click listener, network listener and video-grid item listener, so taps, Api
 * replies and grid taps all come back to the methods below.
 */
class OtherUserProfileActivity : BaseActivity(), View.OnClickListener, CompleteTaskListener,
    VideoAdapter.ItemClickListener {

    private lateinit var binding: ActivityOtherUserProfileBinding
    /**
     * Whether the viewer follows this user. It starts from the IS_FOLLOW extra and is overwritten
     * by each profile reply and each follow-toggle reply. It is read only to choose the button
     * label.
     */
    private var isFollow = false
    /**
     * Two-column grid created in onCreate; setVideoAdapterData assigns it to the RecyclerView
     * again after each profile reply.
     */
    private lateinit var layoutMangerVideo: GridLayoutManager
    /**
     * Items shown in the grid and passed to the player. Each page-1 reply replaces it with a new
     * list, and later pages append to it.
     */
    private var videoList = ArrayList<VideoDataList>()
    private lateinit var videoAdapter: VideoAdapter
    /**
     * The 1-based page of the profile request. Page 1 replaces the video list and the stored
     * profile, and higher pages append to them. Refresh and the follow toggle reset it to 1, and
     * the scroll listener raises it by one just before asking for the next page.
     */
    private var pageNo = 1
    /**
     * The profile being shown, taken from the UserId extra and sent as userid in the profile,
     * follower-list and follow requests. It is compared as text with the stored numeric USER_ID to
     * detect the viewer's own profile.
     */
    private lateinit var userid: String
    var nextPageUrl: String? = null
    var pageNumber: String = "1"


    /**
     * Filled by reply 4 and handed to FollowersActivity on tap. Each reply 4 clears both lists
     * first, so an unsuccessful reply leaves them empty and the two taps then do nothing.
     */
    var listFollowers = ArrayList<FollowersData>()
    var listFollowing = ArrayList<FollowersData>()
    private val listData = ArrayList<ProfileVideoData>()

    /**
     * True while another profile page may be requested. The scroll listener sets it to false when
     * it sends a request, so later scroll events do not repeat that request. The reply recomputes
     * it from next_page_url, and a failed reply for a later page sets it back to true.
     */
    private var isLoading = true

    /**
     * Set by the first successful page-1 reply; replies for later pages append their videos into
     * its list.
     */
    private lateinit var userData: UserData

    /**
     * Caller tag from the comeFrom extra, read on back navigation to tell MainActivity where to
     * return. It is null when the extra is absent.
     */
    var screenFrom: String? = ""


    /**
     * Sends the follow toggle for userid; the server decides the new state and reply 5 applies it.
     * Unlike the other requests, this one sends the token in the header map, which is rebuilt
     * here.
     */
    private fun followUnFollowUser() {
        try {
            map.clear()
            map = HashMap()
            headerMap = HashMap()
            headerMap["token"] = MySharedPref.getString(mContext, SharePrefConstant.TOKEN, "")
            map["devicetype"] = "android"
            map["followuserid"] = userid
            Api(
                mContext!!, Config.followUser_url, map, fileMap, this,
                5, Constant.POST_TYPE.POST, 15, headerMap, queryMap
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Requests both the follower and the following list of userid, with the token in the body map;
     * the reply arrives as tag 4. It is called from onCreate and again after a successful follow
     * toggle.
     */
    private fun getFollowerListApiCall() {
        try {
            map.clear()
            map["ShowDialog"] = ""
            map["devicetype"] = "android"
            map["userid"] = userid
            map["token"] = MySharedPref.getString(mContext, SharePrefConstant.TOKEN, "")
            Api(
                mContext!!, Config.getListOfFollwers_url, map, fileMap, this,
                4, Constant.POST_TYPE.POST, 15, headerMap, queryMap
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Requests page pageNo of the user's profile as a GET. The reply carries both the header data
     * and one page of videos and is handled by branch 2 of completeTask. Callers must set pageNo
     * before calling, since its value is read here.
     */
    private fun getProfile() {
        try {
            map.clear()
            map["devicetype"] = "android"
            map["page"] = pageNo.toString()
            map["userid"] = userid
            map["token"] = MySharedPref.getString(mContext, SharePrefConstant.TOKEN, "")
            Utils.print("response", "profileApi")
            Api(
                mContext!!, Config.getProfileData, map, fileMap, this,
                2, Constant.POST_TYPE.GET, 15, headerMap, queryMap
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getVideos() {
        try {

            map.clear()
            map["devicetype"] = "android"
            map["length"] = "25"
            map["ShowDialog"] = ""
            map["page"] = pageNumber
            map["userid"] = MySharedPref.getInt(mContext, SharePrefConstant.USER_ID, 0).toString()
            map["token"] = MySharedPref.getString(mContext, SharePrefConstant.TOKEN, "")
            Api(
                mContext!!,
                Config.getVideos_url,
                map,
                fileMap,
                this,
                3,
                Constant.POST_TYPE.POST,
                15,
                headerMap,
                queryMap
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires pull-to-refresh and endless scrolling, both of which end in getProfile. When offline,
     * each shows a retry dialog whose callback repeats the same action.
     */
    private fun listener() {
        binding.swipeRefreshLayoutVideo.setOnRefreshListener {
            // Reset before the connectivity check so that the reply takes the page-1 path and
            // replaces the list instead of appending to it.
            pageNo = 1
            if (Global.checkInternetConnection(this@OtherUserProfileActivity)) {
                getProfile()
            } else {
                showNoInternetDialog(this@OtherUserProfileActivity,
                    object : RetryCallback {
                        override fun retryInternetConnectionCallback() {
                            getProfile()
                        }
                    })
            }

        }




        binding.recyclerViewVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (Global.checkInternetConnection(mContext!!)) {
                    /*<----This condition will only allow retrieval of data when the scroll reach
                      bottom and when our isLoading is true and next page URL is not equal to null--->*/
                    val layoutManager =
                        binding.recyclerViewVideo.layoutManager as GridLayoutManager
                    // findLastCompletelyVisibleItemPosition is 0-based, so adding one gives a
                    // count comparable with itemCount. Example: with 10 videos, the last fully
                    // visible index is 9, so pos is 10, which equals itemCount 10, and page
                    // pageNo+1 is requested.
                    val pos = layoutManager.findLastCompletelyVisibleItemPosition() + 1
                    // isLoading is cleared before the call so that the many onScrolled events that
                    // follow do not send the same page again.
                    if (isLoading) {
                        if (pos == layoutManager.itemCount) {
                            isLoading = false
                            pageNo += 1
                            getProfile()
                        }
                    }
                } else {
                    // Shown on each scroll event made while offline. The retry runs the bottom
                    // test again against the grid's state at the time of the retry.
                    showNoInternetDialog(mContext, object : RetryCallback {
                        override fun retryInternetConnectionCallback() {
                            val layoutManager =
                                binding.recyclerViewVideo.layoutManager as GridLayoutManager
                            val pos =
                                layoutManager.findLastCompletelyVisibleItemPosition() + 1
                            if (isLoading) {
                                if (pos == layoutManager.itemCount) {
                                    isLoading = false
                                    pageNo += 1
                                    getProfile()
                                }
                            }
                        }
                    })
                }
            }
        })
    }

    /**
     * Applies videoList to the grid after a profile reply. It also ends the refresh spinner and
     * switches between the grid and the no-data view.
     */
    private fun setVideoAdapterData() {

        binding.swipeRefreshLayoutVideo.isRefreshing = false
        binding.swipeRefreshLayoutVideo.visibility = View.VISIBLE
        binding.noData.visibility = View.GONE
        binding.recyclerViewVideo.layoutManager = layoutMangerVideo

        if (videoList.size > 0) {

            // On page 1, videoList is a new list object, so a new adapter is built over it. Later
            // pages append to that same object, which was passed to the adapter, and only notify
            // it.
            if (pageNo == 1) {
                binding.swipeRefreshLayoutVideo.visibility = View.VISIBLE
                binding.recyclerViewVideo.visibility = View.VISIBLE
                videoAdapter = VideoAdapter(mContext, this, videoList)
                binding.recyclerViewVideo.layoutManager = layoutMangerVideo
                binding.recyclerViewVideo.setHasFixedSize(true)
                binding.recyclerViewVideo.adapter = videoAdapter
            } else {
                videoAdapter.notifyItemInserted(videoList.size - 1)
                videoAdapter.notifyDataSetChanged()
            }

        } else {
            // An empty list, including an empty page 1, hides the grid and shows the no-data view.
            binding.swipeRefreshLayoutVideo.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
        }

    }


    /**
     * Single callback for all Api replies; response_code is the tag the request was sent with. The
     * progress dialog is hidden first for every reply, and an empty result does nothing more. Each
     * branch catches its own exceptions and only prints them.
     */
    override fun completeTask(result: String, response_code: Int) {

        val jsonParserUniversal = JsonParserUniversal()
        try {
            Utils.hideProgressDialog()

            if (result.isNotEmpty())

                when (response_code) {

                    2 -> {
                        try {
                            if (result.isNotEmpty()) {
                                val resultJsonObj = JSONObject(result)
                                Utils.print("response", "response profile: $result")

                                if (resultJsonObj.getBoolean("success")) {

                                    val jsonObject = resultJsonObj.getJSONObject("data")

                                    // This local userData holds only this page and shadows the
                                    // field. The header values below come from it, so every page,
                                    // not only the first, refreshes the counts, name, bio and
                                    // image.
                                    val userData =
                                        Gson().fromJson(
                                            jsonObject.toString(),
                                            UserData::class.java
                                        )

                                    // Page 1 starts a new videoList and replaces the stored
                                    // profile. A later page appends its videos into the stored
                                    // profile's list instead.
                                    if (pageNo == 1) {
                                        this.videoList = ArrayList()
                                        this.userData = userData
                                    } else {
                                        this.userData.videos.data.addAll(userData.videos.data)
                                    }


                                    videoList.addAll(userData.videos.data)

                                    // Paging continues only when next_page_url is non-null,
                                    // non-empty and not the text null in any letter case. Example:
                                    // a last page returning "null" sets this to false, so
                                    // scrolling to the bottom sends nothing more.
                                    isLoading =
                                        userData.videos.nextPageUrl != null && !TextUtils.isEmpty(userData.videos.nextPageUrl) && !userData.videos.nextPageUrl.equals("null", ignoreCase = true)

                                    setVideoAdapterData()

                                    // Read from the raw JSON rather than from the parsed UserData;
                                    // initUI then redraws the button label from it.
                                    isFollow = jsonObject.getBoolean("isfollow")
                                    // initUI registers the same click listeners again, and
                                    // setOnClickListener replaces them rather than adding more.
                                    initUI()
                                    binding.txtFollowers.text =
                                        userData.totalfollower.toInt().toString()
                                    binding.txtFollowing.text =
                                        userData.totalfollowing.toInt().toString()
                                    binding.txtPost.text = userData.totalvideos.toInt().toString()
                                    binding.txtUserName.text = userData.name
                                    binding.txtUserBio.visibility =
                                        if (userData.bio.toString().isNotEmpty()) View.VISIBLE else View.GONE
                                    binding.txtUserBio.text = userData.bio




                                    // centerCrop followed by circleCrop produces a round avatar.
                                    // DiskCacheStrategy.DATA keeps the original downloaded data in
                                    // the disk cache.
                                    val options = RequestOptions()
                                        .centerCrop()
                                        .circleCrop()

                                    Glide
                                        .with(mContext!!)
                                        .load(userData.image)
                                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                                        .apply(options)
                                        .into(binding.imgProfile)
                                    // Returning here skips the fallback below, which runs only for
                                    // unsuccessful or unparsable profile replies.
                                    return
                                }

                            }


                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // A reply without a profile page still ends the refresh, and a next page
                        // that did not arrive may be asked for again.
                        binding.swipeRefreshLayoutVideo.isRefreshing = false
                        // Example: a failed request for page 3 had set pageNo to 3 and isLoading
                        // to false. This step restores pageNo to 2 and isLoading to true, so the
                        // next scroll to the bottom asks for page 3 again.
                        if (pageNo > 1 && !isLoading) { pageNo--; isLoading = true }


                    }

                    3 -> {

                        if (pageNumber.equals("1", ignoreCase = true)) {
                            listData.clear()
                            giyo.`in`.ar.utils.Constant.VIDEOS_DATA.clear()
                        }
                        try {
                            if (result.isNotEmpty()) {
                                val resultJsonObj = JSONObject(result)
                                if (resultJsonObj.getBoolean("success")) {

                                    if (pageNumber.equals("1", ignoreCase = true)) {
                                        getFollowerListApiCall()
                                    }
                                    val userObject = resultJsonObj.getJSONObject("user")


                                    MySharedPref.setInt(mContext, SharePrefConstant.USER_ID, userObject.getInt("id"))
                                    MySharedPref.setString(
                                        mContext,
                                        SharePrefConstant.USER_NAME,
                                        userObject.getString("name")
                                    )

                                    MySharedPref.setString(
                                        mContext,
                                        SharePrefConstant.USER_IMAGE,
                                        userObject.getString("image")
                                    )

                                    MySharedPref.setString(
                                        mContext,
                                        SharePrefConstant.PROFILE_DATA,
                                        userObject.toString()
                                    )


                                    val jsonObject = resultJsonObj.getJSONObject("data")

                                    jsonObject.getString("current_page")


                                    jsonObject.getString("from")


                                    nextPageUrl = jsonObject.getString("next_page_url")
                                    jsonObject.getString("prev_page_url")

                                    if (nextPageUrl != null && !TextUtils.isEmpty(nextPageUrl) && !nextPageUrl.equals(
                                            "null",
                                            ignoreCase = true
                                        )
                                    ) {
                                        pageNumber = (pageNumber.toInt() + 1).toString()
                                    }


                                    val jsonArray = jsonObject.getJSONArray("data")
                                    for (i in 0 until jsonArray.length()) {
                                        val jsonObjectData = jsonArray.getJSONObject(i)

                                        val videoData = jsonParserUniversal.parseJson(
                                            jsonObjectData,
                                            ProfileVideoData()
                                        ) as ProfileVideoData
                                        val jsonArrayTags = jsonObjectData.getJSONArray("hashtag")
                                        val hashTagList = ArrayList<String>()
                                        for (j in 0 until jsonArrayTags.length()) {
                                            hashTagList.add(jsonArrayTags.getString(j))
                                        }
                                        videoData.setHashtag(hashTagList)


                                        val objectList = ArrayList<ObjectModel>()
                                        val objectModelsList = ArrayList<ObjectModel>()
                                        val jsonArrayObjects =
                                            jsonObjectData.getJSONArray("objectids")
                                        for (j in 0 until jsonArrayObjects.length()) {

                                            val objectModelJson =
                                                jsonArrayObjects.getJSONObject(j)

                                            val objectModel =
                                                jsonParserUniversal.parseJson(
                                                    objectModelJson,
                                                    ObjectModel()
                                                ) as ObjectModel

                                            objectList.add(objectModel)

                                            val textureModelList = ArrayList<TextureModel>()
                                            val textureArray =
                                                objectModelJson.getJSONArray("textures")
                                            for (k in 0 until textureArray.length()) {
                                                val textureObject = textureArray.getJSONObject(k)
                                                textureModelList.add(
                                                    jsonParserUniversal.parseJson(
                                                        textureObject,
                                                        TextureModel()
                                                    ) as TextureModel
                                                )
                                            }
                                            objectModel.textures = textureModelList
                                            objectModelsList.add(objectModel)
                                        }
                                        videoData.objectList = objectModelsList
                                        videoData.objectids = objectList

                                        listData.add(videoData)

                                    }
                                    giyo.`in`.ar.utils.Constant.VIDEOS_DATA = listData
                                }

                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Rebuilds listFollowers and listFollowing from followerlist and
                    // followinglist, in server order. Both arrays are fetched before either loop
                    // runs, so if either array is missing the exception leaves both lists empty.
                    4 -> {
                        try {
                            listFollowers.clear()
                            listFollowing.clear()
                            if (result.isNotEmpty()) {
                                Utils.print("response", "response follower: $result")
                                val resultJsonObj = JSONObject(result)

                                if (resultJsonObj.getBoolean("success")) {

                                    resultJsonObj.getInt("totalfollower")
                                    resultJsonObj.getInt("totalfollowing")

                                    val arrayFollower = resultJsonObj.getJSONArray("followerlist")
                                    val arrayFollowing: JSONArray =
                                        resultJsonObj.getJSONArray("followinglist")

                                    for (i in 0 until arrayFollower.length()) {
                                        val jsonObject = arrayFollower.getJSONObject(i)
                                        val followData =
                                            jsonParserUniversal.parseJson(
                                                jsonObject,
                                                FollowersData()
                                            ) as FollowersData

                                        listFollowers.add(followData)
                                    }

                                    for (i in 0 until arrayFollowing.length()) {
                                        val jsonObject = arrayFollowing.getJSONObject(i)
                                        val followData =
                                            jsonParserUniversal.parseJson(
                                                jsonObject,
                                                FollowersData()
                                            ) as FollowersData

                                        listFollowing.add(followData)
                                    }

                                }

                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Handles the reply to a follow tap. The message is shown as a toast and the
                    // label is redrawn at once, before the reloads below complete.
                    5 -> {

                        try {
                            if (result.isNotEmpty()) {
                                Utils.print("response", "response unfollow: $result")
                                val resultJsonObj = JSONObject(result)
                                if (resultJsonObj.getBoolean("success")) {

                                    val message = resultJsonObj.getString("message")

                                    // The server's isfollow value decides the label, not a local
                                    // toggle. getProfile afterwards reloads the counts from page 1,
                                    // and getFollowerListApiCall the lists.
                                    isFollow = resultJsonObj.getBoolean("isfollow")

                                    com.lanlenor.libs.Utils.Utils.showToast(mContext!!, message)

                                    // Uses the same rule as initUI: the viewer's own profile shows
                                    // edit, otherwise the server's follow state chooses unfollow
                                    // or follow.
                                    binding.txtFollowUnFollow.text =
                                        if (userid == MySharedPref.getInt(
                                                mContext,
                                                SharePrefConstant.USER_ID,
                                                0
                                            ).toString()
                                        )
                                            resources.getString(R.string.edit_profile)
                                        else
                                            if (isFollow)
                                                resources.getString(R.string.unfollow)
                                            else
                                                resources.getString(R.string.follow)


                                    // pageNo returns to 1 first so that the reload replaces the
                                    // grid and the header instead of appending a second copy of
                                    // the page.
                                    pageNo = 1
                                    getProfile()
                                    getFollowerListApiCall()

                                }

                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                    }

                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers the click handlers and sets the action button label. It runs in onCreate using the
     * IS_FOLLOW extra, and again after each profile page using the server's value. userid must
     * already be set.
     */
    override fun initUI() {

        binding.layoutFollowers.setOnClickListener(this)
        binding.layoutFollowing.setOnClickListener(this)
        binding.layoutPosts.setOnClickListener(this)

        binding.txtFollowUnFollow.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)

        // When no USER_ID is stored, the comparison is made against the text 0.
        binding.txtFollowUnFollow.text =
            if (userid == MySharedPref.getInt(mContext, SharePrefConstant.USER_ID, 0).toString())
                resources.getString(R.string.edit_profile)
            else
                if (isFollow)
                    resources.getString(R.string.unfollow)
                else
                    resources.getString(R.string.follow)

    }

    /**
     * Reopens MainActivity with a comeFrom extra mapped from screenFrom, then finishes. The values
     * home, me and hashTagVideo pass through unchanged; anything else, including null, becomes me.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(mContext, MainActivity::class.java)
        if (screenFrom == "home") {
            intent.putExtra("comeFrom", "home")
        } else if (screenFrom == "me") {
            intent.putExtra("comeFrom", "me")

        } else if (screenFrom == "hashTagVideo") {
            intent.putExtra("comeFrom", "hashTagVideo")

        } else {
            intent.putExtra("comeFrom", "me")
        }
        startActivity(intent)
        finish()
    }


    override fun onClick(v: View?) {

        when (v!!.id) {

            // Performs the same navigation as onBackPressed, except that here any screenFrom other
            // than home or me, including null, maps to hashTagVideo.
            R.id.ivBack -> {

                val intent = Intent(mContext, MainActivity::class.java)
                if (screenFrom == "home") {
                    intent.putExtra("comeFrom", "home")
                } else if (screenFrom == "me") {
                    intent.putExtra("comeFrom", "me")

                } else {
                    intent.putExtra("comeFrom", "hashTagVideo")

                }


                startActivity(intent)
                finish()


            }

            // Opens the screen only after reply 4 has filled the list. The ArrayList goes through
            // putExtra's Serializable overload, so its elements must be serializable.
            R.id.layoutFollowers -> {

                if (listFollowers.size > 0) {
                    val intent = Intent(mContext, FollowersActivity::class.java)
                    intent.putExtra("LIST", listFollowers)
                    intent.putExtra("NAME", resources.getString(R.string.followees))
                    intent.putExtra("comeFrom", "hashTagVideo")

                    startActivity(intent)
                }
            }

            R.id.layoutFollowing -> {

                if (listFollowing.size > 0) {
                    val intent = Intent(mContext, FollowersActivity::class.java)
                    intent.putExtra("LIST", listFollowing)
                    intent.putExtra("NAME", resources.getString(R.string.following_st))
                    intent.putExtra("comeFrom", "hashTagVideo")
                    startActivity(intent)
                }
            }


            // Opens the full-screen player on the first video with the whole loaded list, so only
            // the pages fetched so far can be played.
            R.id.layoutPosts -> {

                if (videoList.size > 0) {
                    val intent = Intent(mContext, FullscreenVideoPlayActivity::class.java)
                    intent.putExtra("VideoList", videoList)
                    intent.putExtra("position", 0)
                    intent.putExtra("comeFrom", "otherUserProfile")
                    mContext!!.startActivity(intent)
                }

            }


            // A logged-out viewer gets a toast. The viewer's own profile opens
            // EditProfileActivity, and any other profile sends the follow toggle, whose result
            // arrives in branch 5.
            R.id.txtFollowUnFollow -> {

                if (MySharedPref.getIsLogin()) {
                    if (userid == MySharedPref.getInt(mContext, SharePrefConstant.USER_ID, 0)
                            .toString()
                    ) {
                        val intent = Intent(mContext, EditProfileActivity::class.java)
                        intent.putExtra("comeFrom", "me")
                        startActivity(intent)

                    } else {
                        followUnFollowUser()
                    }

                } else {
                    com.lanlenor.libs.Utils.Utils.showToast(mContext!!, resources.getString(R.string.please_login))
                }


            }

        }
    }

    /**
     * The order of steps matters. The binding must exist before any view is touched, and mContext
     * and MySharedPref must be ready before tokens are read. layoutMangerVideo and userid must be
     * set before initUI and the first reply use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_user_profile)
        val actionBar = this.supportActionBar

        if (actionBar != null) {
            // Customize the back button
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        mContext = this
        MySharedPref.init(mContext!!)

        screenFrom = intent.getStringExtra("comeFrom")

        Utils.print("response", "otherProfile: $screenFrom")

        layoutMangerVideo = GridLayoutManager(mContext, 2)
        // If the extra is missing, the string template turns it into the text null, which is then
        // sent as the userid.
        userid = "${intent.getStringExtra("UserId")}"
        // Only a true extra changes isFollow, which already defaults to false. This value labels
        // the button only until the first profile reply arrives.
        if (intent != null && intent.getBooleanExtra("IS_FOLLOW", false)) {
            isFollow = intent.getBooleanExtra("IS_FOLLOW", false)
        }
        initUI()

        // The profile and the follower lists are requested independently, each with its own
        // offline retry dialog, so either can load without the other.
        if (Global.checkInternetConnection(this@OtherUserProfileActivity)) {
            getProfile()
        } else {
            showNoInternetDialog(this@OtherUserProfileActivity, object : RetryCallback {
                override fun retryInternetConnectionCallback() {
                    getProfile()
                }

            })
        }


        if (Global.checkInternetConnection(this@OtherUserProfileActivity)) {
            getFollowerListApiCall()
        } else {
            showNoInternetDialog(this@OtherUserProfileActivity, object : RetryCallback {
                override fun retryInternetConnectionCallback() {
                    getFollowerListApiCall()
                }

            })

        }


        // The refresh and scroll listeners are attached last, after the first profile request has
        // been sent.
        listener()
    }

    /**
     * Opens the player at the tapped position with the whole loaded list. This matches the posts
     * header, which always starts at position 0.
     */
    override fun onItemClick(position: Int, videoData: VideoDataList?) {
        val intent = Intent(mContext, FullscreenVideoPlayActivity::class.java)
        intent.putExtra("VideoList", videoList)
        intent.putExtra("position", position)
        intent.putExtra("comeFrom", "otherUserProfile")
        mContext!!.startActivity(intent)
    }
}
