/*
 * The pager videoViewPager is driven by FullScreenVideoAdapter, which calls back into the
 * ItemClickListener methods below. Those methods store the page position, and sometimes the video,
 * in fields, fill the shared map and headerMap, and fire an Api request with this activity as its
 * CompleteTaskListener. completeTask later uses the stored position to edit videoList and notify
 * the pager's adapter, so a request started before an earlier reply arrives changes the position
 * that reply will use. The comment sheet is one reused Dialog whose binding is inflated again on
 * each opening.
 */
package giyo.`in`.ar.ui.discover.activity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.lanlenor.libs.CompleteTaskListener
import com.lanlenor.libs.HttpHandler.Api
import com.lanlenor.libs.Utils.Constant
import com.lanlenor.libs.Utils.Utils
import giyo.`in`.ar.R
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.adapter.CommentsAdapter
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.databinding.ActivityFullscreenVideoPlayBinding
import giyo.`in`.ar.databinding.DialogCommentsBinding
import giyo.`in`.ar.model.CommentsData
import giyo.`in`.ar.model.VideosData
import giyo.`in`.ar.model.searchData.VideoDataList
import giyo.`in`.ar.ui.createNew.CreateNewActivity
import giyo.`in`.ar.ui.discover.adapter.FullScreenVideoAdapter
import giyo.`in`.ar.utils.Config
import giyo.`in`.ar.utils.DownloadTask
import org.apache.commons.io.FilenameUtils
import org.json.JSONObject

/**
 * Pages the videos it is handed ("VideoList") full screen, starting at "position". Like,
 * comments, long press (download, report, block), the creator's profile and create-from work as
 * on the Home feed; the owner can also delete a video. Replies arrive in completeTask by request
 * code: 6 like, 7 report, 8 block, 10 comment list, 11 new comment, 12 delete.
 */
