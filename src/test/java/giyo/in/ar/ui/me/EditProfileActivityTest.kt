/*
 * Drives the edit-profile screen under Robolectric against TestServer, reaching it the way a user
 * does. openFromMe logs Ana in, opens the Me tab, waits for her name and builds
 * EditProfileActivity from the intent that the Edit button started. The first test changes the
 * last name, the birthdate through the date picker, the gender through the popup menu and the
 * photo through a gallery item passed through UCropActivity. It then taps Update and checks the
 * profile JSON in shared preferences, the Me tab, a second opening of the screen and logout.
 * pickPhoto serves all three tests: it opens the photo chooser and returns the camera or gallery
 * intent, which must then be answered with receiveResult. The other two tests cover a gallery item
 * whose path query gives null and a camera photo written where EXTRA_OUTPUT points.
 */
package giyo.`in`.ar.ui.me

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.waitUntil
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    /**
     * EditText extends TextView, so this reads the form's fields as well as plain labels.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Ana logged in, Me shown, and its Edit profile button tapped. */
    private fun openFromMe(): EditProfileActivity {
        logIn("ana@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tabMe).performClick()
        waitUntil { main.text(R.id.txtUserName) == "Ana Lopez" }
        main.findViewById<View>(R.id.txtEditProfile).performClick()
        // Robolectric records started intents instead of launching them, so the edit screen is
        // built here from the exact intent MainActivity started, extras included.
        return Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /** Taps the photo and picks option (0 camera, 1 gallery) in its chooser; returns the intent started for it. */
    private fun pickPhoto(edit: EditProfileActivity, option: Int): Intent {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        edit.findViewById<View>(R.id.imgUpdateProfile).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, option, 0)
        // receiveResult finds the request code by matching this intent, so callers must pass back
        // this same object to answer the camera or gallery request.
        return shadowOf(edit).nextStartedActivityForResult.intent
    }

    /**
     * Reads the profile JSON that the app keeps in shared preferences under PROFILE_DATA.
     */
    private fun storedProfile() = JSONObject(MySharedPref.getString(RuntimeEnvironment.getApplication(), SharePrefConstant.PROFILE_DATA, ""))

    @Test
    fun editsTheStoredProfileWithAPickedCroppedPhotoThenLogsOut() {
        var edit = openFromMe()
        assertEquals("Ana", edit.text(R.id.etFirstName))
        assertEquals("Lopez", edit.text(R.id.etLastName))
        assertEquals("ana@example.com", edit.text(R.id.tvEmail))
        assertEquals("1995-04-12", edit.text(R.id.etBirthdate))
        assertEquals("Female", edit.text(R.id.etGender))

        edit.findViewById<EditText>(R.id.etLastName).setText("Marquez")
        edit.findViewById<View>(R.id.etBirthdate).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months count from 0, so (1996, 2, 5) is 5 March 1996, which is stored and
        // shown below as 5/3/1996, day first.
        picker.updateDate(1996, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets any work that the OK click posted to the main thread run before the gender field is
        // used.
        shadowOf(Looper.getMainLooper()).idle()
        edit.findViewById<View>(R.id.etGender).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Robolectric shows no real popup, so the menu's listener is called directly with item 0;
        // this later reads back as "male" when stored and "Male" when shown.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))

        // a photo from the gallery goes through the crop screen
        val picked = edit.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ContentValues().apply { put(MediaStore.Images.Media.DISPLAY_NAME, "beach.png") })!!
        // The DATA column gives the file path that the app reads for this row. The PNG fetched
        // from TestServer is written there, after its folders are created, so that path holds a
        // real image.
        val path = edit.contentResolver.query(picked, arrayOf(MediaStore.Images.Media.DATA), null, null, null)!!
            .use { it.moveToFirst(); it.getString(0) }
        File(path).apply { parentFile!!.mkdirs() }.writeBytes(URL(TestServer.URL + "media/user_2.png").readBytes())
        shadowOf(edit).receiveResult(pickPhoto(edit, 1), Activity.RESULT_OK, Intent().setData(picked))
        // Handling the gallery result starts UCrop for result; that request is taken here and
        // answered by hand below.
        val cropRequest = shadowOf(edit).nextStartedActivityForResult.intent
        // Only create() is run. Whatever result UCropActivity has set by then is passed back to
        // the edit screen as the crop's answer.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest).create().get()
        shadowOf(edit).receiveResult(cropRequest, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val cropped = File(UCrop.getOutput(shadowOf(crop).resultIntent)!!.path!!)

        // Update sends it all; the stored profile and Me then show the server's reply
        edit.findViewById<View>(R.id.btnUpdate).performClick()
        waitUntil { edit.isFinishing }
        val stored = storedProfile()
        assertEquals("Ana Marquez", stored.getString("name"))
        assertEquals("5/3/1996", stored.getString("birthdate"))
        assertEquals("male", stored.getString("gender"))
        // The image that the server now serves matches the crop output byte for byte, so the
        // upload used the cropped file and not the gallery original.
        assertArrayEquals(cropped.readBytes(), URL(stored.getString("image")).readBytes())
        // Update starts MainActivity. Building it from that intent checks that Me picks up the new
        // name.
        val me = Robolectric.buildActivity(MainActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        waitUntil { me.text(R.id.txtUserName) == "Ana Marquez" }

        // opened again, the screen shows what is stored; logout clears the login
        me.findViewById<View>(R.id.txtEditProfile).performClick()
        edit = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(me).nextStartedActivity).setup().get()
        assertEquals("Marquez", edit.text(R.id.etLastName))
        assertEquals("5/3/1996", edit.text(R.id.etBirthdate))
        assertEquals("Male", edit.text(R.id.etGender))
        edit.findViewById<View>(R.id.tvLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(MySharedPref.getIsLogin())
        // Logout ends by starting MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(edit).nextStartedActivity.component!!.className)
    }

    @Test
    fun aGalleryItemWithoutAFilePathIsLeftUnused() {
        val edit = openFromMe()
        // newer systems may give no file path for a picked item
        val noPath = Uri.parse("content://gallery.example/images/1")
        // The fake cursor puts every column at index 0 and returns null for it, so any path the
        // activity reads for this URI is null.
        shadowOf(edit.contentResolver).setCursor(noPath, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun getColumnIndex(columnName: String) = 0
            override fun getString(columnIndex: Int): String? = null
            override fun close() {}
        })
        shadowOf(edit).receiveResult(pickPhoto(edit, 1), Activity.RESULT_OK, Intent().setData(noPath))
        // Drains every intent started for result after the gallery one, which pickPhoto already
        // took. generateSequence stops at the first null, and none of the drained intents may be
        // UCrop's.
        assertFalse(generateSequence { shadowOf(edit).nextStartedActivityForResult }
            .any { it.intent.component?.className == UCropActivity::class.java.name })
    }

    @Test
    fun aPhotoFromTheCameraIsSentAsTheFileTheCameraWrote() {
        val edit = openFromMe()
        val capture = pickPhoto(edit, 0)
        // the camera writes its photo where the app's FileProvider URI points (external storage, "external_files")
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val photo = URL(TestServer.URL + "media/user_3.png").readBytes()
        // The URI's first path segment is the FileProvider root name and the rest is the path
        // under external storage. For example, the segments external_files, a and b.png give
        // a/b.png there.
        File(Environment.getExternalStorageDirectory(), output.pathSegments.drop(1).joinToString("/")).writeBytes(photo)
        // No data comes back with the result, so the app has to use the file it named in
        // EXTRA_OUTPUT.
        shadowOf(edit).receiveResult(capture, Activity.RESULT_OK, null)

        edit.findViewById<View>(R.id.btnUpdate).performClick()
        waitUntil { edit.isFinishing }
        assertArrayEquals(photo, URL(storedProfile().getString("image")).readBytes())
    }
}
