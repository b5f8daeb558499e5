/*
 * Loads the signed-in user's stored profile JSON into an editable form, lets the user pick or
 * capture a new photo, and sends the edited fields to the server. onCreate runs initUI to bind
 * views and click handlers, then setData to fill them from the PROFILE_DATA preference; that order
 * is required because the views are lateinit. A photo travels from selectImage to
 * onActivityResult: a camera shot becomes the upload path directly, while a gallery pick goes
 * through doCropDP and uCrop first. The fields filePathFirst, filePath and selectedUri carry that
 * state between those steps and updateProfile. The reply is handled in onTaskCompleted, which
 * saves the returned profile and may return to MainActivity.
 */
package giyo.`in`.ar.ui.me

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.yalantis.ucrop.UCrop

import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.interfaces.RetryCallback
import giyo.`in`.ar.utils.AsyncTaskListener
import giyo.`in`.ar.utils.BMACPermissions
import giyo.`in`.ar.utils.CallRequest
import giyo.`in`.ar.utils.Config
import giyo.`in`.ar.utils.Constant
import giyo.`in`.ar.utils.Global
import giyo.`in`.ar.utils.KeyBoardUtils
import giyo.`in`.ar.utils.Utils

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONObject

/**
 * Serves as the click listener for its own views and as an AsyncTaskListener. Of the listener
 * callbacks, only onTaskCompleted does any work, and only for the updateProfile request type.
 */
class EditProfileActivity : AppCompatActivity(), View.OnClickListener, AsyncTaskListener {
    /**
     * Every view field is lateinit and is assigned in initUI. Reading one before onCreate has
     * called initUI throws UninitializedPropertyAccessException.
     */
    private lateinit var imgUpdateProfile: ImageView
    private lateinit var etPhone: EditText
    private lateinit var etBirthdate: EditText
    private lateinit var etGender: EditText
    private lateinit var etAddress: EditText
    private lateinit var tvLogout: TextView
    private lateinit var btnUpdate: Button
    private lateinit var etFirstName: EditText
    private lateinit var etLastName: EditText
    private lateinit var tvEmail: TextView
    private lateinit var tvName: TextView
    private lateinit var ivBack: ImageView

    /**
     * Request codes tested in onActivityResult: camera 1, gallery 2 and this crop code 3. They
     * must stay distinct from one another and from UCrop.REQUEST_CROP, which is handled in its own
     * branches.
     */
    private val RESULT_CROP_DP = 3
    val PICK_IMAGE_CAMERA = 1
    val PICK_IMAGE_GALLERY = 2
    /**
     * Absolute path of the raw photo. It is the camera's target file, set before the capture
     * starts, or the gallery image's MediaStore path ("" if none). After a capture it is copied
     * into filePath, and for a gallery pick it is passed to doCropDP.
     */
    private var filePathFirst = ""
    /**
     * Path of the image sent as "image" on update. It stays "" until a photo is taken or a crop is
     * started, and goes back to "" when the crop is cancelled.
     */
    private var filePath = ""
    /**
     * FileProvider content URI for the camera target file. It is passed as EXTRA_OUTPUT, and Glide
     * loads it when the capture returns RESULT_OK.
     */
    var selectedUri: Uri? = null
    /**
     * Built with this activity at construction. onClick uses it to check for, or request, storage
     * write permission before the picker opens.
     */
    private val bmacPermissions = BMACPermissions(this)
    /**
     * Holds the "comeFrom" extra. When it equals "me", the back key, the back icon and a
     * successful save each start MainActivity with comeFrom=me.
     */
    var screenFrom = ""

