package giyo.`in`.ar

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.facebook.drawee.backends.pipeline.Fresco
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.activity.LoginActivity
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.ui.discover.DiscoverFragment
import giyo.`in`.ar.ui.home.HomeFragment
import giyo.`in`.ar.ui.me.UserFragment

/**
 * The launcher. One container holds the Home, Discover and Me fragments: the bar shows one and
 * hides the others (each is added the first time its tab is picked). Screens that return here send
 * the extra "comeFrom" ("home", "me", "hashTagVideo"), which picks the tab to show.
 */
class MainActivity : BaseActivity() {

    private lateinit var tabHome: TextView
    private lateinit var tabDiscover: TextView
    private lateinit var tabMe: TextView
    private val loginForMe = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (MySharedPref.getIsLogin()) showTab(TAG_ME)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fresco draws the video tiles (VideoAdapter); it is set up once for the whole app.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(applicationContext)
        }
        setContentView(R.layout.activity_main)
        MySharedPref.init(this)
        tabHome = findViewById(R.id.tabHome)
        tabDiscover = findViewById(R.id.tabDiscover)
        tabMe = findViewById(R.id.tabMe)
        tabHome.setOnClickListener { showTab(TAG_HOME) }
        tabDiscover.setOnClickListener { showTab(TAG_DISCOVER) }
        tabMe.setOnClickListener { showTab(TAG_ME) }

        when (intent.getStringExtra("comeFrom")) {
            "me" -> showTab(TAG_ME)
            "hashTagVideo" -> showTab(TAG_DISCOVER)
            else -> showTab(TAG_HOME)
        }
    }

    /**
     * Me needs a logged-in user: logged out, it opens the login screen, and Me shows once the user
     * comes back logged in.
     */
    private fun showTab(tag: String) {
        if (tag == TAG_ME && !MySharedPref.getIsLogin()) {
            loginForMe.launch(Intent(this, LoginActivity::class.java))
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        for (other in arrayOf(TAG_HOME, TAG_DISCOVER, TAG_ME)) {
            val fragment = supportFragmentManager.findFragmentByTag(other) ?: continue
            if (other == tag) transaction.show(fragment) else transaction.hide(fragment)
        }
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            transaction.add(R.id.container, newFragment(tag), tag)
        }
        transaction.commit()
        tabHome.setTypeface(null, if (tag == TAG_HOME) Typeface.BOLD else Typeface.NORMAL)
        tabDiscover.setTypeface(null, if (tag == TAG_DISCOVER) Typeface.BOLD else Typeface.NORMAL)
        tabMe.setTypeface(null, if (tag == TAG_ME) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun newFragment(tag: String): Fragment = when (tag) {
        TAG_DISCOVER -> DiscoverFragment()
        TAG_ME -> UserFragment()
        else -> HomeFragment()
    }

    /**
     * Fragments ask for permissions through this activity, so the results are handed on to them.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    companion object {
        private const val TAG_HOME = "home"
        private const val TAG_DISCOVER = "discover"
        private const val TAG_ME = "me"
    }
}
