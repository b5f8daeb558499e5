/*
 * Screen that lists other apps fetched over the network. onCreate binds the views and, only when a
 * network is available, starts an Api request whose listener is this activity and then applies
 * colors from Utils. The response arrives in completeTask, which parses it, fills the ListView and
 * installs the row click handler that opens each app's download link. When offline, no request is
 * made and the list stays empty with the layout's default colors.
 */
package com.lanlenor.libs.Activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import com.lanlenor.libs.Adapter.OtherAppAdapter
import com.lanlenor.libs.Bean.OtherAppBean
import com.lanlenor.libs.CompleteTaskListener
import com.lanlenor.libs.HttpHandler.Api
import com.lanlenor.libs.R
import com.lanlenor.libs.Utils.Constant
import com.lanlenor.libs.Utils.Utils
import com.google.gson.GsonBuilder
import java.util.LinkedHashMap

/**
 * Lists other apps fetched from Utils.MoreAppUrl; tapping a row opens that app's download link.
 */
class OtherApp : Activity(), CompleteTaskListener {

    private lateinit var toolbarlayout: RelativeLayout
    /**
     * Assigned only in completeTask, in the same call that installs the click handler, so no tap
     * can read it unset.
     */
    private lateinit var listofoapp: List<OtherAppBean>
    private lateinit var listview: ListView
    private lateinit var toolbar_title: TextView

    /**
     * Called by Api with the response body, a JSON object whose "data" is the array of OtherAppBean.
     */
    override fun completeTask(result: String, response_code: Int) {
        val gson = GsonBuilder().create()
        // The "data" array is taken with org.json, turned back into a string and handed to Gson as
        // an array; org.json throws JSONException if the result is not an object or has no "data"
        // array.
        val listOfOtherAppBean = gson.fromJson<Array<OtherAppBean>>(org.json.JSONObject(result).getJSONArray("data").toString(), Array<OtherAppBean>::class.java)
        // The spread copies the array into a read-only List for the adapter and the click handler.
        listofoapp = listOf(*listOfOtherAppBean)
        listview.adapter = OtherAppAdapter(this@OtherApp, listofoapp)

        // Position indexes the same list given to the adapter, so row n opens bean n's download
        // link.
        listview.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            val uri = Uri.parse(listofoapp.get(position).getDownloadLink())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    public override fun onBackPressed() {
        super.onBackPressed()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.otherapp)
        toolbarlayout = findViewById(R.id.toolbarlayout)
        listview = findViewById(R.id.lvOtherApps)
        toolbar_title = findViewById(R.id.toolbar_title)
        // All four maps stay empty and are passed to Api as is.
        val data =LinkedHashMap<String,String>()
        val auth =LinkedHashMap<String,String>()
        val contentType =LinkedHashMap<String,String>()
        val auth_key =LinkedHashMap<String,String>()

        toolbarlayout.setOnClickListener {
            onBackPressed()
        }
        // Colors are applied only on this path, so an offline screen keeps the default layout
        // colors.
        if (Utils.isNetworkAvailable(applicationContext)) {
            Api(this@OtherApp, Utils.MoreAppUrl, data, auth, this@OtherApp, 0, Constant.POST_TYPE.GET, 30, contentType, auth_key)
            setMoreAppColor(Utils.Toolbar_Bg, Utils.Listview_Bg, Utils.ToolbarTitle_Color, Utils.StatusBarColor)
        }
    }

    @SuppressLint("NewApi")
    fun setMoreAppColor(toolbarbg: Int, listviewbg: Int, toolbartitlecolor: Int, statusbarcolor: Int) {

        // Context.getColor exists from M; older devices use the Resources variant, and the NewApi
        // suppression covers the branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toolbarlayout.setBackgroundColor(getColor(toolbarbg))
            listview.setBackgroundColor(getColor(listviewbg))
            toolbar_title.setTextColor(getColor(toolbartitlecolor))
        } else {
            toolbarlayout.setBackgroundColor(resources.getColor(toolbarbg))
            listview.setBackgroundColor(resources.getColor(listviewbg))
            toolbar_title.setTextColor(resources.getColor(toolbartitlecolor))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // The window must draw system bar backgrounds for the status bar color to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.setStatusBarColor(getColor(statusbarcolor))
            } else {
                window.setStatusBarColor(resources.getColor(statusbarcolor))
            }
        }
    }
}
