package giyo.`in`.ar.ui.me

import android.view.View
import android.widget.EditText
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.activity.LoginActivity
import giyo.`in`.ar.waitUntil
import org.robolectric.Robolectric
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

/** Posts a video for the user of token, as the app's upload does. */
fun postVideo(token: String, title: String) {
    val connection = URL(TestServer.URL + "api/uploadVideos").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("token", token)
    connection.outputStream.use { it.write("videourl=${TestServer.URL}media/video_3.mp4&title=$title".toByteArray()) }
    check(connection.responseCode == 200)
}
