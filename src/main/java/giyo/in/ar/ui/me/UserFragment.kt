/*
 * Shows the signed-in user's profile: follower, following and post counts, name, bio, avatar and a
 * three-column grid of their videos, with taps leading to follower lists, a full-screen player and
 * profile editing. Three requests share the base class's map and report back through completeTask,
 * which routes each reply by the code it was sent with: 2 for the profile page, 3 for the video
 * list and 4 for the follower lists. The profile reply drives the grid. It is paged by pageNo
 * through the scroll listener, and pull-to-refresh or showing the fragment again resets it. The
 * video reply pages separately by pageNumber and fills VIDEOS_DATA and the saved user fields.
 * binding, videoList and videoAdapter are lateinit, so views are touched only after onCreateView,
 * and videoList only once a first profile page has arrived.
 */
package giyo.`in`.ar.ui.me

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlenor.libs.CompleteTaskListener
import com.lanlenor.libs.HttpHandler.Api
import com.lanlenor.libs.Utils.Constant
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import giyo.`in`.ar.R
import giyo.`in`.ar.activity.SettingsActivity
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.databinding.FragmentUserBinding
import giyo.`in`.ar.interfaces.RetryCallback
import giyo.`in`.ar.model.FollowersData
import giyo.`in`.ar.model.ObjectModel
import giyo.`in`.ar.model.TextureModel
import giyo.`in`.ar.model.UserData
import giyo.`in`.ar.model.ProfileVideoData
import giyo.`in`.ar.model.searchData.VideoDataList
import giyo.`in`.ar.ui.discover.activity.FullscreenVideoPlayActivity
import giyo.`in`.ar.ui.discover.adapter.VideoAdapter
import giyo.`in`.ar.utils.BaseFragment
import giyo.`in`.ar.utils.Config
import giyo.`in`.ar.utils.Constant.VIDEOS_DATA
import giyo.`in`.ar.utils.Global
import giyo.`in`.ar.utils.Utils
import org.json.JSONObject

class UserFragment : BaseFragment(), View.OnClickListener, CompleteTaskListener, VideoAdapter.ItemClickListener {