class FullscreenVideoPlayActivity : BaseActivity(), FullScreenVideoAdapter.ItemClickListener,
    CompleteTaskListener {

    private lateinit var binding: ActivityFullscreenVideoPlayBinding
    /**
     * Filled from the "VideoList" extra. The like and delete replies edit it in place at the
     * stored position and then notify the pager's adapter.
     */
    private var videoList = ArrayList<VideoDataList>()
    /**
     * Page index of the last like, comment, delete or long press, and -1 until one of those
     * happens. Replies under codes 6 and 12 index videoList with it.
     */
    private var position = -1
    /**
     * Video of the last comment or long press. addComment and the permission result read it with
     * !!, so they rely on one of those having run first.
     */
    private var videoData: VideoDataList? = null
    /**
     * Passed on unchanged as "comeFrom" when a creator's profile is opened.
     */
    private var screenFrom: String? = ""
    /**
     * Inflated again on each openCommentDialog. The code 10 and 11 replies write into it with !!,
     * which holds because those requests are only sent from an opened dialog.
     */
    private var commentbinding: DialogCommentsBinding? = null
    /**
     * Created once and reused, so reopening comments replaces its content view rather than
     * stacking a second dialog.
     */
    private var dialogComment: Dialog? = null
    private var commentAdapter: CommentsAdapter? = null
    /**
     * Replaced whole by each comment-list reply and appended to by each new-comment reply.
     */
    private var commentList = ArrayList<CommentsData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFullscreenVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MySharedPref.init(this)
        screenFrom = intent.getStringExtra("comeFrom")
        // A missing or wrongly typed "VideoList" extra makes this cast throw, which ends onCreate.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        videoList = intent.getSerializableExtra("VideoList") as ArrayList<VideoDataList>
        binding.videoViewPager.adapter = FullScreenVideoAdapter(this, this, videoList)
        // false jumps to the start page without a scroll animation. A missing "position" extra
        // starts at the first page.
        binding.videoViewPager.setCurrentItem(intent.getIntExtra("position", 0), false)
        binding.ivBack.setOnClickListener { finish() }
    }

    /**
     * The adapter has already flipped isliked, so it holds the state to ask for; the reply then
     * sets the count and the state.
     */
    override fun onLike(position: Int, videoData: VideoDataList) {
        this.position = position
        map.clear()
        map["header"] = ""
        map["devicetype"] = "android"
        // The token travels in headerMap here. addComment instead puts it in the body of its own
        // map.
        headerMap["token"] = MySharedPref.getString(this, SharePrefConstant.TOKEN, "")
        map["videoid"] = videoData.videoid
        // isliked.toString() sends "1" or "0", the state the adapter has already set for this
        // page.
        map["like"] = videoData.isliked.toString()
        Api(this, Config.addlikesOnVideo_url, map, fileMap, this, 6, Constant.POST_TYPE.POST, 15L, headerMap, queryMap)
    }

    override fun onComment(position: Int, videoData: VideoDataList) {
        this.position = position
        this.videoData = videoData
        openCommentDialog(videoData)
    }

    override fun onDelete(position: Int, videoData: VideoDataList) {
        this.position = position
        map.clear()
        map["header"] = ""
        map["devicetype"] = "android"
        headerMap["token"] = MySharedPref.getString(this, SharePrefConstant.TOKEN, "")
        // The reply under code 12 removes the page at the stored position from videoList.
        map["videoid"] = videoData.videoid
        Api(this, Config.deleteVideo_url, map, fileMap, this, 12, Constant.POST_TYPE.POST, 15L, headerMap, queryMap)
    }

    /**
     * CreateNewActivity reads the video as a VideosData: the same keys, but isliked there is a
     * boolean, so it is left out.
     */
    override fun onCreateNew(position: Int, videoData: VideoDataList) {
        // The round trip through a JsonObject copies fields that share a name; fromJson ignores
        // keys that VideosData lacks, and leaves its other fields at their defaults.
        val video = Gson().toJsonTree(videoData).asJsonObject.apply { remove("isliked") }
        startActivity(Intent(this, CreateNewActivity::class.java)
            .putExtra("videosData", Gson().fromJson(video, VideosData::class.java)))
    }

    override fun onSelectUser(position: Int, videoData: VideoDataList) {
        val intent = Intent(this, OtherUserProfileActivity::class.java)
        intent.putExtra("UserId", videoData.userid)
        intent.putExtra("position", position)
        // IS_FOLLOW is always sent as false from this screen, whatever the creator's real follow
        // state.
        intent.putExtra("IS_FOLLOW", false)
        intent.putExtra("comeFrom", screenFrom)
        startActivity(intent)
    }

    override fun onLongPress(position: Int, videoData: VideoDataList) {
        this.position = position
        this.videoData = videoData
        val dialog = Dialog(this)
        dialog.window!!.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent)
        // requestWindowFeature has to come before setContentView, or Android throws when it adds
        // the no-title feature to an already built window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_long_press)
        dialog.findViewById<TextView>(R.id.download).setOnClickListener {
            downloadVideo(videoData)
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.report).setOnClickListener {
            sendVideoAction(Config.reportVideo_url, 7, videoData)
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(R.id.block).setOnClickListener {
            sendVideoAction(Config.blockVideo_url, 8, videoData)
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun nextVideo() {
        // Moves one page forward. The pager clamps an index past the last page, so on the last
        // video the page stays put.
        binding.videoViewPager.currentItem = binding.videoViewPager.currentItem + 1
    }

    /**
     * Without the storage permission it is asked for first; the download then goes on in
     * onRequestPermissionsResult.
     */
    private fun downloadVideo(videoData: VideoDataList) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            == PackageManager.PERMISSION_GRANTED
        ) {
            // The saved file takes its name from the last path segment of the video URL, as
            // FilenameUtils.getName extracts it.
            DownloadTask(this, "downloadVideo", videoData.videourl, FilenameUtils.getName(videoData.videourl))
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), MY_PERMISSIONS_REQUEST_WRITE_STORAGE
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant for this request code resumes the download. A denial, or a cancelled prompt
        // that leaves grantResults empty, drops it with no message.
        if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_STORAGE && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            // onLongPress stored videoData before the download option could be tapped, so !! holds
            // for downloads that start there.
            downloadVideo(videoData!!)
        }
    }

    /**
     * Report and block: the same request with the video's id, for a logged-in user.
     */
    private fun sendVideoAction(url: String, code: Int, videoData: VideoDataList) {
        // Report and block need a logged-in user; otherwise only a toast is shown and no request
        // goes out.
        if (MySharedPref.getIsLogin()) {
            map.clear()
            map["header"] = ""
            map["devicetype"] = "android"
            headerMap["token"] = MySharedPref.getString(this, SharePrefConstant.TOKEN, "")
            map["videoid"] = videoData.videoid
            Api(this, url, map, fileMap, this, code, Constant.POST_TYPE.POST, 15L, headerMap, queryMap)
        } else {
            Utils.showToast(this, resources.getString(R.string.please_login))
        }
    }

    private fun openCommentDialog(videoData: VideoDataList) {
        if (dialogComment == null) {
            dialogComment = Dialog(this)
        }
        // A fresh binding on each opening means the text watcher and the click listeners below
        // attach to new views, so earlier ones do not pile up.
        commentbinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_comments, null, false)
        dialogComment!!.setContentView(commentbinding!!.root)
        val window = dialogComment!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The sheet spans the full width and half the screen height; for example, a 2000 px tall
        // screen gives 1000 px, pinned to the bottom by the gravity below.
        window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, (resources.displayMetrics.heightPixels * 0.5).toInt())
        window.setGravity(Gravity.BOTTOM)
        commentbinding!!.close.setOnClickListener { dialogComment!!.dismiss() }
        // The check keeps show() from being called on a dialog that is already up.
        if (!dialogComment!!.isShowing) dialogComment!!.show()
        commentbinding!!.etAddComments.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count is how many characters the edit inserted, so Post appears after typing or
                // pasting and is hidden after a deletion.
                commentbinding!!.txtPost.visibility = if (count > 0) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        commentbinding!!.txtPost.setOnClickListener { addComment(commentbinding!!.etAddComments.text.toString()) }
        Glide.with(this)
            .applyDefaultRequestOptions(RequestOptions().placeholder(R.drawable.me).error(R.drawable.me))
            .load(MySharedPref.getString(this, SharePrefConstant.USER_IMAGE, ""))
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(commentbinding!!.imgProfile)
        map.clear()
        // Only the first page of comments is requested; its reply under code 10 replaces
        // commentList.
        map["page"] = "1"
        map["devicetype"] = "android"
        headerMap["token"] = MySharedPref.getString(this, SharePrefConstant.TOKEN, "")
        map["videoid"] = videoData.videoid
        Api(this, Config.getComments_url, map, fileMap, this, 10, Constant.POST_TYPE.POST, 15L, headerMap, queryMap)
    }

    private fun addComment(comment: String) {
        if (comment.isNotEmpty()) {
            // This local map shadows the shared one, so the request leaves map untouched and
            // carries the token in its body.
            val map = HashMap<String, String>()
            map["header"] = ""
            // onComment stored videoData before opening the dialog whose Post button leads here.
            map["videoid"] = videoData!!.videoid
            map["devicetype"] = "android"
            map["comment"] = comment
            map["token"] = MySharedPref.getString(this, SharePrefConstant.TOKEN, "")
            Api(this, Config.addComments_url, map, fileMap, this, 11, Constant.POST_TYPE.POST, 15L, headerMap, queryMap)
        } else {
            Toast.makeText(this, resources.getString(R.string.please_enter_comments), Toast.LENGTH_SHORT).show()
        }
    }

    private fun showComments() {
        // The title counts the comments held locally; for example, three entries give "3" followed
        // by the comments string.
        commentbinding!!.textTitle.text = commentList.size.toString() + " " + resources.getString(R.string.comments)
        commentbinding!!.noData.visibility = if (commentList.size > 0) View.GONE else View.VISIBLE
        // A new layout manager and a new adapter are set on every call, so each reply redraws the
        // whole list instead of notifying single changes.
        commentbinding!!.recyclerviewComments.layoutManager = LinearLayoutManager(this)
        commentAdapter = CommentsAdapter(this, commentList)
        commentbinding!!.recyclerviewComments.adapter = commentAdapter
    }

    override fun completeTask(result: String, response_code: Int) {
        // Any parse or lookup failure below, such as a missing key, lands in the catch and changes
        // nothing on screen.
        try {
            // The progress dialog is hidden for every reply, whatever its request code.
            Utils.hideProgressDialog()
            if (result.isEmpty()) return
            val jsonObject = JSONObject(result)
            // optString avoids a throw when the failure reply has no message key.
            if (!jsonObject.getBoolean("success")) {
                Utils.showToast(this, jsonObject.optString("message"))
                return
            }
            when (response_code) {
                6 -> {
                    val data = jsonObject.getJSONObject("data")
                    val isLiked = data.getString("isliked")
                    // The server's "isliked" string decides the state: "1" gives 1 and any other
                    // value gives 0. likes arrives as a number and is stored as text.
                    videoList[position].isliked = if (isLiked == "1") 1 else 0
                    videoList[position].likes = data.getInt("likes").toString()
                    binding.videoViewPager.adapter!!.notifyItemChanged(position)
                    Utils.showToast(
                        this,
                        if (isLiked == "1") resources.getString(R.string.video_like_successfully)
                        else resources.getString(R.string.video_unlike_successfully)
                    )
                }
                7, 8 -> Utils.showToast(this, jsonObject.getString("message"))
                10 -> {
                    val comments = jsonObject.getJSONArray("comments")
                    commentList = ArrayList()
                    for (i in 0 until comments.length()) {
                        commentList.add(Gson().fromJson(comments.getJSONObject(i).toString(), CommentsData::class.java))
                    }
                    showComments()
                }
                11 -> {
                    commentList.add(Gson().fromJson(jsonObject.getJSONObject("data").toString(), CommentsData::class.java))
                    // Clearing the field fires the text watcher with count 0, which hides Post
                    // again.
                    commentbinding!!.etAddComments.setText("")
                    showComments()
                }
                12 -> {
                    Utils.showToast(this, jsonObject.getString("message"))
                    // The page removed is the one at the stored position, the page whose delete
                    // was tapped last. notifyDataSetChanged then redraws every page.
                    videoList.removeAt(position)
                    binding.videoViewPager.adapter!!.notifyDataSetChanged()
                    // Deleting the last video leaves nothing to show, so the screen closes.
                    if (videoList.isEmpty()) finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
         */
        const val MY_PERMISSIONS_REQUEST_WRITE_STORAGE = 123
    }
}
