/*
 * Runs a search screen with three tabs (people, videos, hashtags), all filled from one search
 * request that carries the search text and a separate page number for each list. onCreateView
 * restores the last search text from shared preferences and wires up the tabs, the text watcher,
 * one scroll listener per list and one swipe refresh per list, then sends the first request. Each
 * trigger sets the page numbers first and then calls getSearchData. completeTask reads those same
 * page numbers to decide whether to replace the shared searchData or append to it, draws only the
 * selected tab, and sets the per-list loading flags from the response's next-page URLs. Tapping a
 * row opens a profile, a full-screen video list or a hashtag video list.
 */
package giyo.`in`.ar.ui.discover

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanlenor.libs.CompleteTaskListener
import com.lanlenor.libs.HttpHandler.Api
import com.lanlenor.libs.Utils.Constant
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.databinding.FragmentDiscoverBinding
import giyo.`in`.ar.model.searchData.HashtagsDataList
import giyo.`in`.ar.model.searchData.SearchResponse
import giyo.`in`.ar.model.searchData.UserDataList
import giyo.`in`.ar.model.searchData.VideoDataList
import giyo.`in`.ar.ui.discover.activity.FullscreenVideoPlayActivity
import giyo.`in`.ar.ui.discover.activity.HashTagVideoListActivity
import giyo.`in`.ar.ui.discover.activity.OtherUserProfileActivity
import giyo.`in`.ar.ui.discover.adapter.HashTagAdapter
import giyo.`in`.ar.ui.discover.adapter.PeopleAdapter
import giyo.`in`.ar.ui.discover.adapter.VideoAdapter
import giyo.`in`.ar.utils.BaseFragment
import giyo.`in`.ar.utils.Config
import giyo.`in`.ar.utils.Global
import giyo.`in`.ar.utils.Utils
import org.json.JSONException

/**
 * Acts as the Api result listener through completeTask and as the click listener for all three
 * adapters; the three onItemClick overloads are told apart only by the type of their data
 * parameter.
 */
