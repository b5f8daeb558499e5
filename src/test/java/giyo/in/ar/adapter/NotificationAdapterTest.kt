/*
 * Fills NotificationAdapter in a bare Activity and checks the sentence each row builds from name,
 * title and type. Rows are parsed from JSON with Gson, so fields left out, such as the second
 * row's title, stay unset. The RecyclerView is measured and laid out by hand so that view holders
 * exist for positions 0 to 2. The expected text for "Comment" shows that a capitalised type is
 * matched as well as lower-case ones.
 */
package giyo.`in`.ar.adapter

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import giyo.`in`.ar.R
import giyo.`in`.ar.model.NotificationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationAdapterTest {

    @Test
    fun eachRowSaysWhatHappenedByItsType() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rows = listOf(
            """{"name":"Ben","title":"Fox dance","type":"like","time":"2 min ago"}""",
            """{"name":"Chen","type":"Comment","time":"1 h ago"}""",
            """{"name":"Dana","type":"follow","time":"yesterday"}"""
        ).map { Gson().fromJson(it, NotificationModel::class.java) }
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = NotificationAdapter(activity, rows)
        activity.setContentView(list)
        // measure(0, 0) passes unspecified specs, and the explicit 1000 by 2000 layout leaves room
        // for all three rows to be bound.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        // findViewHolderForAdapterPosition returns null for rows that were never laid out; the !!
        // turns that into a test failure.
        fun row(i: Int, id: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(id).text.toString()
        assertEquals("Ben liked your reality Fox dance", row(0, R.id.txtName))
        // This row has no title, and its expected sentence carries none.
        assertEquals("Chen commented on your reality", row(1, R.id.txtName))
        assertEquals("Dana started following you", row(2, R.id.txtName))
        assertEquals("yesterday", row(2, R.id.txtDateTime))
    }
}
