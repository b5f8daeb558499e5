/*
 * Paging runs on videoPageNo and videoLoading. getVideos sends the current page number.
 * completeTask replaces the grid on page 1 and appends on later pages, then sets videoLoading from
 * next_page_url. The scroll listener consumes that flag before it asks for the next page.
 */
package giyo.`in`.ar.ui.discover.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lanlenor.libs.CompleteTaskListener
import com.lanlenor.libs.HttpHandler.Api
import com.lanlenor.libs.Utils.Constant
import giyo.`in`.ar.R
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.databinding.ActivityHashTagVideoListBinding
import giyo.`in`.ar.interfaces.RetryCallback
import giyo.`in`.ar.model.searchData.SearchResponse
import giyo.`in`.ar.model.searchData.VideoDataList
import giyo.`in`.ar.ui.discover.adapter.VideoAdapter
import giyo.`in`.ar.utils.Config
import giyo.`in`.ar.utils.Global

/**
 * The videos of one hashtag ("hashTag"), found through the server's search, in a two-column grid.
 * Reaching the grid's end loads the next page; pull to refresh reloads them from the first; a tap
 * plays them full screen from that video.
 */
class HashTagVideoListActivity : BaseActivity(), CompleteTaskListener, VideoAdapter.ItemClickListener {

    private lateinit var binding: ActivityHashTagVideoListBinding
    /**
     * Replaced by the first page's list and appended to for later pages. The tap handler hands it
     * whole to the full-screen player.
     */
    private var videoList = ArrayList<VideoDataList>()
    private var hashTag = ""
    private var videoPageNo = 1
    /** True while the last reply had a next page and no request for it has started. */
    private var videoLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hash_tag_video_list)
        MySharedPref.init(this)
        hashTag = intent.getStringExtra("hashTag") ?: ""
        binding.tvTitle.text = hashTag
        binding.recyclerViewVideo.layoutManager = GridLayoutManager(this, 2)
        binding.ivBack.setOnClickListener { finish() }
        // Resetting to page 1 makes completeTask replace the list and build a new adapter rather
        // than append.
        binding.swipeRefreshLayoutVideo.setOnRefreshListener { videoPageNo = 1; loadVideos() }
        binding.recyclerViewVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val grid = recyclerView.layoutManager as GridLayoutManager
                // Loads when a next page is known and the last item is fully visible; for example,
                // with 10 items the last visible index is 9, and 9 + 1 == 10 triggers it.
                if (videoLoading && grid.findLastCompletelyVisibleItemPosition() + 1 == grid.itemCount) {
                    // The flag is cleared before the request, so more scroll events cannot ask for
                    // the same page twice; only the reply can set it again.
                    videoLoading = false
                    videoPageNo++
                    loadVideos()
                }
            }
        })
        loadVideos()
    }

    private fun loadVideos() {
        if (Global.checkInternetConnection(this)) {
            getVideos()
        } else {
            // The retry calls getVideos directly, without checking the connection a second time.
            showNoInternetDialog(this, object : RetryCallback {
                override fun retryInternetConnectionCallback() {
                    getVideos()
                }
            })
        }
    }

    private fun getVideos() {
        map.clear()
        map["searchtext"] = hashTag
        // Only the video page advances; the people and hashtag page numbers stay at 1 because this
        // screen shows only videos.
        map["user_pageno"] = "1"
        map["video_pageno"] = videoPageNo.toString()
        map["hashtag_pageno"] = "1"
        map["devicetype"] = "android"
        // When no user id is stored, 0 is sent.
        map["userid"] = MySharedPref.getInt(this, SharePrefConstant.USER_ID, 0).toString()
        map["token"] = MySharedPref.getString(this, SharePrefConstant.TOKEN, "")
        Api(this, Config.getSearchData, map, fileMap, this, 1, Constant.POST_TYPE.GET, 15L, headerMap, queryMap)
    }

    override fun completeTask(result: String, response_code: Int) {
        // The refresh spinner stops for every reply, empty or failed ones included.
        binding.swipeRefreshLayoutVideo.isRefreshing = false
        if (result.isEmpty()) return
        val response = Gson().fromJson(result, SearchResponse::class.java)
        // success is a nullable Boolean, so comparing with true also treats a missing success as
        // failure.
        if (response != null && response.success == true) {
            val videos = response.data!!.videos!!
            if (videoPageNo == 1) {
                videoList = videos.data
                binding.recyclerViewVideo.adapter = VideoAdapter(this, this, videoList)
            } else {
                videoList.addAll(videos.data)
                // The inserted range starts at the old size; for example, 20 items after adding 10
                // gives start 10 and count 10.
                binding.recyclerViewVideo.adapter!!.notifyItemRangeInserted(videoList.size - videos.data.size, videos.data.size)
            }
            binding.textNoData.visibility = if (videoList.isEmpty()) View.VISIBLE else View.GONE
            // More pages exist only when the URL is neither empty nor the literal text "null", in
            // any letter case.
            videoLoading = !videos.nextPageUrl.isNullOrEmpty() && !videos.nextPageUrl.equals("null", ignoreCase = true)
        }
    }

    override fun onItemClick(position: Int, item: VideoDataList?) {
        val intent = Intent(this, FullscreenVideoPlayActivity::class.java)
        // The grid index doubles as the pager's start page because both screens use the same
        // videoList order.
        intent.putExtra("VideoList", videoList)
        intent.putExtra("position", position)
        intent.putExtra("comeFrom", "hashTagVideo")
        startActivity(intent)
    }
}