class DiscoverFragment : BaseFragment(), CompleteTaskListener, PeopleAdapter.ItemClickListener,
    VideoAdapter.ItemClickListener, HashTagAdapter.ItemClickListener {

    /**
     * Layout managers for the vertical people and hashtag lists; the scroll listeners read their
     * child counts and positions to decide when to load the next page.
     */
    private var layoutMangerPeople: LinearLayoutManager? = null
    private var layoutMangerHashTag: LinearLayoutManager? = null
    /**
     * Scratch values shared by the people and hashtag scroll listeners; each listener overwrites
     * all three before reading them.
     */
    private var pastVisibleItems = 0
    private var totalItemCount = 0
    private var visibleItemCount = 0
    /**
     * True while the people list may request another page; it is set false once a page request is
     * sent and reset from the response's next-page URL in completeTask.
     */
    private var peopleLoading = true
    /**
     * Index of the selected tab: 0 people, 1 video, 2 hashtag; completeTask uses it to decide
     * which list to draw.
     */
    private var tabPosition = 0
    /**
     * Every response's videos are appended here.
     */
    private var videoListData = ArrayList<VideoDataList>()

    private lateinit var peopleAdapter: PeopleAdapter
    private lateinit var videoAdapter: VideoAdapter
    private lateinit var hashTagAdapter: HashTagAdapter

    /**
     * Page numbers are kept as strings and advanced with toInt() + 1, so "1" becomes "2"; the
     * value "1" marks a fresh first-page load for both the adapter setters and completeTask.
     */
    private var peoplePageNo = "1"
    private var videoPageNo = "1"
    private var hashTagPageNo = "1"
    private var layoutMangerVideo: GridLayoutManager? = null
    private var videoLoading = true
    private var hashTagLoading = true
    private lateinit var binding: FragmentDiscoverBinding
    private lateinit var discoverViewModel: DiscoverViewModel

    var searchText = ""
    /**
     * The order of steps matters here. Tabs are added before the saved text is restored, and the
     * text watcher is attached only after that, so restoring the text neither gets cleared by the
     * first tab selection nor starts a search of its own; the explicit request further down does
     * the first load.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        discoverViewModel =
            ViewModelProvider(this).get(DiscoverViewModel::class.java)
        binding = FragmentDiscoverBinding.inflate(inflater, container, false)

        mContext = activity
        layoutMangerPeople = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        layoutMangerHashTag = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        layoutMangerVideo = GridLayoutManager(mContext, 2)
        with(binding.recyclerViewVideo) {
            layoutManager = layoutMangerVideo
        }

        with(binding) {
            // Links the tab strip to the pager in both directions: page swipes move the tab
            // indicator and tab taps move the page.
            slidingTabs.setupWithViewPager(viewpager)
            viewpager.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(slidingTabs)
            )
            slidingTabs.addOnTabSelectedListener(object :
                TabLayout.ViewPagerOnTabSelectedListener(viewpager) {
                // Switching tabs redraws the already loaded searchData for that tab and records in
                // preferences whether the hashtag tab is showing (true) or not (false).
                override fun onTabSelected(tab: TabLayout.Tab) {
                    MySharedPref.getString(
                        activity, SharePrefConstant.DISCOVER_SEARCH_TEXT, ""
                    )

                    binding.viewpager.currentItem = tab.position
                    tabPosition = tab.position
                    Global.hideKeyboard(requireActivity())
                    // When the field held text, clearing it fires the text watcher, which resets
                    // all pages to "1" and searches again with empty text, so every tab change
                    // with a typed query starts a fresh search.
                    binding.etSearch.text.clear()
                    when (tab.position) {
                        0 -> {
                            // searchData is still null before the first response arrives, for
                            // example during the automatic selection of tab 0 below, so there is
                            // nothing to draw yet.
                            if (searchData != null) {
                                MySharedPref.setBoolean(
                                    activity, SharePrefConstant.DISCOVER_TAB, false
                                )
                                setPeopleAdapterData()
                            }
                        }
                        1 -> {
                            if (searchData != null) {
                                MySharedPref.setBoolean(
                                    activity, SharePrefConstant.DISCOVER_TAB, false
                                )
                                setVideoAdapterData()
                            }
                        }
                        2 -> {
                            if (searchData != null) {
                                MySharedPref.setBoolean(
                                    activity, SharePrefConstant.DISCOVER_TAB, true
                                )
                                setHashTagAdapterData()
                            }
                        }
                    }
                    super.onTabSelected(tab)
                }

                // Reselecting the current tab does nothing: no redraw and no new request.
                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    super.onTabUnselected(tab)
                }
            })

            // Adding the first tab to an empty TabLayout selects it and calls onTabSelected for
            // position 0, which is why the listener is attached before these calls and guards
            // against a null searchData.
            slidingTabs.addTab(slidingTabs.newTab().setText("People"))
            slidingTabs.addTab(slidingTabs.newTab().setText("Video"))
            slidingTabs.addTab(slidingTabs.newTab().setText("#hashtag"))


        }
        // The last search text survives between visits through shared preferences; the hashtag
        // click handler clears it before leaving the screen.
        searchText = MySharedPref.getString(activity, SharePrefConstant.DISCOVER_SEARCH_TEXT, "")
        Log.d("ROBIN", ": $searchText")

        if (searchText.isNotEmpty()) {
            binding.etSearch.setText(Editable.Factory.getInstance().newEditable(searchText))
        } else {
            searchText = ""
        }

        // Every edit runs firstPages before requesting, because completeTask replaces searchData
        // only when all three page numbers are "1"; without the reset, a new query's results would
        // be appended to the old ones.
        binding.etSearch.doOnTextChanged { text, _, _, _ ->
            // A new search text starts every list from its first page.
            firstPages()
            if (text!!.isNotEmpty()) {
                // The saved and sent text is trimmed, so input made only of spaces is not empty
                // here yet is sent as an empty searchtext.
                searchText = text.toString().trim()
                MySharedPref.setString(
                    activity, SharePrefConstant.DISCOVER_SEARCH_TEXT, searchText
                )
                // All three tab branches send the same request, since one response holds people,
                // videos and hashtags; the tab only matters when completeTask chooses which list
                // to draw. A tabPosition outside 0..2 sends nothing.
                if (tabPosition == 0) {
                    if (Global.checkInternetConnection(requireContext())) {
                        getSearchData(searchText)
                    } else {
                        // Without a connection, the same request is passed as the block to
                        // showNoInternetDialog instead of being sent now.
                        showNoInternetDialog(requireContext()) {
                            getSearchData(searchText)
                        }
                    }
                } else if (tabPosition == 1) {
                    if (Global.checkInternetConnection(requireContext())) {
                        getSearchData(searchText)
                    } else {
                        showNoInternetDialog(requireContext()) {
                            getSearchData(searchText)
                        }
                    }
                } else if (tabPosition == 2) {
                    if (Global.checkInternetConnection(requireContext())) {
                        getSearchData(searchText)
                    } else {
                        showNoInternetDialog(requireContext()) {
                            getSearchData(searchText)
                        }
                    }
                }
            } else {
                // An emptied field is saved as an empty string and still sends a request, with
                // searchtext empty and no ShowDialog key.
                searchText = ""
                MySharedPref.setString(
                    activity, SharePrefConstant.DISCOVER_SEARCH_TEXT, searchText
                )
                if (tabPosition == 0) {
                    if (Global.checkInternetConnection(requireContext())) {
                        getSearchData(searchText)
                    } else {
                        showNoInternetDialog(requireContext()) {
                            getSearchData(searchText)
                        }
                    }
                } else if (tabPosition == 1) {
                    if (Global.checkInternetConnection(requireContext())) {
                        getSearchData(searchText)
                    } else {
                        showNoInternetDialog(requireContext()) {
                            getSearchData(searchText)
                        }
                    }
                } else if (tabPosition == 2) {
                    if (Global.checkInternetConnection(requireContext())) {
                        getSearchData(searchText)
                    } else {
                        showNoInternetDialog(requireContext()) {
                            getSearchData(searchText)
                        }
                    }
                }
            }
        }

        // First load for this view, using the restored search text or an empty one, with all page
        // numbers still at their initial "1".
        if (Global.checkInternetConnection(requireContext())) {
            getSearchData(searchText)
        } else {
            showNoInternetDialog(requireContext()) {
                getSearchData(searchText)
            }
        }
        dataPagination()
        listener()
        return binding.root
    }

    /**
     * Adds one infinite-scroll listener per list. Each one sends the same combined request after
     * raising only its own page number, and clears its loading flag first so further scroll events
     * cannot ask for the same page again before completeTask answers.
     */
    private fun dataPagination() {
        binding.recyclerViewPeople.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx,
                    dy)
                if (Global.checkInternetConnection(requireContext())) {
                    visibleItemCount = layoutMangerPeople!!.childCount
                    totalItemCount = layoutMangerPeople!!.itemCount
                    pastVisibleItems = layoutMangerPeople!!.findFirstVisibleItemPosition()
                    if (peopleLoading) {
                        // Loads more when the visible rows reach the end: for example 10 rows
                        // visible starting at position 40 out of 50 gives 10 + 40 >= 50, so the
                        // next page is requested.
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            peopleLoading = false
                            // Only the people page moves on; the video and hashtag page numbers
                            // sent with the request keep their current values.
                            peoplePageNo = (peoplePageNo.toInt() + 1).toString()
                            getSearchData(searchText)
                        }
                    }
                } else {
                    // Offline, the same end-of-list check and page advance are passed as the block
                    // to showNoInternetDialog.
                    showNoInternetDialog(requireContext()) {
                        visibleItemCount = layoutMangerPeople!!.childCount
                        totalItemCount = layoutMangerPeople!!.itemCount
                        pastVisibleItems = layoutMangerPeople!!.findFirstVisibleItemPosition()
                        if (peopleLoading) {
                            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                peopleLoading = false
                                peoplePageNo = (peoplePageNo.toInt() + 1).toString()
                                getSearchData(searchText)
                            }
                        }
                    }
                }
            }
        })
        binding.recyclerViewVideo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (Global.checkInternetConnection(requireContext())) {
                    // Counts the last fully visible cell as a one-based position: with 20 videos
                    // and cell 19 fully shown, 19 + 1 == 20 equals itemCount, so the next video
                    // page is requested.
                    val lastVisibleItem =
                        (binding.recyclerViewVideo.layoutManager as GridLayoutManager?)
                            ?.findLastCompletelyVisibleItemPosition()!! + 1
                    if (videoLoading) {
                        if (lastVisibleItem == binding.recyclerViewVideo.layoutManager?.itemCount) {
                            videoLoading = false
                            videoPageNo = (videoPageNo.toInt() + 1).toString()
                            getSearchData(searchText)
                        }
                    }
                } else {
                    showNoInternetDialog(requireContext()) {
                        val lastVisibleItem =
                            (binding.recyclerViewVideo.layoutManager as GridLayoutManager?)
                                ?.findLastCompletelyVisibleItemPosition()!! + 1
                        if (videoLoading) {
                            if (lastVisibleItem == binding.recyclerViewVideo.layoutManager!!.itemCount) {
                                videoLoading = false
                                videoPageNo = (videoPageNo.toInt() + 1).toString()
                                getSearchData(searchText)
                            }
                        }
                    }
                }
            }
        })

        // The hashtag list pages the same way as the people list and reuses the same three scratch
        // fields.
        binding.recyclerViewHashTag.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx,
                    dy)
                if (Global.checkInternetConnection(requireContext())) {
                    visibleItemCount = layoutMangerHashTag!!.childCount
                    totalItemCount = layoutMangerHashTag!!.itemCount
                    pastVisibleItems = layoutMangerHashTag!!.findFirstVisibleItemPosition()
                    if (hashTagLoading) {
                        if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                            hashTagLoading = false
                            hashTagPageNo = (hashTagPageNo.toInt() + 1).toString()
                            getSearchData(searchText)
                        }
                    }
                } else {
                    showNoInternetDialog(requireContext()) {
                        visibleItemCount = layoutMangerHashTag!!.childCount
                        totalItemCount = layoutMangerHashTag!!.itemCount
                        pastVisibleItems = layoutMangerHashTag!!.findFirstVisibleItemPosition()
                        if (hashTagLoading) {
                            if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                                hashTagLoading = false
                                hashTagPageNo = (hashTagPageNo.toInt() + 1).toString()
                                getSearchData(searchText)
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Builds the parameters for one search call that returns all three lists at once, using the
     * current page numbers, and hands them to Api with this fragment as the listener, so the
     * answer comes back through completeTask.
     */
    fun getSearchData(searchText: String) {
        try {
            // The shared map is emptied first, so keys from an earlier call, such as ShowDialog,
            // are not carried into this one.
            map.clear()
            map["searchtext"] = searchText
            map["hashtag_pageno"] = hashTagPageNo
            map["video_pageno"] = videoPageNo
            map["user_pageno"] = peoplePageNo
            // The ShowDialog key is added only when there is search text; an empty search sends
            // the request without it.
            if (searchText.isNotEmpty()) {
                map["ShowDialog"] = ""
            }
            map["devicetype"] = "android"

            // The user id and token come from shared preferences; when none is stored, they are
            // sent as "0" and an empty string.
            map["userid"] = MySharedPref.getInt(
                activity, SharePrefConstant.USER_ID, 0
            ).toString()
            map["token"] = MySharedPref.getString(
                activity, SharePrefConstant.TOKEN, ""
            )
            // The 1 passed here is the value completeTask checks before it parses a response.
            Api(
                mContext!!, Config.getSearchData, map, fileMap, this,
                1, Constant.POST_TYPE.GET, 15L, headerMap, queryMap
            )
        } catch (e: Exception) {
            // Errors while building or sending the call are only printed. A paging call that fails
            // here leaves that list's loading flag false, so that list asks for no more pages
            // until a later response sets the flag again.
            e.printStackTrace()
        }
    }

    /**
     * Every list starts again from its first page: one request reloads all three, and completeTask
     * then replaces the whole result.
     */
    private fun firstPages() {
        peoplePageNo = "1"
        videoPageNo = "1"
        hashTagPageNo = "1"
    }

    /**
     * Pulling to refresh on any of the three lists resets all three pages to "1" and reloads, so
     * completeTask replaces the whole searchData; the spinner is stopped by whichever
     * set*AdapterData method draws the result.
     */
    private fun listener() {
        binding.swipeRefreshLayoutPeople.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (Global.checkInternetConnection(requireContext())) {
                    firstPages()
                    getSearchData(searchText)
                } else {
                    showNoInternetDialog(requireContext()) {
                        firstPages()
                        getSearchData(searchText)
                    }
                }
            }
        })
        binding.swipeRefreshLayoutVideo.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (Global.checkInternetConnection(requireContext())) {
                    firstPages()
                    getSearchData(searchText)
                } else {
                    showNoInternetDialog(requireContext()) {
                        firstPages()
                        getSearchData(searchText)
                    }
                }
            }
        })
        binding.swipeRefreshLayoutHashTag.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                if (Global.checkInternetConnection(requireContext())) {
                    firstPages()
                    getSearchData(searchText)
                } else {
                    showNoInternetDialog(requireContext()) {
                        firstPages()
                        getSearchData(searchText)
                    }
                }
            }
        })
    }

    /**
     * Shows only the hashtag list and stops every refresh spinner. A first page gets a new
     * adapter; later pages only notify the existing one, because completeTask has already appended
     * them to searchData's hashtag list.
     */
    private fun setHashTagAdapterData() {
        binding.swipeRefreshLayoutPeople.isRefreshing = false
        binding.swipeRefreshLayoutVideo.isRefreshing = false
        binding.swipeRefreshLayoutHashTag.isRefreshing = false
        binding.swipeRefreshLayoutPeople.visibility = View.GONE
        binding.swipeRefreshLayoutVideo.visibility = View.GONE
        binding.swipeRefreshLayoutHashTag.visibility = View.VISIBLE
        binding.noData.visibility = View.GONE

        with(binding.recyclerViewHashTag) {
            layoutManager = layoutMangerHashTag
        }

        // A null hashtag list leaves the hashtag layout visible with whatever it showed before; an
        // empty list hides it and shows the no-data view instead.
        if (searchData!!.hashtags!!.data != null) {
            if (searchData!!.hashtags!!.data.size > 0) {
                // Page "1" builds a new adapter for the current list. The other branch needs
                // hashTagAdapter to have been built by an earlier page-1 call, since a lateinit
                // field throws if it is read before being set.
                if (hashTagPageNo == "1") {
                    binding.recyclerViewHashTag.visibility = View.VISIBLE
                    hashTagAdapter = HashTagAdapter(
                        mContext, this, searchData!!.hashtags!!.data
                    )
                    with(binding.recyclerViewHashTag) {
                        layoutManager = layoutMangerHashTag
                        setHasFixedSize(true)
                        adapter = hashTagAdapter

                    }
                } else {
                    binding.swipeRefreshLayoutPeople.visibility = View.GONE
                    binding.swipeRefreshLayoutVideo.visibility = View.GONE
                    binding.swipeRefreshLayoutHashTag.visibility = View.VISIBLE
                    binding.recyclerViewHashTag.visibility = View.VISIBLE
                    binding.noData.visibility = View.GONE
                    hashTagAdapter.notifyDataSetChanged()
                }
            } else {
                // An empty result hides the hashtag layout; the next call to this method makes it
                // visible again at its start.
                binding.swipeRefreshLayoutHashTag.visibility = View.GONE
                binding.noData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles the people list in the same way as the hashtag setter: it shows only the people
     * layout, builds an adapter on page "1", and only notifies the adapter for appended pages.
     */
    private fun setPeopleAdapterData() {
        binding.swipeRefreshLayoutPeople.isRefreshing = false
        binding.swipeRefreshLayoutVideo.isRefreshing = false
        binding.swipeRefreshLayoutHashTag.isRefreshing = false
        binding.swipeRefreshLayoutVideo.visibility = View.GONE
        binding.swipeRefreshLayoutHashTag.visibility = View.GONE
        binding.swipeRefreshLayoutPeople.visibility = View.VISIBLE
        binding.noData.visibility = View.GONE

        with(binding.recyclerViewPeople) {
            layoutManager = layoutMangerPeople
        }

        if (searchData!!.users!!.data != null) {
            if (searchData!!.users!!.data.size > 0) {
                // A new PeopleAdapter is made for each first-page result, so a refresh or a new
                // query shows the replaced searchData list.
                if (peoplePageNo == "1") {
                    binding.recyclerViewPeople.visibility = View.VISIBLE
                    peopleAdapter = PeopleAdapter(
                        mContext!!, this, searchData!!.users!!.data
                    )
                    with(binding.recyclerViewPeople) {
                        layoutManager = layoutMangerPeople
                        setHasFixedSize(true)
                        adapter = peopleAdapter

                    }
                } else {
                    binding.swipeRefreshLayoutVideo.visibility = View.GONE
                    binding.swipeRefreshLayoutHashTag.visibility = View.GONE
                    binding.swipeRefreshLayoutPeople.visibility = View.VISIBLE
                    binding.recyclerViewPeople.visibility = View.VISIBLE
                    binding.noData.visibility = View.GONE
                    peopleAdapter.notifyDataSetChanged()
                }
            } else {
                binding.swipeRefreshLayoutPeople.visibility = View.GONE
                binding.noData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles the video grid like the other two setters, and also hides the people and hashtag
     * RecyclerViews themselves, not just their refresh layouts.
     */
    private fun setVideoAdapterData() {
        binding.swipeRefreshLayoutPeople.isRefreshing = false
        binding.swipeRefreshLayoutVideo.isRefreshing = false
        binding.swipeRefreshLayoutHashTag.isRefreshing = false
        binding.swipeRefreshLayoutPeople.visibility = View.GONE
        binding.swipeRefreshLayoutHashTag.visibility = View.GONE
        binding.recyclerViewHashTag.visibility = View.GONE
        binding.recyclerViewPeople.visibility = View.GONE
        binding.swipeRefreshLayoutVideo.visibility = View.VISIBLE
        binding.noData.visibility = View.GONE
        with(binding.recyclerViewVideo) {
            layoutManager = layoutMangerVideo
        }

        if (searchData!!.videos!!.data != null) {
            if (searchData!!.videos!!.data.size > 0) {
                // Page "1" attaches a new VideoAdapter over searchData's video list; later pages
                // only redraw, since completeTask has already appended them.
                if (videoPageNo == "1") {
                    binding.swipeRefreshLayoutVideo.visibility = View.VISIBLE
                    binding.recyclerViewVideo.visibility = View.VISIBLE
                    videoAdapter = VideoAdapter(
                        activity, this, searchData!!.videos!!.data
                    )

                    with(binding.recyclerViewVideo) {
                        layoutManager = layoutMangerVideo
                        setHasFixedSize(true)
                        adapter = videoAdapter

                    }
                } else {
                    binding.swipeRefreshLayoutPeople.visibility = View.GONE
                    binding.swipeRefreshLayoutHashTag.visibility = View.GONE
                    binding.recyclerViewHashTag.visibility = View.GONE
                    binding.recyclerViewPeople.visibility = View.GONE
                    binding.swipeRefreshLayoutVideo.visibility = View.VISIBLE
                    binding.recyclerViewVideo.visibility = View.VISIBLE
                    binding.noData.visibility = View.GONE
                    videoAdapter.notifyDataSetChanged()
                }

            } else {
                binding.swipeRefreshLayoutVideo.visibility = View.GONE
                binding.noData.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles the search response. It parses the JSON with Gson, then replaces or extends
     * searchData according to the page numbers that were sent, draws only the selected tab, and
     * finally records for each list whether another page exists.
     */
    override fun completeTask(result: String, response_code: Int) {
        // Only results tagged 1, the value getSearchData passes to Api, are handled; a response
        // whose success flag is false changes nothing.
        if (response_code == 1) {
            try {
                val response = Gson().fromJson(result, SearchResponse::class.java)
                if (response != null) {
                    if (response.success!!) {
                        // Only a request with all three pages at "1" (first load, new text or
                        // refresh) replaces searchData. If only people is at page 2, the new users
                        // are appended, and the video and hashtag lists in that response are not
                        // merged into searchData.
                        if (peoplePageNo == "1" && videoPageNo == "1" && hashTagPageNo == "1") {
                            searchData = response.data
                        }

                        // Each list whose page number is past "1" gets the response's items
                        // appended, so a people page 2 of 10 users after 10 first-page users
                        // leaves 20 in searchData.
                        if (peoplePageNo != "1") {
                            searchData!!.users!!.data.addAll(response.data!!.users!!.data)
                            Utils.print(
                                "searchItem", "people: ${response.data!!.users!!.data.size}"
                            )

                        }
                        if (videoPageNo != "1") {
                            searchData!!.videos!!.data.addAll(response.data!!.videos!!.data)
                            Utils.print(
                                "searchItem", "video: ${response.data!!.videos!!.data.size}"
                            )
                        }
                        if (hashTagPageNo != "1") {
                            searchData!!.hashtags!!.data.addAll(response.data!!.hashtags!!.data)
                        }

                        videoListData.addAll(response.data!!.videos!!.data)
                        // Only the visible tab is redrawn now; the other tabs show the updated
                        // searchData when they are next selected.
                        when (tabPosition) {
                            0 -> {
                                setPeopleAdapterData()
                            }
                            1 -> {
                                setVideoAdapterData()
                            }
                            2 -> {
                                setHashTagAdapterData()
                            }
                        }
                        // More pages remain while the next page URL is set and is not the text "null"
                        peopleLoading = response.data!!.users!!.nextPageUrl != null && !TextUtils.isEmpty(response.data!!.users!!.nextPageUrl) && !response.data!!.users!!.nextPageUrl.equals(
                            "null",
                            ignoreCase = true
                        )

                        // Video paging stays enabled only while the response names a next video
                        // page; the hashtag flag below follows the same rule.
                        videoLoading = response.data!!.videos!!.nextPageUrl != null && !TextUtils.isEmpty(response.data!!.videos!!.nextPageUrl) && !response.data!!.videos!!.nextPageUrl.equals(
                            "null",
                            ignoreCase = true
                        )

                        hashTagLoading = response.data!!.hashtags!!.nextPageUrl != null && !TextUtils.isEmpty(response.data!!.hashtags!!.nextPageUrl) && !response.data!!.hashtags!!.nextPageUrl.equals(
                            "null",
                            ignoreCase = true
                        )
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the tapped user's profile, sending the id converted to an integer string together with
     * the row position.
     */
    override fun onItemClick(position: Int, data: UserDataList?) {
        val intent = Intent(mContext, OtherUserProfileActivity::class.java)
        intent.putExtra("UserId", data!!.id.toInt().toString())
        intent.putExtra("position", position)
        intent.putExtra("IS_FOLLOW", false)
        intent.putExtra("comeFrom", "hashTagVideo")
        mContext!!.startActivity(intent)
    }

    override fun onItemClick(position: Int, data: VideoDataList?) {
        val intent = Intent(mContext, FullscreenVideoPlayActivity::class.java)
        // Sends the whole loaded video list and the tapped index, so the full-screen player can
        // start at that video within the current results.
        intent.putExtra("VideoList", searchData!!.videos!!.data)
        intent.putExtra("position", position)
        intent.putExtra("comeFrom", "hashTagVideo")
        mContext!!.startActivity(intent)
    }

    override fun onItemClick(position: Int, data: HashtagsDataList?) {
        // The saved search text is cleared before leaving, so a later onCreateView starts with an
        // empty search field and an unfiltered first request.
        MySharedPref.setString(
            activity, SharePrefConstant.DISCOVER_SEARCH_TEXT, ""
        )
        val intent = Intent(mContext, HashTagVideoListActivity::class.java)
        // Sends the tapped hashtag record, its position and its hashtag text to the hashtag video
        // list screen.
        intent.putExtra("HashTagList", data)
        intent.putExtra("position", position)
        intent.putExtra("hashTag", data!!.hashtag)
        intent.putExtra("comeFrom", "hashTagVideo")
        mContext!!.startActivity(intent)
    }
}
