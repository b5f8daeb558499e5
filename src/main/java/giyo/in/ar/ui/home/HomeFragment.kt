/*
 * Shows a vertically paged feed of videos with two tabs, for-you and following, and handles what a
 * user can do on a video: like, comment, open the poster's profile, start a new creation from it,
 * and, from a long-press menu, download, report or block it. Every server call goes through Api
 * with this fragment as the CompleteTaskListener and a numeric code. completeTask then dispatches
 * on that code: 0 for the video list, 6 like, 7 report, 8 block, 10 comment list and 11 new
 * comment. The fields position and videoData remember which video an action started on, so they
 * must be set before the request is sent for the reply to update the right item. Blocked video IDs
 * are kept in shared preferences and filtered out of later lists while the user is logged out.
 */
package giyo.`in`.ar.ui.home

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2

import com.lanlenor.libs.CompleteTaskListener
import com.lanlenor.libs.HttpHandler.Api
import com.lanlenor.libs.Utils.Constant
import com.lanlenor.libs.Utils.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson

import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.adapter.CommentsAdapter
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.databinding.DialogCommentsBinding
import giyo.`in`.ar.interfaces.RetryCallback
import giyo.`in`.ar.model.CommentsData
import giyo.`in`.ar.model.ObjectModel
import giyo.`in`.ar.model.TextureModel
import giyo.`in`.ar.model.VideosData
import giyo.`in`.ar.ui.createNew.CreateNewActivity
import giyo.`in`.ar.ui.discover.activity.OtherUserProfileActivity
import giyo.`in`.ar.utils.BaseFragment
import giyo.`in`.ar.utils.Config
import giyo.`in`.ar.utils.DownloadTask
import giyo.`in`.ar.utils.Global

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

import kotlin.math.roundToInt

import org.apache.commons.io.FilenameUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts both as the item listener for HomeVideoAdapter and as the receiver of every Api reply, so
 * adapter callbacks start requests and completeTask finishes them.
 */
