/*
 * A login screen that registers a user from a name and an email and stores the returned account as
 * the logged-in state. A click on btnLogin checks both fields, fills the inherited map and sends
 * it through CallRequest.register with this activity as listener. onTaskCompleted then parses the
 * reply. On success it saves the token, id, name, image and the whole user object in MySharedPref,
 * sets the login flag and finishes. The caller sees the flag on return, as MainActivity's Me tab
 * does.
 */
package giyo.`in`.ar.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import giyo.`in`.ar.R
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.utils.AsyncTaskListener
import giyo.`in`.ar.utils.CallRequest
import giyo.`in`.ar.utils.Config
import giyo.`in`.ar.utils.Constant
import giyo.`in`.ar.utils.Utils
import org.json.JSONObject

/**
 * The login screen: the name and email entered register the user with the server (a stand-in for a
 * sign-in service), and the reply's user and token are stored as the logged-in state.
 */
class LoginActivity : BaseActivity(), AsyncTaskListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        MySharedPref.init(this)
        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            val name = findViewById<EditText>(R.id.edtName).text.toString().trim()
            val email = findViewById<EditText>(R.id.edtEmail).text.toString().trim()
            // Both values are trimmed first, so a field holding only spaces counts as empty and
            // nothing is sent.
            if (name.isEmpty() || email.isEmpty()) {
                Utils.showToast(getString(R.string.please_enter_name_and_email), this)
            } else {
                map["url"] = Config.register_url
                map["name"] = name
                map["email"] = email
                CallRequest(this).register(map)
            }
        }
    }

    override fun onTaskCompleted(vResult: String?, request: Constant.REQUESTS) {
        // A null result leaves the screen unchanged, with no message shown.
        if (vResult == null) return
        val reply = JSONObject(vResult)
        // optBoolean gives false for a missing "success" field, so only an explicit true counts as
        // success. Otherwise the reply's "message" is shown and nothing is stored.
        if (!reply.optBoolean("success")) {
            Utils.showToast(reply.optString("message"), this)
            return
        }
        // getString and getInt throw JSONException when token, id or name is missing. image may be
        // absent, in which case optString stores it empty.
        val user = reply.getJSONObject("data")
        MySharedPref.setString(this, SharePrefConstant.TOKEN, user.getString("token"))
        MySharedPref.setInt(this, SharePrefConstant.USER_ID, user.getInt("id"))
        MySharedPref.setString(this, SharePrefConstant.USER_NAME, user.getString("name"))
        MySharedPref.setString(this, SharePrefConstant.USER_IMAGE, user.optString("image"))
        MySharedPref.setString(this, SharePrefConstant.PROFILE_DATA, user.toString())
        MySharedPref.setIsLogin(true)
        finish()
    }

    override fun onProgressUpdate(textStatusMsg: String?, percentageComplete: Int) {
    }

    override fun onProgressComplete(textStatusMsg: String?, textMessage: String?, request: Constant.REQUESTS?) {
    }
}
