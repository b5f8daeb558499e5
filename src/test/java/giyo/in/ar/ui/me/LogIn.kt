package giyo.`in`.ar.ui.me

import android.app.Activity
import android.view.View
import android.widget.EditText
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.activity.LoginActivity
import giyo.`in`.ar.model.FollowersData
import giyo.`in`.ar.waitUntil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** Logs a seeded user in through the login screen (the server knows the email, so it answers with that user). */
fun logIn(email: String) {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.edtName).setText("Someone")
    login.findViewById<EditText>(R.id.edtEmail).setText(email)
    login.findViewById<View>(R.id.btnLogin).performClick()
    waitUntil { login.isFinishing }
}

/** Another user acts on the server, as the app's upload, follow and delete do. */
fun post(path: String, token: String, form: String) {
    val connection = URL(TestServer.URL + path).openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("token", token)
    connection.outputStream.use { it.write(form.toByteArray()) }
    check(connection.responseCode == 200)
}

/** Posts a video for the user of token, as the app's upload does. */
fun postVideo(token: String, title: String) = post("api/uploadVideos", token, "videourl=${TestServer.URL}media/video_3.mp4&title=$title")

/** The names in the Followers list that a tap on the count opens; null while the tap opens none. */
fun followerNames(from: Activity): List<String>? {
    from.findViewById<View>(R.id.layoutFollowers).performClick()
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    return (shadowOf(from).nextStartedActivity?.getSerializableExtra("LIST") as List<FollowersData>?)?.map { it.name }
}