class HomeFragment : BaseFragment(), HomeVideoAdapter.ItemClickListener,
    CompleteTaskListener {
    var result = false
    /**
     * Remembers which tab the last getVideos call was for; only the no-data branch of completeTask
     * reads it, to pick the toast text and the tab styling.
     */
    var isForYou = false
    private lateinit var forYou: AppCompatTextView
    private lateinit var following: AppCompatTextView
    private lateinit var view2: View
    private lateinit var homeViewModel: HomeViewModel
    private var videoViewPager: ViewPager2? = null
    private var listData = ArrayList<VideosData>()
    private var layoutManger: LinearLayoutManager? = null
    /**
     * Page sent with the next video-list request, kept as a string. Every tab switch and re-show
     * sets it back to "1", and a reply with a real next_page_url advances it, e.g. "1" becomes
     * "2".
     */
    private var pageNumber = "1"
    private var commentPageNumber = 1
    /**
     * Adapter index of the video the last like, comment or long-press started on; it stays -1
     * until one happens. The like reply updates listData at this index.
     */
    private var position = -1
    /**
     * Video chosen by the last comment or long-press action; the block reply, the comment post and
     * the download after a permission grant all read it.
     */
    private var videoData: VideosData? = null
    /**
     * Binding of the comment dialog that is currently open. openCommentDialog replaces it on each
     * open, and the comment reply handlers use it with !!, so they expect the dialog to have been
     * opened first.
     */
    var commentbinding: DialogCommentsBinding? = null
    private var dialogComment: Dialog? = null
    private var commentAdapter: CommentsAdapter? = null
    /**
     * Comments loaded for one video at a time; openCommentDialog reuses them without a request
     * when the first entry belongs to the same video.
     */
    private var commentList = ArrayList<CommentsData>()
    private var isVisibleToUser = false
    var fileN: String? = null
    /**
     * Value sent as videosof, either "foryou" or "following"; the click handlers set it before
     * calling getVideos.
     */
    var tabType = "foryou"
    /**
     * IDs of videos the user blocked, loaded from preferences by initData and written back after
     * each successful block.
     */
    private var blockedVideoList: ArrayList<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)
        val root = inflater.inflate(R.layout.fragment_home, container, false)

        // Shared preferences are initialised before any of the login checks below read them.
        // mContext is set here because every handler uses it with !!.
        MySharedPref.init(activity);
        this.mContext = activity

        layoutManger = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        videoViewPager = root.findViewById(R.id.videoViewPager)
        following = root.findViewById(R.id.following)
        forYou = root.findViewById(R.id.forYou)
        view2 = root.findViewById(R.id.view2);
        // Choosing Following needs both a connection and a login. It bolds its own label, restarts
        // paging at "1" and loads with videosof "following"; a logged-out user is sent to the
        // login screen instead. Without a connection, the same steps run from the retry callback
        // of the no-internet dialog.
        following.setOnClickListener {
            if (Global.checkInternetConnection(requireContext())) {
                following.setTypeface(null, Typeface.BOLD);
                forYou.setTypeface(null, Typeface.NORMAL);
                pageNumber = "1"
                if (MySharedPref.getIsLogin()) {
                    tabType = "following"
                    getVideos(false)
                } else {
                    (activity as MainActivity?)!!.openLoginActivity(mContext!!)
                }
            } else {
                showNoInternetDialog(requireContext(), object : RetryCallback {
                    override fun retryInternetConnectionCallback() {
                        following.setTypeface(null, Typeface.BOLD);
                        forYou.setTypeface(null, Typeface.NORMAL);
                        pageNumber = "1"
                        if (MySharedPref.getIsLogin()) {
                            tabType = "following"
                            getVideos(false)
                        } else {
                            (activity as MainActivity?)!!.openLoginActivity(mContext!!)
                        }
                    }
                })
            }
        }
        // For You does not need a login; it restyles both labels, restarts at page one and loads
        // with isForYou true.
        forYou.setOnClickListener {
            if (Global.checkInternetConnection(requireContext())) {
                following.setTypeface(null, Typeface.NORMAL);
                forYou.setTypeface(null, Typeface.BOLD);
                pageNumber = "1"
                tabType = "foryou"
                getVideos(true)
            } else {
                showNoInternetDialog(requireContext(), object : RetryCallback {
                    override fun retryInternetConnectionCallback() {
                        following.setTypeface(null, Typeface.NORMAL);
                        forYou.setTypeface(null, Typeface.BOLD);
                        pageNumber = "1"
                        tabType = "foryou"
                        getVideos(true)
                    }
                })
            }
        }

        // initData runs before the first load so that blockedVideoList is non-null by the time a
        // reply is parsed.
        initData()
        if (Global.checkInternetConnection(requireContext())) {
            tabType = "foryou"
            getVideos(true)
        } else {
            // If the device is offline at start, the first load waits until the user retries from
            // the no-internet dialog.
            showNoInternetDialog(requireContext(), object : RetryCallback {
                override fun retryInternetConnectionCallback() {
                    tabType = "foryou"
                    getVideos(true)
                }
            })
        }

        // The tab labels and view2 are shown only to logged-in users, so a logged-out user sees
        // just the For You feed.
        if (MySharedPref.getIsLogin()) {
            view2.visibility = View.VISIBLE;
        } else {
            view2.visibility = View.GONE;
        }

        following.visibility = if (MySharedPref.getIsLogin()) View.VISIBLE else View.GONE;
        forYou.visibility = if (MySharedPref.getIsLogin()) View.VISIBLE else View.GONE;

        return root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        giyo.`in`.ar.utils.Utils.print("xxxx", "onHiddenChanged Called");
        // Hiding the fragment drops the loaded videos by pointing the pager at a new empty list.
        // Showing it requests videos again with the current tabType, from the first page.
        isVisibleToUser = !hidden
        if (isVisibleToUser) {
            pageNumber = "1"
            getVideos(true)
            // Tab visibility is recomputed on every show, so it follows the login state as it is
            // at that moment.
            following.visibility = if (MySharedPref.getIsLogin()) View.VISIBLE else View.GONE;
            forYou.visibility = if (MySharedPref.getIsLogin()) View.VISIBLE else View.GONE;
        } else {
            listData = java.util.ArrayList()
            if (null != videoViewPager) {
                videoViewPager!!.adapter = HomeVideoAdapter(activity, this, listData)
            }
        }
    }

    /**
     * When nothing is stored, the lookup yields null and an empty list takes its place. This lets
     * the reply handlers use blockedVideoList!! without a null check.
     */
    private fun initData() {
        blockedVideoList =
            MySharedPref.getList(activity, SharePrefConstant.BLOCKED_VIDEO_LIST) as ArrayList<String>?
        if (blockedVideoList == null) {
            blockedVideoList = ArrayList()
        }
    }

    /**
     * Hands the whole VideosData to CreateNewActivity under the extra "videosData".
     */
    override fun onCreateNew(position: Int, videoData: VideosData?) {
        startActivity(Intent(mContext!!, CreateNewActivity::class.java).putExtra("videosData", videoData))
    }

    /**
     * Sends the opposite of the current like state: a video with isliked true sends like "0",
     * otherwise "1". The position is stored first because the reply under code 6 updates listData
     * at that index. Logged-out users only get a toast.
     */
    override fun onLike(position: Int, videoData: VideosData) {
        if (MySharedPref.getIsLogin()) {
            this.position = position
            map.clear()
            map["header"] = ""
            map["devicetype"] = "android"
            headerMap["token"] =
                MySharedPref.getString(activity, SharePrefConstant.TOKEN, "")
            map["videoid"] = videoData.videoid.toString()
            map["like"] = if (videoData.isliked) "0" else "1";
            Api(
                mContext!!,
                Config.addlikesOnVideo_url,
                map,
                fileMap,
                this,
                6,
                Constant.POST_TYPE.POST,
                15L,
                headerMap,
                queryMap

            )
        } else {
            Utils.showToast(mContext!!, resources.getString(R.string.please_login))
        }
    }

    /**
     * Position and video are stored before the dialog opens, since posting a comment later reads
     * videoData.
     */
    override fun onComment(position: Int, videoData: VideosData?) {
        if (MySharedPref.getIsLogin()) {
            this.position = position
            this.videoData = videoData
            openCommentDialog(videoData!!)
        } else {
            Utils.showToast(mContext!!, resources.getString(R.string.please_login))
        }
    }

    /**
     * Opens the poster's profile with their user id as a string, the feed position, IS_FOLLOW
     * false and comeFrom "home".
     */
    override fun onSelectUser(position: Int, videoData: VideosData?) {
        val intent = Intent(mContext, OtherUserProfileActivity::class.java)
        intent.putExtra("UserId", videoData!!.userid.toString())
        intent.putExtra("position", position)
        intent.putExtra("IS_FOLLOW", false)
        intent.putExtra("comeFrom", "home")
        mContext!!.startActivity(intent)
    }

    /**
     * Opens a small menu with download, report and block. Each button acts on the video passed
     * here and then closes the menu.
     */
    override fun onLongPress(position: Int, videoData: VideosData?) {
        this.position = position
        this.videoData = videoData

        val dialog = Dialog(mContext!!)
        // The window is made non-focusable before show and the flag is cleared right after. The
        // dialog therefore appears with the immersive flags already applied and then takes input
        // normally.
        dialog.window!!.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        dialog.window!!.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // This resource background replaces the transparent drawable set on the line above.
        dialog.window!!.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent)
        // The no-title feature has to be requested before setContentView, so this order must be
        // kept.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_long_press)
        val download = dialog.findViewById<TextView>(R.id.download)
        val report = dialog.findViewById<TextView>(R.id.report)
        val block = dialog.findViewById<TextView>(R.id.block)
        download.setOnClickListener {
            downloadVideo(videoData)
            dialog.dismiss()
        }
        report.setOnClickListener {
            reportVideo(videoData)
            dialog.dismiss()
        }
        block.setOnClickListener {
            blockVideo(videoData)
            dialog.dismiss()
        }
        dialog.show()
        dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * When the permission is missing, checkPermission starts a request and returns false, so
     * nothing happens here. The download is then started from onRequestPermissionsResult with the
     * saved videoData.
     */
    private fun downloadVideo(videoData: VideosData?) {
        if (checkPermission()) {
            if (!isConnectingToInternet(mContext!!)) {
                Toast.makeText(mContext, resources.getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG)
                    .show()
            } else {
                newDownload(videoData!!.videourl)
            }
        }
    }

    /**
     * Names the file after the last path segment of the URL, e.g. ".../clips/a1.mp4" gives
     * "a1.mp4". The DownloadTask is not kept; completion is seen only through the shared
     * isDownloadComplete flag.
     */
    fun newDownload(url: String?) {
        DownloadTask(mContext, "downloadVideo", url, FilenameUtils.getName(url))
        // A Handler built with no arguments uses the looper of the calling thread, here the main
        // thread, so the polling runnable runs there.
        val handler = Handler()
        // Poll every second until the download has finished
        handler.postDelayed(object : Runnable {
            override fun run() {
                // On completion the runnable stops re-posting itself; the only visible effect is
                // the console line.
                if (giyo.`in`.ar.utils.Constant.isDownloadComplete) {
                    println("SELECT_AUDIO")
                } else {
                    handler.postDelayed(this, 1000)
                }
            }

        }, 1000)
    }

    /**
     * Returns true at once below Android M, or when the permission is already held. Otherwise it
     * asks for the permission and returns false so the caller stops. When the system says a reason
     * is due, it first shows an explanation dialog whose Yes button makes the request. The answer
     * arrives later under MY_PERMISSIONS_REQUEST_WRITE_STORAGE.
     */
    @TargetApi(16)
    fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(
                    mContext!!,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        mContext!! as Activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    val alertBuilder = AlertDialog.Builder(
                        mContext!!
                    )
                    alertBuilder.setCancelable(true)
                    alertBuilder.setTitle(resources.getString(R.string.permission_necessary))
                    alertBuilder.setMessage(resources.getString(R.string.write_storage_permission_for_video_image))
                    alertBuilder.setPositiveButton(android.R.string.yes,
                        DialogInterface.OnClickListener { dialog, which ->
                            ActivityCompat.requestPermissions(
                                mContext!! as Activity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                MY_PERMISSIONS_REQUEST_WRITE_STORAGE
                            )
                        })
                    alertBuilder.create().show()
                } else {
                    ActivityCompat.requestPermissions(
                        mContext!! as Activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        MY_PERMISSIONS_REQUEST_WRITE_STORAGE
                    )
                }
                false
            } else {
                true
            }
        } else {
            true
        }
    }

    /**
     * Repeats the request part of checkPermission without the granted check; it is reached only
     * after a refusal.
     */
    fun checkAgain() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                mContext!! as Activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            val alertBuilder = AlertDialog.Builder(
                mContext!!
            )
            alertBuilder.setCancelable(true)
            alertBuilder.setTitle(resources.getString(R.string.permission_necessary))
            alertBuilder.setMessage(resources.getString(R.string.write_storage_permission_for_video_image))
            alertBuilder.setPositiveButton(android.R.string.yes,
                DialogInterface.OnClickListener { dialog, which ->
                    ActivityCompat.requestPermissions(
                        mContext!! as Activity,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        MY_PERMISSIONS_REQUEST_WRITE_STORAGE
                    )
                })
            alertBuilder.create().show()
        } else {
            ActivityCompat.requestPermissions(
                mContext!! as Activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                MY_PERMISSIONS_REQUEST_WRITE_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // grantResults is empty when the permission request was interrupted, so the size check
            // guards the index. A refusal asks again through checkAgain only while the system
            // still lets the app explain why; after "don't ask again" the request stops there.
            MY_PERMISSIONS_REQUEST_WRITE_STORAGE -> if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant, the download resumes for the video saved by onLongPress, still
                // subject to a connection check.
                if (!isConnectingToInternet(mContext!!)) {
                    Toast.makeText(mContext, resources.getString(R.string.please_connect_to_internet), Toast.LENGTH_LONG)
                        .show()
                } else {
                    newDownload(videoData!!.videourl)
                }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    mContext!! as Activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                checkAgain()
            }
        }
    }

    /**
     * Posts the video id under code 7; the reply only shows the server's message.
     */
    private fun reportVideo(videoData: VideosData?) {
        if (MySharedPref.getIsLogin()) {
            map.clear()
            map["header"] = ""
            map["devicetype"] = "android"
            headerMap["token"] =
                MySharedPref.getString(activity, SharePrefConstant.TOKEN, "")
            map["videoid"] = videoData!!.videoid.toString()
            Api(
                mContext!!,
                Config.reportVideo_url,
                map,
                fileMap,
                this,
                7,
                Constant.POST_TYPE.POST,
                15L,
                headerMap,
                queryMap
            )
        } else {
            Utils.showToast(mContext!!, resources.getString(R.string.please_login))
        }
    }

    /**
     * Posts the video id under code 8; the local block list changes only after the server reports
     * success.
     */
    private fun blockVideo(videoData: VideosData?) {
        if (MySharedPref.getIsLogin()) {
            map.clear()
            map["header"] = ""
            map["devicetype"] = "android"
            headerMap["token"] =
                MySharedPref.getString(activity, SharePrefConstant.TOKEN, "")
            map["videoid"] = videoData!!.videoid.toString()
            Api(
                mContext!!,
                Config.blockVideo_url,
                map,
                fileMap,
                this,
                8,
                Constant.POST_TYPE.POST,
                15L,
                headerMap,
                queryMap
            )
        } else {
            Utils.showToast(mContext!!, resources.getString(R.string.please_login))
        }
    }

    /**
     * Hides the progress dialog first, ignores an empty reply, then dispatches on the code given
     * to Api. Any exception, such as a missing JSON key, is caught and only printed. A failed
     * parse keeps whatever changes were made before the throw.
     */
    override fun completeTask(result: String, response_code: Int) {
        try {
            giyo.`in`.ar.utils.Utils.hideProgressDialog()
            if (result.isNotEmpty()) {
                when (response_code) {
                    0 -> {
                        // A reply for page one replaces the list, so the old items are cleared and
                        // the pager is told before parsing; other pages append.
                        if (pageNumber.equals("1", ignoreCase = true)) {
                            listData.clear()
                            videoViewPager!!.adapter?.notifyDataSetChanged()
                        }

                        try {
                            val resultJsonObj = JSONObject(result)
                            giyo.`in`.ar.utils.Utils.print("xxxx", "videoList: " + result)
                            if (resultJsonObj.getBoolean("success")) {
                                if (resultJsonObj.has("data")) {
                                    val entryJsonObj = resultJsonObj.getJSONObject("data")
                                    // These reads keep no value, but each throws if its key is
                                    // missing, which ends the parse in the catch below.
                                    entryJsonObj.getString("current_page")
                                    entryJsonObj.getString("from")
                                    val nextPageUrl = entryJsonObj.getString("next_page_url")
                                    entryJsonObj.getString("prev_page_url")
                                    // getString returns a JSON null as the text "null", so both
                                    // the empty case and the "null" case mean there is no further
                                    // page, and pageNumber stays as it is.
                                    if (!TextUtils.isEmpty(nextPageUrl) && !nextPageUrl.equals(
                                            "null",
                                            ignoreCase = true
                                        )
                                    ) {
                                        pageNumber = Integer.toString(Integer.parseInt(pageNumber) + 1)
                                    } else {
                                        giyo.`in`.ar.utils.Utils.print("xxxx", "just else")
                                    }

                                    val jsonArray = entryJsonObj.getJSONArray("data")
                                    for (i in 0 until jsonArray.length()) {
                                        val obj = jsonArray.getJSONObject(i)
                                        // Gson fills the flat fields; hashtag, objectids and
                                        // textures are built by hand below and set on the model.
                                        val videoData = Gson().fromJson(
                                            obj.toString(),
                                            VideosData::class.java
                                        )

                                        var hashTagList: MutableList<String?> =
                                            ArrayList()
                                        // hashtag may arrive as an array or as one comma-separated
                                        // string. For example "a , b,c" splits into a, b and c,
                                        // because the pattern also takes the spaces around each
                                        // comma. Any other type leaves the list empty.
                                        if (obj["hashtag"] is JSONArray) {
                                            val hashTagArray = obj.getJSONArray("hashtag")
                                            for (k in 0 until hashTagArray.length()) {
                                                hashTagList.add(hashTagArray.getString(k))
                                            }
                                        } else if (obj["hashtag"] is String) {
                                            val hashTag = obj.getString("hashtag")
                                            val items: Array<String> =
                                                hashTag.split(Regex("\\s*,\\s*")).toTypedArray()
                                            hashTagList = Arrays.asList(*items)
                                        }

                                        val objectFileList: ArrayList<String?> = ArrayList()
                                        val objectIdsList = ArrayList<ObjectModel>()
                                        // objectids must be an array; each entry becomes an
                                        // ObjectModel whose textures list is parsed from its own
                                        // textures array.
                                        val objectIdsArray = obj.getJSONArray("objectids")
                                        for (k in 0 until objectIdsArray.length()) {
                                            val objectIdsObj = objectIdsArray.getJSONObject(k)
                                            val objectIdsModel = Gson().fromJson(
                                                objectIdsObj.toString(),
                                                ObjectModel::class.java
                                            )
                                            objectFileList.add(objectIdsModel.objfile)
                                            val listTexture = ArrayList<TextureModel>()
                                            val textureArray = objectIdsObj.getJSONArray("textures")
                                            for (l in 0 until textureArray.length()) {
                                                val textureObj = textureArray.getJSONObject(l)
                                                val textureModel = Gson().fromJson(
                                                    textureObj.toString(),
                                                    TextureModel::class.java
                                                )
                                                listTexture.add(textureModel)
                                            }
                                            objectIdsModel.textures = listTexture
                                            objectIdsList.add(objectIdsModel)
                                        }

                                        videoData.objectids = objectIdsList
                                        videoData.setHashtag(hashTagList)

                                        // Logged-in users get every video; for a logged-out user,
                                        // videos whose IDs are in blockedVideoList are skipped.
                                        if (MySharedPref.getIsLogin()) {
                                            listData.add(videoData)
                                        } else {
                                            println("video id :: " + videoData.videoid)
                                            if (blockedVideoList!!.contains(videoData.videoid.toString())) {
                                                println("contains ........")
                                            } else {
                                                println("not contains ........")
                                                listData.add(videoData)
                                            }
                                        }
                                    }

                                    // After each parsed page, a new adapter is set over listData
                                    // instead of notifying the old one.
                                    videoViewPager!!.adapter =
                                        HomeVideoAdapter(activity, this, listData)
                                } else {

                                    // When the reply has no data key, the labels are styled for
                                    // the tab other than the one just requested, and the toast
                                    // names the requested tab. tabType and pageNumber are not
                                    // changed.
                                    following.setTypeface(null, if (isForYou) Typeface.BOLD else Typeface.NORMAL);
                                    forYou.setTypeface(null, if (isForYou) Typeface.NORMAL else Typeface.BOLD);

                                    Toast.makeText(
                                        activity,
                                        "No Data Found in "+if (isForYou) "For You" else "Following",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Toast.makeText(
                                    activity,
                                    resources.getString(R.string.something_went_wrong),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // The server returns the new count and state, where "1" means liked. The item
                    // at the saved position takes both values, e.g. likes 5 and isliked true, and
                    // only that row is redrawn.
                    6 -> {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.getBoolean("success")) {
                            val entryJsonObj = jsonObject.getJSONObject("data")
                            val likeCount = entryJsonObj.getInt("likes")
                            val isLiked = entryJsonObj.getString("isliked")
                            Utils.showToast(
                                mContext!!,
                                if (isLiked == "1") resources.getString(R.string.video_like_successfully) else resources.getString(
                                    R.string.video_unlike_successfully
                                )
                            )
                            listData[position].setIsliked(isLiked == "1");
                            listData[position].setLikes(likeCount);
                            videoViewPager!!.adapter!!
                                .notifyItemChanged(position);
                        }
                    }
                    7 -> {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.getBoolean("success")) {
                            Utils.showToast(
                                mContext!!,
                                "" + jsonObject.getString("message")
                            )
                        }
                    }
                    // The block reply stores the id of the saved videoData, not an id from the
                    // reply, and writes the whole list back to preferences. The current listData
                    // is left as it is; the filter applies when later pages are parsed.
                    8 -> {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.getBoolean("success")) {
                            blockedVideoList!!.add(videoData!!.videoid.toString())
                            MySharedPref.setList(activity, SharePrefConstant.BLOCKED_VIDEO_LIST, blockedVideoList)
                            Utils.showToast(
                                mContext!!,
                                "" + jsonObject.getString("message")
                            )
                        }
                    }
                    // For page one the comments go into a fresh commentList; for other pages they
                    // are appended. setCommentData then builds or refreshes the adapter.
                    10 -> {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.getBoolean("success")) {
                            val jsonArray = jsonObject.getJSONArray("comments")
                            if (commentPageNumber == 1) {
                                commentList = ArrayList()
                            }
                            for (i in 0 until jsonArray.length()) {
                                val commentObj = jsonArray.getJSONObject(i)
                                val data = Gson().fromJson(
                                    commentObj.toString(),
                                    CommentsData::class.java
                                )
                                commentList.add(data)
                            }
                            setCommentData()
                        }
                    }
                    // A posted comment comes back as one object and is appended, and the title
                    // count is recomputed from the list size, e.g. 3 comments become "4" plus the
                    // localized word. Clearing the field hides Post through the text watcher.
                    11 -> {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.getBoolean("success")) {
                            val entryJsonObj = jsonObject.getJSONObject("data")
                            val data = Gson().fromJson(
                                entryJsonObj.toString(),
                                CommentsData::class.java
                            )
                            commentList.add(data)
                            commentbinding!!.textTitle.text =
                                commentList.size.toString() + " " + resources.getString(
                                    R.string.comments
                                )
                            commentbinding!!.noData.visibility = View.GONE
                            commentbinding!!.etAddComments.setText("")
                            commentAdapter!!.notifyItemInserted(commentList.size - 1)
                            commentAdapter!!.notifyDataSetChanged()
                        }
                    }
                    else -> {}
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the title to the list size and shows the no-data view only for an empty list. On page
     * one it binds a new adapter to commentList; on other pages it notifies the existing adapter,
     * which must already exist.
     */
    private fun setCommentData() {
        commentbinding!!.textTitle.text =
            commentList.size.toString() + " " + resources.getString(
                R.string.comments
            )
        commentbinding!!.recyclerviewComments.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        commentbinding!!.recyclerviewComments.setHasFixedSize(true)
        commentbinding!!.recyclerviewComments.setItemViewCacheSize(20)
        commentbinding!!.recyclerviewComments.isDrawingCacheEnabled = true
        commentbinding!!.recyclerviewComments.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        commentbinding!!.noData.visibility =
            if (commentList.size > 0) View.GONE else View.VISIBLE
        if (commentPageNumber == 1) {
            commentAdapter = CommentsAdapter(mContext, commentList)
            commentbinding!!.recyclerviewComments.adapter = commentAdapter
        } else {
            commentAdapter!!.notifyItemInserted(commentList.size - 1)
            commentAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The Dialog object is created once and reused, but a fresh binding is inflated and set as its
     * content on every open. The listeners below are therefore attached to new views each time,
     * and commentbinding always refers to the visible dialog.
     */
    private fun openCommentDialog(videoData: VideosData) {
        if (dialogComment == null) {
            dialogComment = Dialog(mContext!!)
        }
        dialogComment!!.setCancelable(true)
        dialogComment!!.setCanceledOnTouchOutside(true)
        commentbinding = DataBindingUtil.inflate(
            LayoutInflater.from(mContext!!), R.layout.dialog_comments,
            null, false
        )
        if (commentbinding != null) {
            val view: View = commentbinding!!.getRoot()
            if (view != null) {
                dialogComment!!.setContentView(view)
            }
        }

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = (displayMetrics.heightPixels / 1.5).roundToInt()

        val width = resources.displayMetrics.widthPixels
        // The dialog fills the width and half the screen height and sits at the bottom, e.g. 1000
        // px tall on a 2000 px screen.
        val dialogHeight = (resources.displayMetrics.heightPixels * 0.5).toInt()
        val window = dialogComment!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, dialogHeight)
        window.setGravity(Gravity.BOTTOM)
        commentbinding!!.close.setOnClickListener { dialogComment!!.dismiss() }
        if (!dialogComment!!.isShowing) dialogComment!!.show()
        commentbinding!!.etAddComments.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Post is shown while the field holds any text and hidden once it is empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                commentbinding!!.txtPost.visibility =
                    if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Post sends the field's text as it is; addComments turns away only an empty string.
        commentbinding!!.txtPost.setOnClickListener {
            addComments(
                commentbinding!!.etAddComments.text.toString()
            )
        }
        // The current user's picture comes from preferences; the same drawable is shown while it
        // loads and when loading fails.
        Glide.with(mContext!!).applyDefaultRequestOptions(
            RequestOptions().placeholder(R.drawable.me).error(
                R.drawable.me
            )
        )
            .load(
                MySharedPref.getString(
                    mContext!!,
                    SharePrefConstant.USER_IMAGE,
                    ""
                )
            ).diskCacheStrategy(DiskCacheStrategy.DATA).into(
                commentbinding!!.imgProfile
            )

        // Cached comments are reused only when the first one belongs to this video; an empty list
        // or another video's comments trigger a fetch.
        if (commentList.size > 0) {
            if (commentList[0].videoid == videoData.videoid) {
                setCommentData()
            } else getComments(videoData)
        } else getComments(videoData)
    }

    /**
     * Requests the comment page in commentPageNumber under code 10; the reply lands in
     * completeTask.
     */
    private fun getComments(videoData: VideosData) {
        map.clear()
        map["page"] = commentPageNumber.toString()
        map["devicetype"] = "android"
        headerMap["token"] =
            MySharedPref.getString(activity, SharePrefConstant.TOKEN, "")
        map["videoid"] = videoData.videoid.toString()
        Api(
            mContext!!,
            Config.getComments_url,
            map,
            fileMap,
            this,
            10,
            Constant.POST_TYPE.POST,
            15L,
            headerMap,
            queryMap
        )
    }

    /**
     * An empty text only shows a toast. Otherwise the comment is posted for the saved videoData
     * under code 11. The local map here shadows the shared one, so the fields of other requests
     * are left untouched.
     */
    private fun addComments(comments: String) {
        if (comments.isNotEmpty()) {
            try {
                val map = HashMap<String, String>()
                map["url"] = Config.addComments_url
                map["header"] = ""
                map["videoid"] = videoData!!.videoid.toString()
                map["devicetype"] = "android"
                map["comment"] = comments
                map["token"] =
                    MySharedPref.getString(mContext!!, SharePrefConstant.TOKEN, "")
                Api(
                    mContext!!,
                    Config.addComments_url,
                    map,
                    fileMap,
                    this,
                    11,
                    Constant.POST_TYPE.POST,
                    15L,
                    headerMap,
                    queryMap
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            Toast.makeText(
                mContext!!, resources.getString(R.string.please_enter_comments),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Builds a GET for 25 videos from the page in pageNumber and the tab in tabType, adding the
     * user id and token only when logged in. isForYou is stored for the no-data toast, and the
     * reply arrives in completeTask under code 0.
     */
    private fun getVideos(isForYou: Boolean) {
        giyo.`in`.ar.utils.Utils.print("xxxx", "typeIs: "+tabType);
        this.isForYou = isForYou
            try {
                map.clear()
                map["devicetype"] = "android"
                map["length"] = "25"
                map["page"] = pageNumber
                map["videosof"] = tabType;
                if (MySharedPref.getIsLogin()) {
                    map["userid"] = MySharedPref.getInt(activity, SharePrefConstant.USER_ID, 0).toString()
                }
                if (MySharedPref.getIsLogin()) {
                    headerMap["token"] =
                        MySharedPref.getString(activity, SharePrefConstant.TOKEN, "")
                }

                Api(
                    mContext!!,
                    Config.publicVideoList_url,
                    map,
                    fileMap,
                    this,
                    0,
                    Constant.POST_TYPE.GET,
                    15L,
                    headerMap,
                    queryMap
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }

    /**
     * The prefix increment sets currentItem one higher and the assignment writes that same value
     * again, so the pager moves forward by one, e.g. from 3 to 4.
     */
    override fun nextVideo() {
        videoViewPager!!.currentItem = ++videoViewPager!!.currentItem
    }

    companion object {
        /**
         * Request code that ties permission results back to the storage request.
         */
        const val MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 123

        /**
         * Returns false when there is no active network, since activeNetworkInfo is then null; a
         * network that is still connecting counts as connected.
         */
        fun isConnectingToInternet(context: Context): Boolean {
            val connectivity = context.getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val info = connectivity.activeNetworkInfo
            return info != null && info.isConnectedOrConnecting
        }
    }
}
