/*
 * The list arrives whole as a serializable extra and is never fetched or refreshed here.
 * FollowersAdapter draws it and reports taps through onViewClick, which looks the user up by
 * position in the same list.
 */
package giyo.`in`.ar.ui.me

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import giyo.`in`.ar.R
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.databinding.ActivityFollowersBinding
import giyo.`in`.ar.model.FollowersData
import giyo.`in`.ar.ui.discover.activity.OtherUserProfileActivity
import giyo.`in`.ar.ui.me.adapter.FollowersAdapter

/**
 * Shows the followers or following list it is handed ("LIST") under its title ("NAME"). A row
 * opens that user's profile, passing on "comeFrom".
 */
class FollowersActivity : BaseActivity(), FollowersAdapter.ItemClickListener {

    private lateinit var binding: ActivityFollowersBinding
    private var listData = ArrayList<FollowersData>()
    private var screenFrom: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_followers)
        // A missing or wrongly typed "LIST" extra makes this cast throw, ending onCreate.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        listData = intent.getSerializableExtra("LIST") as ArrayList<FollowersData>
        screenFrom = intent.getStringExtra("comeFrom")
        binding.tvTitle.text = intent.getStringExtra("NAME")
        binding.recyclerviewFollowers.layoutManager = LinearLayoutManager(this)
        binding.recyclerviewFollowers.adapter = FollowersAdapter(this, this, listData)
        binding.ivBack.setOnClickListener { finish() }
    }

    override fun onViewClick(position: Int) {
        val intent = Intent(this, OtherUserProfileActivity::class.java)
        // position indexes listData, the same list the adapter draws, so the tapped row and the
        // chosen user match.
        intent.putExtra("UserId", listData[position].id.toString())
        intent.putExtra("position", position)
        // IS_FOLLOW is always sent as false, whatever the listed user's follow state.
        intent.putExtra("IS_FOLLOW", false)
        intent.putExtra("comeFrom", screenFrom)
        startActivity(intent)
    }
}