    /**
     * Shows a non-cancelable dialog with three options, matched against their localized strings.
     * The try covers only building and showing the dialog; the item handler runs later, outside
     * it. Any failure during setup shows the camera-permission toast.
     */
    private fun selectImage() {
        try {
            val options =
                arrayOf<CharSequence>(
                    getString(R.string.take_photo),
                    getString(R.string.choose_from_gallery),
                    getString(R.string.cancel)
                )
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.select_option))
            builder.setCancelable(false)
            builder.setItems(options) { dialog, item ->
                if (options[item] == getString(R.string.take_photo)) {
                    dialog.dismiss()
                    // The camera writes into this folder, so it has to exist before the capture
                    // starts.
                    val imagesDir = File(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/" + Constant.appFolderName + "/Images"
                    )
                    if (!imagesDir.exists()) {
                        imagesDir.mkdirs()
                    }
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The name carries the current time in milliseconds, so each capture gets a
                    // separate file.
                    val file = File(
                        Environment.getExternalStorageDirectory(),
                        "/" + Constant.appFolderName + "/Images/Image_" + System.currentTimeMillis()
                            .toString() + ".jpeg"
                    )
                    // Recorded now because the camera result carries no path; onActivityResult
                    // later copies this value into filePath.
                    filePathFirst = file.absolutePath
                    // The authority is packageName plus ".provider". A FileProvider with that
                    // authority and a path covering this folder must exist, or getUriForFile
                    // throws IllegalArgumentException.
                    selectedUri = FileProvider.getUriForFile(
                        this, this.applicationContext.packageName + ".provider",
                        file
                    )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedUri)
                    startActivityForResult(intent, PICK_IMAGE_CAMERA)
                }
                // This is a separate if from the camera check, but the option texts differ, so
                // only one of the two branches runs per tap.
                if (options[item] == getString(R.string.choose_from_gallery)) {
                    dialog.dismiss()
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    )
                    startActivityForResult(intent, PICK_IMAGE_GALLERY)
                } else if (options[item] ==
                    getString(R.string.cancel)
                ) {
                }
            }
            builder.show()
        } catch (e: Exception) {
            Toast.makeText(this, getString(R.string.camera_permission_error), Toast.LENGTH_SHORT)
                .show()
            e.printStackTrace()
        }
    }

    /**
     * Starts uCrop on the image at picPath, writing into a new file under CroppedImages. filePath
     * is pointed at the destination before the crop starts, so a successful crop is decoded from
     * it and sent by updateProfile. A cancelled crop clears it in onActivityResult.
     */
    private fun doCropDP(picPath: String) {
        try {
            val sourceUri = Uri.fromFile(File(picPath))
            val file = File(
                Environment.getExternalStorageDirectory().path,
                "${Constant.appFolderName}/CroppedImages"
            )
            if (!file.exists()) {
                file.mkdirs()
            }
            // The file name is Image_ followed by the time formatted as yyyyMMdd_HHmmss with
            // Locale.US digits, which has one-second resolution.
            val fileName = "Image_${
                SimpleDateFormat(
                    "yyyyMMdd_HHmmss", Locale.US
                ).format(Date())
            }.jpeg"
            val destinationFile = File(file, fileName)
            filePath = File(file, fileName).absolutePath
            try {
                // Creates an empty destination file ahead of the crop. An IOException here is
                // ignored and uCrop is still started.
                destinationFile.createNewFile()
            } catch (e: IOException) {
            }

            val destinationUri = Uri.fromFile(destinationFile)
            // The crop output is capped at 512 by 512 pixels. start(this) opens the crop screen,
            // and its result comes back with UCrop.REQUEST_CROP.
            UCrop.of(sourceUri, destinationUri)
                .withMaxResultSize(512, 512)
                .start(this)
            Utils.print("xxxx", "crop if: $sourceUri, $destinationUri")
        } catch (e: Exception) {
            // If the failure comes after the destination was chosen, filePath still names that
            // file.
            Utils.print("xxxx", "crop else: ${e.message}")
            Toast.makeText(
                this,
                getString(R.string.device_does_not_support_crop), Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Binds views before setData writes to them. The custom action bar is set up between those two
     * steps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        try {
            // The !! turns a missing extra into an exception, which the catch absorbs, leaving
            // screenFrom as "".
            screenFrom = intent.getStringExtra("comeFrom")!!
            Utils.print("xxxx", "editProfile: $screenFrom")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initUI()
        // Replaces the default title with custom_action_bar, centred, whose tvTitle shows the
        // edit-profile string. It also sets the back drawable as the up indicator.
        if (supportActionBar != null) {
            val actionBar = supportActionBar!!
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
            val mCustomView =
                layoutInflater.inflate(R.layout.custom_action_bar, null)
            val params = ActionBar.LayoutParams(
                WRAP_CONTENT, MATCH_PARENT,
                Gravity.CENTER
            )
            val tvTitle = mCustomView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = resources.getString(R.string.edit_profile)

            actionBar.setCustomView(mCustomView, params)
            actionBar.setDisplayShowCustomEnabled(true)

            actionBar.setDisplayShowTitleEnabled(false)

            actionBar.setDisplayHomeAsUpEnabled(true)
            val upArrow =
                ContextCompat.getDrawable(this, R.drawable.back)

            actionBar.setHomeAsUpIndicator(upArrow)
        }
        setData()
    }

    /**
     * Does nothing when isValid is false. Otherwise it builds the request map: the endpoint under
     * "url", an empty header, the device type, the stored TOKEN ("" if absent) and the form
     * values. The map is handed to CallRequest.updateProfile.
     */
    private fun updateProfile() {
        if (isValid()) {
            try {
                val hashMap = HashMap<String, String>()

                hashMap["url"] = Config.updateProfile_url
                hashMap["header"] = ""
                hashMap["devicetype"] = "android"
                hashMap["token"] = MySharedPref.getString(this, SharePrefConstant.TOKEN, "")
                // First and last names are joined with one space. setData splits at the first
                // whitespace, so "Ann Marie Lee" reloads as "Ann" and "Marie Lee".
                hashMap["name"] = "${etFirstName.text} ${etLastName.text}"
                // Only the exact text "Male" maps to "male"; every other value, "Female" included,
                // is sent as "female".
                val gender = if (etGender.text.toString() == "Male") {
                    "male"
                } else {
                    "female"
                }
                hashMap["gender"] = gender
                // Sent as displayed: day/month/year without zero padding when set by the picker,
                // or whatever text setData loaded.
                hashMap["birthdate"] = etBirthdate.text.toString()
                hashMap["phone"] = etPhone.text.toString()
                // Empty when no new photo was captured or cropped, and for a cancelled crop.
                hashMap["image"] = filePath
                hashMap["address"] = etAddress.text.toString()
                CallRequest(this).updateProfile(hashMap)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns the absolute form of the URI's path segment only, with no content resolver lookup.
     * If the URI has no path, File(null) throws NullPointerException.
     */
    fun getPath(uri: Uri): String {
        val file = File(uri.path)
        return file.absolutePath
    }

    /**
     * Assigns each lateinit view and registers this activity as the click listener for the six
     * clickable views; onClick then dispatches on view id. Must run before setData or any handler
     * touches a view.
     */
    fun initUI() {
        imgUpdateProfile = findViewById(R.id.imgUpdateProfile)
        etPhone = findViewById(R.id.etPhone)
        etBirthdate = findViewById(R.id.etBirthdate)
        etGender = findViewById(R.id.etGender)
        etAddress = findViewById(R.id.etAddress)
        tvLogout = findViewById(R.id.tvLogout)
        btnUpdate = findViewById(R.id.btnUpdate)
        etFirstName = findViewById(R.id.etFirstName)
        etLastName = findViewById(R.id.etLastName)
        tvEmail = findViewById(R.id.tvEmail)
        tvName = findViewById(R.id.tvName)
        ivBack = findViewById(R.id.ivBack)

        imgUpdateProfile.setOnClickListener(this)
        tvLogout.setOnClickListener(this)
        btnUpdate.setOnClickListener(this)
        etBirthdate.setOnClickListener(this)
        etGender.setOnClickListener(this)
        ivBack.setOnClickListener(this)

        KeyBoardUtils.hideKeyboard(this)

    }

    /**
     * True only when all six text fields are non-empty. Whitespace-only text counts as filled, and
     * no photo is required. For example, a first name "Ann" with an empty address returns false.
     */
    fun isValid(): Boolean {
        return etFirstName.text.toString().isNotEmpty() && etLastName.text.toString()
            .isNotEmpty() && etPhone.text.toString()
            .isNotEmpty() && etBirthdate.text.toString()
            .isNotEmpty() && etGender.text.toString().isNotEmpty() && etAddress.text.toString()
            .isNotEmpty()
    }

    /**
     * Dispatches on request code and result. Camera success uses the captured file as-is. Gallery
     * success previews the pick and starts a crop. uCrop success shows the cropped file, and uCrop
     * cancel clears the upload path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PICK_IMAGE_CAMERA && resultCode == Activity.RESULT_OK) {
            // Loads from the FileProvider URI the camera wrote to, resized to 512 by 512 and
            // centre-cropped.
            Glide.with(this).load(selectedUri)
                .diskCacheStrategy(DiskCacheStrategy.DATA).override(512, 512).centerCrop()
                .into(imgUpdateProfile)
            // The captured photo becomes the upload path without any cropping step.
            filePath = filePathFirst
            val file = File(filePath)
            val sourceUri = Uri.fromFile(file)
            filePath = file.absolutePath
        } else if (requestCode == PICK_IMAGE_GALLERY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val selectedImageUri = data.data
                // Asks MediaStore for the DATA column, the file-system path of the picked image.
                val filePathColumn = arrayOf(MediaStore.Images.Media.DATA)

                // Both !! operators throw NullPointerException if the result carries no URI or the
                // resolver returns no cursor.
                val cursor: Cursor =
                    contentResolver.query(selectedImageUri!!, filePathColumn, null, null, null)!!

                cursor.moveToFirst()

                val columnIndex: Int = cursor.getColumnIndex(filePathColumn[0])
                // Newer systems may give no path here; the picked image is then left unused.
                val imagePath: String? = cursor.getString(columnIndex)
                filePathFirst = imagePath ?: ""

                Glide.with(this).load(filePathFirst)
                    .diskCacheStrategy(DiskCacheStrategy.DATA).override(512, 512).centerCrop()
                    .into(imgUpdateProfile)

                cursor.close()

                // A crop starts only when a path was found. Otherwise filePath keeps whatever
                // value it held before.
                if (imagePath != null) doCropDP(filePathFirst)
            }
        } else if (requestCode == RESULT_CROP_DP) {
            // Shows filePath decoded by Utils.decodeSampledBitmapFromPath with 512, 512, but only
            // when a path was recorded. Every other case just logs the result code.
            if (resultCode == Activity.RESULT_OK) {
                if (!TextUtils.isEmpty(filePath)) {
                    val bitmap: Bitmap =
                        Utils.decodeSampledBitmapFromPath(filePath, 512, 512)
                    try {
                        imgUpdateProfile.setImageBitmap(bitmap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    Utils.print("xxxx", "if: $resultCode")
                }
            } else {
                Utils.print("xxxx", "else: $resultCode")
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            val resultUri: Uri? = UCrop.getOutput(data!!)
            Utils.print("xxxx", "result crop if: $resultCode")

            val bitmap: Bitmap =
                Utils.decodeSampledBitmapFromPath(filePath, 512, 512)
            imgUpdateProfile.setImageBitmap(bitmap)

        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == UCrop.REQUEST_CROP) {
            // The crop destination named in filePath stays empty, so no image is sent.
            filePath = ""
        } else if (resultCode == UCrop.RESULT_ERROR) {
            val cropError: Throwable? = UCrop.getError(data!!)
            Utils.print("xxxx", "result crop error: $resultCode")
        }
    }

    /**
     * super finishes the activity first. A caller marked "me" additionally gets MainActivity
     * started with comeFrom=me.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (screenFrom == "me") {
            val intent = Intent(
                applicationContext,
                MainActivity::class.java
            )
            intent.putExtra("comeFrom", "me")
            startActivity(intent)
            finish()
        }
    }

    /**
     * Two branches compare against the lateinit views' ids and the rest against R.id constants.
     * Both forms refer to views bound in initUI.
     */
    override fun onClick(v: View) {
        when (v.id) {
            imgUpdateProfile.id -> {
                // Only storage write permission is checked here. After a request,
                // onRequestPermissionsResult opens the picker if storage was granted and the
                // camera permission is already held.
                if (bmacPermissions.checkPermissionForWriteExternalStorage()) {
                    selectImage()
                } else {
                    bmacPermissions.requestPermissionForWriteExternalStorage(this)
                }
            }
            // On confirm, clears the login flag and starts MainActivity with CLEAR_TOP and
            // NEW_TASK, which drops activities above an existing MainActivity in its task. It then
            // finishes this screen.
            tvLogout.id -> {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(R.string.logout_title)

                builder.setPositiveButton(
                    R.string.logout_ok
                ) { dialog, id ->
                    MySharedPref.setIsLogin(false)
                    val intent = Intent(
                        this,
                        MainActivity::class.java
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()
                }

                builder.setNegativeButton(
                    R.string.logout_cancel
                ) { dialog, id ->
                    dialog.dismiss()
                }
                builder.show()
            }

            // With a connection it saves right away. Without one, the no-internet dialog runs
            // updateProfile from its retry button once a connection is detected.
            R.id.btnUpdate -> {
                if (Global.checkInternetConnection(this)) {
                    updateProfile()
                } else {
                    showNoInternetDialog(this, object : RetryCallback {
                        override fun retryInternetConnectionCallback() {
                            updateProfile()
                        }
                    })
                }
            }
            // The picker opens on today and cannot go past the current time. The zero-based month
            // gets one added, with no padding: day 7 with month index 0 writes "7/1/" followed by
            // the year.
            R.id.etBirthdate -> {
                val calendar = Calendar.getInstance()
                val year = calendar.get(Calendar.YEAR)
                val month = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)

                val dpd = DatePickerDialog(
                    this,
                    { view, year, monthOfYear, dayOfMonth ->
                        etBirthdate.setText("$dayOfMonth/${monthOfYear + 1}/$year")
                    },
                    year, month, day
                )
                dpd.datePicker.maxDate = Date().time
                dpd.show()
            }
            // Adds each array_gender entry to a popup, and a tap writes the item's title into
            // etGender. If the array is empty, the popup shows with no items and no listener.
            R.id.etGender -> {
                val data = resources.getStringArray(R.array.array_gender)

                val popup = PopupMenu(this, etGender)

                if (data.isNotEmpty()) {
                    for (i in data.indices) {
                        popup.menu.add(data[i])
                    }

                    popup.setOnMenuItemClickListener { item ->
                        etGender.setText(item.title)
                        var selectedData: String? = ""
                        if (item.title!!.isNotEmpty()) {
                            selectedData = item.title as String
                        }
                        true
                    }
                }
                popup.show()
            }

            R.id.ivBack -> {
                if (screenFrom == "me") {
                    val intent = Intent(
                        applicationContext,
                        MainActivity::class.java
                    )
                    intent.putExtra("comeFrom", "me")
                    startActivity(intent)
                    finish()
                }
            }
        }
    }

    /**
     * Progress updates are not shown on this screen.
     */
    override fun onProgressUpdate(uniqueMessageId: String?, progres: Int) {
    }

    override fun onProgressComplete(
        uniqueMessageId: String?,
        result: String?,
        request: Constant.REQUESTS?
    ) {
    }

    /**
     * Handles only the storage request code. On grant, it opens the picker if CAMERA is already
     * granted and otherwise does nothing. On denial or empty results, it opens this app's settings
     * page and shows a long "Permission denied" toast.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BMACPermissions.EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {

                    selectImage()
                }
            } else {
                val settingsIntent = Intent()
                settingsIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                settingsIntent.data = Uri.fromParts("package", packageName, null)
                startActivity(settingsIntent)
                Toast.makeText(
                    this,
                    "Permission denied",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Hides the progress dialog first, then ignores a null or empty result or a null request type.
     * For updateProfile it reads success and message and shows the message. On success it stores
     * the profile fields in shared preferences.
     */
    override fun onTaskCompleted(
        result: String?,
        request: Constant.REQUESTS?
    ) {
        try {
            Utils.hideProgressDialog()

            if (result == null || result.isEmpty() || request == null)
                return

            when (request) {
                Constant.REQUESTS.updateProfile -> {
                    try {
                        if (result.isNotEmpty()) {

                            val jsonObj = JSONObject(result)
                            // A missing key or malformed JSON throws here and is caught below,
                            // which skips the toast, the stored data and the navigation.
                            val success = jsonObj.getBoolean("success")
                            val message = jsonObj.getString("message")

                            // Posted to the main looper so the toast is created on the UI thread
                            // whichever thread delivers this callback.
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(
                                    this@EditProfileActivity,
                                    message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            if (success) {
                                // PROFILE_DATA written below is the same JSON that setData reads
                                // the next time this screen opens.
                                MySharedPref.setIsLogin(true)
                                val profileDataObj = jsonObj.getJSONObject("data")
                                MySharedPref.setInt(
                                    this@EditProfileActivity,
                                    SharePrefConstant.USER_ID,
                                    profileDataObj.getInt("id")
                                )
                                MySharedPref.setString(
                                    this@EditProfileActivity,
                                    SharePrefConstant.USER_NAME,
                                    profileDataObj.getString("name")
                                )
                                MySharedPref.setString(
                                    this@EditProfileActivity,
                                    SharePrefConstant.USER_IMAGE,
                                    profileDataObj.getString("image")
                                )
                                MySharedPref.setString(
                                    this@EditProfileActivity,
                                    SharePrefConstant.PROFILE_DATA,
                                    profileDataObj.toString()
                                )
                                // Only callers marked "me" are taken back to MainActivity; any
                                // other caller stays on this screen after saving.
                                if (screenFrom == "me") {
                                    val intent = Intent(
                                        applicationContext,
                                        MainActivity::class.java
                                    )
                                    intent.putExtra("comeFrom", "me")
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fills the form from the PROFILE_DATA JSON. A value equal to the text "null", in any case, is
     * skipped and its field left unchanged. A missing key makes getString throw, and the catch
     * then stops every field after it. An empty stored string fails in JSONObject, so nothing is
     * filled.
     */
    fun setData() {

        try {

            val profileData = MySharedPref.getString(
                this, SharePrefConstant.PROFILE_DATA, ""
            )
            Utils.print("profileData", ": $profileData")

            val profileDataObj = JSONObject(profileData)

            if (!profileDataObj.getString("name").equals("null", true)) {
                tvName.text = profileDataObj.getString("name")
                // Splits at most once on whitespace. "Ann" gives one word, while "Ann Lee Ray"
                // gives "Ann" and "Lee Ray".
                val words: List<String> = profileDataObj.getString("name").split("\\s+".toRegex(), 2)
                etFirstName.setText(words[0])
                // A single-word name has no last part
                if (words.size > 1) {
                    etLastName.setText(words[1])
                }

            }
            if (!profileDataObj.getString("email").equals("null", true)) {
                tvEmail.text = profileDataObj.getString("email")
            }
            if (!profileDataObj.getString("phone").equals("null", true)) {
                etPhone.setText(profileDataObj.getString("phone"))
            }
            if (!profileDataObj.getString("birthdate").equals("null", true)) {
                etBirthdate.setText(profileDataObj.getString("birthdate"))
            }
            if (!profileDataObj.getString("address").equals("null", true)) {
                etAddress.setText(profileDataObj.getString("address"))
            }
            if (!profileDataObj.getString("gender").equals("null", true)) {
                // Only lowercase "male" shows as "Male"; any other non-null value shows as "Female".
                val gender = if (profileDataObj.getString("gender") == "male") {
                    "Male"
                } else {
                    "Female"
                }
                etGender.setText(gender)
            }

            // The placeholder shows while loading and when loading fails. When the stored image is
            // "null", nothing is loaded and the layout's own drawable stays.
            var options = RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
            if (!profileDataObj.getString("image").equals("null", true)) {
                Glide.with(this)
                    .load(profileDataObj.getString("image"))
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .apply(options)
                    .into(imgUpdateProfile)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a full-screen, cancelable dialog with a transparent background. Retry rechecks the
     * connection through the given context. If online, it runs the callback and then dismisses; if
     * still offline, it shows a no-internet-yet toast and stays open.
     */
    fun showNoInternetDialog(context: Context?, retryCallback: RetryCallback) {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_no_internet)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val btnRetry: LinearLayout = dialog.findViewById(R.id.ln_retry)
        btnRetry.setOnClickListener {

            if (Global.checkInternetConnection(context!!)) {
                retryCallback.retryInternetConnectionCallback()
                dialog.dismiss()
                Utils.print("dialogInternet", "activity dismiss yes")
            } else {
                Toast.makeText(
                    context,
                    resources.getString(R.string.no_internet_yet),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // The dialog is shown only while the activity is not finishing.
        if (!isFinishing) {
            dialog.show()
            Utils.print("dialogInternet", "activity dismiss yess")
        }
    }
}