    /**
     * Page of the profile endpoint whose videos feed the grid; at 1 the next reply replaces the
     * grid list, and at higher values it appends to it.
     */
    private var pageNo = 1
    /**
     * Page sent to the video endpoint, kept as text; handleVideosResult adds one to it whenever
     * the reply names a next page, and at "1" that handler starts its lists afresh.
     */
    var pageNumber = "1"
    /**
     * Last next_page_url from the video endpoint; handleProfileResult uses a local of the same
     * name, not this field.
     */
    var nextPageUrl: String? = null
    private lateinit var binding: FragmentUserBinding
    /**
     * Filled by handleFollowersResult and handed whole to FollowersActivity; while a list is
     * empty, tapping its counter does nothing.
     */
    var listFollowers: ArrayList<FollowersData> = arrayListOf()
    var listFollowing: ArrayList<FollowersData> = arrayListOf()
    /**
     * Three columns, created in onCreateView and set on the grid by setVideoAdapterData.
     */
    private var layoutMangerVideo: GridLayoutManager? = null
    private lateinit var videoAdapter: VideoAdapter
    /**
     * Rows of the grid: a new list on profile page 1 and appended to on later pages, so the
     * adapter built on page 1 keeps seeing every added row.
     */
    private lateinit var videoList: ArrayList<VideoDataList>
    /**
     * Holds the UserData of profile page 1 only; later pages are used just for their videos and
     * counts.
     */
    private lateinit var userData: UserData
    /**
     * Parsed videos from the video endpoint across its pages; cleared when pageNumber is "1" and
     * published as VIDEOS_DATA.
     */
    private val listData = arrayListOf<ProfileVideoData>()
    /**
     * True while another profile page may be asked for. The scroll listener sets it false before
     * sending, so repeated scroll events send one request, and handleProfileResult sets it from
     * whether the reply names a next page.
     */
    private var isLoading = true
    /**
     * Sends the follower request, tagged 4, with user id and token from preferences in the body;
     * the id falls back to 0 and the token to empty when nothing is saved.
     */
    private fun getFollowerListApiCall() {
        try {
            map.clear()
            map["ShowDialog"] = ""
            map["devicetype"] = "android"
            map["userid"] = MySharedPref.getInt(activity, SharePrefConstant.USER_ID, 0).toString()
            map["token"] = MySharedPref.getString(activity, SharePrefConstant.TOKEN, "")
            // mContext is set in onCreateView; if it is still null here, the !! throws and the
            // catch only logs it, so no request is sent.
            Api(
                mContext!!,
                Config.getListOfFollwers_url,
                map,
                fileMap,
                this,
                4,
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
     * Requests the profile page held in pageNo as a GET tagged 2; completeTask passes the reply to
     * handleProfileResult.
     */
    private fun getProfile() {
        try {
            map.clear()
            map["ShowDialog"] = ""
            map["devicetype"] = "android"
            map["page"] = pageNo.toString()
            map["userid"] = MySharedPref.getInt(activity, SharePrefConstant.USER_ID, 0).toString()
            map["token"] = MySharedPref.getString(activity, SharePrefConstant.TOKEN, "")
            Api(
                mContext!!,
                Config.getProfileData,
                map,
                fileMap,
                this,
                2,
                Constant.POST_TYPE.GET,
                15,
                headerMap,
                queryMap
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for 25 videos per page at pageNumber, tagged 3. Unlike the other two requests it sends
     * the token as a header, and this class never clears headerMap, so the header stays set for
     * later requests that pass it.
     */
    private fun getVideos() {
        try {
            map.clear()
            map["devicetype"] = "android"
            map["length"] = "25"
            map["ShowDialog"] = ""
            map["page"] = pageNumber
            map["userid"] = MySharedPref.getInt(activity, SharePrefConstant.USER_ID, 0).toString()
            headerMap["token"] = MySharedPref.getString(activity, SharePrefConstant.TOKEN, "")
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

    private fun listener() {
        //swipe refresh listener
        binding.swipeRefreshLayoutVideo.setOnRefreshListener {
            // A refresh goes back to page 1, so handleProfileResult rebuilds videoList and the
            // adapter; the follower lists are reloaded with the counts.
            if (Global.checkInternetConnection(requireContext())) {
                pageNo = 1
                getProfile()
                getFollowerListApiCall()
            } else {
                showNoInternetDialog(requireContext(), object : RetryCallback {
                    override fun retryInternetConnectionCallback() {
                        pageNo = 1
                        getProfile()
                        getFollowerListApiCall()
                    }

                })
            }
        }
        //recyclerview Scroll listener
        binding.recyclerViewVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Runs on every scroll step, so the isLoading check is what keeps it to one request
            // per page. Adding one to the last fully visible position turns it into a count: with
            // 25 items and position 24 fully visible, 25 equals itemCount and the next page is
            // requested.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (Global.checkInternetConnection(requireContext())) {
                    val layoutManager = binding.recyclerViewVideo.layoutManager as GridLayoutManager
                    val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition() + 1
                    if (isLoading && lastVisible == layoutManager.itemCount) {
                        isLoading = false
                        pageNo++
                        getProfile()
                    }
                } else {
                    // The retry repeats the whole check at retry time, because the grid may have
                    // moved or a page may have arrived while the dialog was open.
                    showNoInternetDialog(requireContext(), object : RetryCallback {
                        override fun retryInternetConnectionCallback() {
                            val layoutManager = binding.recyclerViewVideo.layoutManager as GridLayoutManager
                            val lastVisible = layoutManager.findLastCompletelyVisibleItemPosition() + 1
                            if (isLoading && lastVisible == layoutManager.itemCount) {
                                isLoading = false
                                pageNo++
                                getProfile()
                            }
                        }
                    })
                }
            }
        })
        //Notification click event
        binding.notification.setOnClickListener({
            // The notification icon opens SettingsActivity.
            startActivity(
                Intent(
                    mContext,
                    SettingsActivity::class.java
                )
            )
        })
    }

    /**
     * Runs after each parsed profile page. On page 1 it builds a new adapter over videoList. On
     * later pages the rows are already appended to that same list, so a notify is enough. An empty
     * list hides the refresh layout together with the grid and shows the no-data view.
     */
    private fun setVideoAdapterData() {
        binding.swipeRefreshLayoutVideo.isRefreshing = false
        binding.swipeRefreshLayoutVideo.visibility = View.VISIBLE
        binding.noData.visibility = View.GONE
        binding.recyclerViewVideo.layoutManager = layoutMangerVideo
        if (videoList.size > 0) {
            if (pageNo == 1) {
                binding.swipeRefreshLayoutVideo.visibility = View.VISIBLE
                binding.recyclerViewVideo.visibility = View.VISIBLE
                // A new adapter is needed on page 1 because handleProfileResult replaced videoList
                // with a new instance.
                videoAdapter = VideoAdapter(activity, this@UserFragment, videoList)
                binding.recyclerViewVideo.layoutManager = layoutMangerVideo
                binding.recyclerViewVideo.setHasFixedSize(true)
                binding.recyclerViewVideo.adapter = videoAdapter
            } else {
                videoAdapter.notifyItemInserted(videoList.size - 1)
                // notifyDataSetChanged redraws every row, which covers all rows the page added,
                // not only the last one named just above.
                videoAdapter.notifyDataSetChanged()
            }
        } else {
            binding.swipeRefreshLayoutVideo.visibility = View.GONE
            binding.noData.visibility = View.VISIBLE
        }
    }

    /**
     * Receives every reply for this fragment and routes it by the code given to Api. Empty bodies
     * and other codes are dropped once the progress dialog is hidden, and exceptions from the
     * handlers are logged here, not rethrown.
     */
    override fun completeTask(result: String, response_code: Int) {
        try {
            Utils.hideProgressDialog()
            if (result.isNotEmpty()) {
                if (response_code == 2) {
                    handleProfileResult(result)
                } else if (response_code == 3) {
                    handleVideosResult(result)
                } else if (response_code == 4) {
                    handleFollowersResult(result)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Parses one page from the video endpoint. On success it saves the returned user's id, name,
     * image and full JSON to preferences and advances pageNumber when a next page exists. It then
     * appends each video to listData, with its hashtags, objects and their textures rebuilt from
     * the JSON arrays, and publishes the list as VIDEOS_DATA.
     */
    private fun handleVideosResult(result: String?) {

        // Clearing comes before parsing, so a failed first page leaves both lists empty.
        if (pageNumber.equals("1", true)) {
            listData.clear()
            VIDEOS_DATA.clear()
        }
        try {
            if (result!!.isNotEmpty()) {
                val jsonObject = JSONObject(result)
                if (jsonObject.getBoolean("success")) {
                    if (pageNumber.equals("1", true)) {
                        // Only the first page asks for the follower lists again.
                        getFollowerListApiCall()
                    }

                    val user = jsonObject.getJSONObject("user")
                    // The returned id overwrites the saved one, so every later request sends it as
                    // userid; onResume shows the name saved here.
                    MySharedPref.setInt(activity, SharePrefConstant.USER_ID, user.getInt("id"));
                    MySharedPref.setString(activity, SharePrefConstant.USER_NAME, user.getString("name"));
                    MySharedPref.setString(activity, SharePrefConstant.USER_IMAGE, user.getString("image"));
                    MySharedPref.setString(activity, SharePrefConstant.PROFILE_DATA, user.toString());


                    val currentPage = jsonObject.getJSONObject("data").getString("current_page")
                    val from = jsonObject.getJSONObject("data").getString("from")
                    // getString on a JSON null gives the text "null", so the check below treats it
                    // like an empty value: no next page, and pageNumber stays as it is.
                    nextPageUrl = jsonObject.getJSONObject("data").getString("next_page_url")
                    val prevPageUrl = jsonObject.getJSONObject("data").getString("prev_page_url")

                    if (nextPageUrl != null && !TextUtils.isEmpty(nextPageUrl) && !nextPageUrl.equals(
                            "null",
                            true
                        )
                    ) {
                        // For example "1" becomes "2".
                        pageNumber = (pageNumber.toInt() + 1).toString()
                    }
                    val jsonArray = jsonObject.getJSONObject("data").getJSONArray("data")
                    for (i in 0 until jsonArray.length()) {
                        val videoJson = jsonArray.getJSONObject(i)
                        // Gson fills the plain fields; hashtag, objectids and textures are
                        // replaced below with lists built by hand. If a video lacks one of those
                        // arrays, getJSONArray throws and ends the page, leaving the videos
                        // already added in listData but skipping the assignment to VIDEOS_DATA.
                        val videoData: ProfileVideoData =
                            Gson().fromJson(videoJson.toString(), ProfileVideoData::class.java)
                        val jsonArrayTags = videoJson.getJSONArray("hashtag")
                        val hashTagList = ArrayList<String>()
                        for (j in 0 until jsonArrayTags.length()) {
                            hashTagList.add(jsonArrayTags.getString(j))
                        }
                        videoData.hashtag = hashTagList

                        // Both lists receive the same ObjectModel instances, so the textures set
                        // on each object below show through objectList and objectids alike.
                        val listObject = ArrayList<ObjectModel>()
                        val objectModelsList = ArrayList<ObjectModel>()
                        val jsonArrayObjects = videoJson.getJSONArray("objectids")
                        for (j in 0 until jsonArrayObjects.length()) {
                            val objectModelJson = jsonArrayObjects.getJSONObject(j)
                            val objectModel: ObjectModel =
                                Gson().fromJson(objectModelJson.toString(), ObjectModel::class.java)
                            listObject.add(objectModel)
                            val textureList = ArrayList<TextureModel>()
                            val jsonArrayTextures = objectModelJson.getJSONArray("textures")
                            for (k in 0 until jsonArrayTextures.length()) {
                                val jsonObjectTextures = jsonArrayTextures.getJSONObject(k)
                                val textureModel: TextureModel =
                                    Gson().fromJson(
                                        jsonObjectTextures.toString(),
                                        TextureModel::class.java
                                    )
                                textureList.add(textureModel)
                            }
                            objectModel.textures = textureList
                            objectModelsList.add(objectModel)
                        }

                        videoData.objectList = objectModelsList
                        videoData.objectids = listObject
                        listData.add(videoData)
                    }
                    // VIDEOS_DATA becomes the same list object as listData, so a later
                    // listData.clear() empties it too.
                    VIDEOS_DATA = listData
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parses one profile page. Page 1 starts a new videoList and keeps the UserData, and every
     * page appends its videos. isLoading is then set from the next-page link before the grid,
     * counts, name, bio and avatar are refreshed. The return marks success; every other path,
     * including an exception, reaches the cleanup at the end.
     */
    private fun handleProfileResult(result: String?) {
        try {
            if (result!!.isNotEmpty()) {
                val jsonObject = JSONObject(result)
                if (jsonObject.getBoolean("success")) {
                    val userDataJson = jsonObject.getJSONObject("data")
                    val userData = Gson().fromJson(
                        userDataJson.toString(),
                        UserData::class.java
                    )

                    if (pageNo == 1) {
                        videoList = arrayListOf<VideoDataList>()
                        this.userData = userData
                    }
                    // Throws if userData.videos is null, which sends control to the cleanup with
                    // the grid unchanged.
                    videoList.addAll(userData.videos.data)
                    val nextPageUrl = userData.videos.nextPageUrl
                    // An empty link, or the text "null" in any case, leaves isLoading false, so
                    // scrolling stops asking for pages.
                    isLoading = nextPageUrl != null && !TextUtils.isEmpty(nextPageUrl) && !nextPageUrl.equals(
                        "null",
                        true
                    )
                    setVideoAdapterData()

                    binding.txtFollowers.text = userData.totalfollower.toString()
                    binding.txtFollowing.text = userData.totalfollowing.toString()
                    binding.txtPost.text = userData.totalvideos.toString()

                    binding.txtUserName.text = userData.name
                    // The bio line is hidden when the bio is null or empty.
                    binding.txtUserBio.visibility = if (!userData.bio.isNullOrEmpty()) View.VISIBLE else View.GONE
                    binding.txtUserBio.text = userData.bio

                    val options = RequestOptions()
                        .centerCrop()
                        .circleCrop()
                    Glide.with(mContext!!)
                        .load(userData.image)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .apply(options)
                        .into(binding.imgProfile)
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A reply without a profile page still ends the refresh, and a next page that did not
        // arrive may be asked for again.
        binding.swipeRefreshLayoutVideo.isRefreshing = false
        // Example: a scroll sets pageNo to 3 and isLoading to false, then the reply fails; pageNo
        // drops back to 2 and loading is allowed again, so the next scroll requests page 3 once
        // more.
        if (pageNo > 1 && !isLoading) { pageNo--; isLoading = true }
    }

    /**
     * Clears both lists first, so a failed or malformed reply leaves them empty and their taps do
     * nothing. On success, each entry of followerlist and followinglist becomes a FollowersData in
     * the matching list.
     */
    private fun handleFollowersResult(result: String?) {
        try {
            listFollowers.clear()
            listFollowing.clear()
            if (result!!.isNotEmpty()) {
                val jsonObject = JSONObject(result)
                if (jsonObject.getBoolean("success")) {
                    val totalfollower = jsonObject.getInt("totalfollower")
                    val totalfollowing = jsonObject.getInt("totalfollowing")

                    val followerList = jsonObject.getJSONArray("followerlist")
                    val followingList = jsonObject.getJSONArray("followinglist")
                    for (i in 0 until followerList.length()) {
                        val userJson = followerList.getJSONObject(i)
                        val data =
                            Gson().fromJson(userJson.toString(), FollowersData::class.java)
                        listFollowers.add(data)
                    }
                    for (i in 0 until followingList.length()) {
                        val userJson = followingList.getJSONObject(i)
                        val data =
                            Gson().fromJson(userJson.toString(), FollowersData::class.java)
                        listFollowing.add(data)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires the four tappable areas to onClick and shows the avatar URL saved earlier until a
     * profile reply loads a fresh one.
     */
    fun initUI() {
        //Click listeners
        binding.layoutFollowers.setOnClickListener(this)
        binding.layoutFollowing.setOnClickListener(this)
        binding.layoutPosts.setOnClickListener(this)
        binding.txtEditProfile.setOnClickListener(this)

        val options = RequestOptions().centerCrop().circleCrop()
            .placeholder(R.drawable.abra)
            .error(R.drawable.placeholder)
        Glide.with(this@UserFragment)
            .load(MySharedPref.getString(activity, SharePrefConstant.USER_IMAGE, ""))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .apply(options)
            .into(binding.imgProfile)


    }

    /**
     * Followers and following open FollowersActivity only when their list has entries. Posts opens
     * the player at the first video and returns by itself. Edit profile and the two list branches
     * fall through so comeFrom is added and the built intent is started. A null view throws at
     * v!!.
     */
    override fun onClick(v: View?) {
        val intent: Intent
        when (v!!.id) {
            R.id.layoutFollowers -> {
                if (listFollowers.size > 0) {
                    intent = Intent(mContext, FollowersActivity::class.java).apply {
                        putExtra("LIST", listFollowers)
                        putExtra("NAME", resources.getString(R.string.followees))
                    }
                } else {
                    return
                }
            }

            R.id.layoutFollowing -> {
                if (listFollowing.size > 0) {
                    intent = Intent(mContext, FollowersActivity::class.java).apply {
                        putExtra("LIST", listFollowing)
                        putExtra("NAME", resources.getString(R.string.following_st))
                    }
                } else {
                    return
                }
            }

            R.id.layoutPosts -> {
                try {
                    // videoList is lateinit: a tap before the first profile page arrives throws
                    // here, and the catch only logs it, so the tap does nothing.
                    if (videoList.size > 0) {
                        val intent = Intent(mContext, FullscreenVideoPlayActivity::class.java)
                        intent.putExtra("VideoList", videoList)
                        intent.putExtra("position", 0)
                        intent.putExtra("comeFrom", "me")
                        mContext!!.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return
            }

            R.id.txtEditProfile -> {
                intent = Intent(activity, EditProfileActivity::class.java)

            }
            else -> return

        }
        // Each branch that reaches here has assigned intent exactly once, which is why it can be a
        // val declared before the when.
        intent.putExtra("comeFrom","me")
        startActivity(intent)
    }

    /**
     * Sets binding, preferences, context and the grid layout before any request, because the
     * requests and their handlers use mContext and binding. When the user is not logged in, no
     * request is sent and the screen stays as laid out. listener() is attached on every path,
     * after the requests go out.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUserBinding.inflate(inflater, container, false)

        MySharedPref.init(activity)
        mContext = activity
        layoutMangerVideo = GridLayoutManager(mContext, 3)
        initUI()

        if (Global.checkInternetConnection(requireContext())) {
            if (MySharedPref.getIsLogin()) {
                getProfile()
                getVideos()
                getFollowerListApiCall()
            }

        } else {
            showNoInternetDialog(requireContext(), object : RetryCallback {
                override fun retryInternetConnectionCallback() {
                    if (MySharedPref.getIsLogin()) {
                        getProfile()
                        getVideos()
                        getFollowerListApiCall()
                    }
                }
            })
        }

        listener()

        return binding.root
    }

    /**
     * Becoming visible again reloads everything from the first page.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Both page counters go back to 1, so the replies replace the grid and the video list
        // instead of appending to them.
        if (!hidden) {
            if (MySharedPref.getIsLogin()) {
                pageNo = 1
                pageNumber = "1"
                getProfile()
                getVideos()
                getFollowerListApiCall()
            }
        }
    }

    override fun onItemClick(position: Int, videoData: VideoDataList?) {
        // The whole videoList goes to the player with the tapped position, so playback starts at
        // that row.
        val intent = Intent(mContext, FullscreenVideoPlayActivity::class.java)
        intent.putExtra("VideoList", videoList)
        intent.putExtra("position", position)
        intent.putExtra("comeFrom", "me")
        mContext!!.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // The saved name is shown on each resume, before any profile reply has arrived;
        // handleVideosResult keeps that saved value up to date.
        binding.txtUserName.text = MySharedPref.getString(activity, SharePrefConstant.USER_NAME, "")
    }
}
