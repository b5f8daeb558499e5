package giyo.`in`.ar.ui.createNew

import android.app.Activity
import android.app.DownloadManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.hardware.Camera
import android.net.Uri
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.ar.sceneform.rendering.Texture

import giyo.`in`.ar.R
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.databinding.ActivityCreateNewBinding
import giyo.`in`.ar.model.TextureModel
import giyo.`in`.ar.utils.AsyncTaskListener
import giyo.`in`.ar.utils.FileUploadNotification
import giyo.`in`.ar.utils.FontProvider
import giyo.`in`.ar.utils.Utils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.CompletableFuture

class CreateNewActivity : BaseActivity(), View.OnClickListener, AsyncTaskListener, ColorsAdapter.ItemClickListener, FontAdapter.ItemClickListener {


    var onOffFlashlight: ImageView? = null
    var isFlashOn = false
    private var progressBar: DonutProgress? = null
    
    // CHECK FOR FLASH LIGHT [
    var hasCamera = false
    var camParams: Camera.Parameters? = null
    var camera: Camera? = null
    lateinit var snackbar: Snackbar
    var isFlashLightOn = false
    // CHECK FOR FLASH LIGHT ]

    var path: String? = null
    private lateinit var binding: ActivityCreateNewBinding

    var isFABExpened = false

    private var fontProvider: FontProvider? = null

    var fab: ExtendedFloatingActionButton? = null
    var fab1: ExtendedFloatingActionButton? = null
    var fab2: ExtendedFloatingActionButton? = null
    var fab3: ExtendedFloatingActionButton? = null
    private var edtText: EditText? = null
    private var ivBack: ImageView? = null
    private var ivClose: ImageView? = null
    private var ivCopy: ImageView? = null
    private var ivDelete: ImageView? = null
    private var ivFloat: ImageView? = null
    private var ivMic: ImageView? = null
    private var ivRecord: ImageView? = null
    private var ivScreenshot: ImageView? = null
    private var layoutAr: RelativeLayout? = null
    private var layoutText: RelativeLayout? = null
    private var llCloseSettings: LinearLayout? = null
    private var llFooter: LinearLayout? = null
    private var llHeader: RelativeLayout? = null
    private var llMike: LinearLayout? = null
    private var llObjectActions: LinearLayout? = null
    private var llPrevNext: LinearLayout? = null
    private var llReset: LinearLayout? = null
    private var llShare: LinearLayout? = null
    private var rlAddText: RelativeLayout? = null
    private var rlFlashLight: RelativeLayout? = null
    private var rlOptions: RelativeLayout? = null
    private var rlSettings: RelativeLayout? = null
    private var tvMic: TextView? = null
    private var tvNext: TextView? = null
    private var tvPrevious: TextView? = null
    private var txtDone: TextView? = null

    var initialColor = 0

    var textureList = ArrayList<TextureModel>()
    var textureCompletableList = ArrayList<CompletableFuture<Texture>>()
    fun downloadTextureFile(notificationId: Int, uRl: String, folderName: String, position: Int) {
        Utils.print("vvvDialogAR", "dwldFile:$notificationId, $uRl, $folderName $position")
        val fileCreated = false
        val fileUploadNotification: FileUploadNotification =
            FileUploadNotification(
                mContext,
                fileCreated
            )
        val direct = File(path, "$folderName/")
        if (!direct.exists()) {
            direct.mkdirs()
        }
        // This keeps everything after the last '/'; for example, "a/b/wood.png" gives "wood.png".
        // A URL ending in '/' gives an empty name.
        val fileName = uRl.substring(uRl.lastIndexOf('/') + 1)

        // This path is joined as a string, so it names the same folder the download writes to only
        // when path ends with a separator.
        val downloadFileLoc = File(path + folderName + "/", fileName)

        Uri.fromFile(downloadFileLoc)
        val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri = Uri.parse(uRl)

        // The notification is shown at 0% before the transfer starts, so it exists before the
        // first progress callback.
        FileUploadNotification.updateNotification(notificationId, mContext, 0, fileName, fileCreated)

        AndroidNetworking.download(uRl, direct.absolutePath, fileName).setTag("downloadTest")
            .setPriority(Priority.IMMEDIATE)
            .build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes ->
                val dwnldProgres = (bytesDownloaded * 100 / totalBytes).toInt()
                FileUploadNotification.updateNotification(notificationId, mContext, dwnldProgres, fileName, fileCreated)
            }.startDownload(object : DownloadListener {
                override fun onDownloadComplete() {
                    // The texture is handed over before the progress notification is removed.
                    setTextureFile(downloadFileLoc, position)
                    FileUploadNotification.deleteNotification(notificationId)
                }

                // On failure only the notification is removed, and setTextureFile is never called
                // for this position.
                override fun onError(error: ANError) {
                    FileUploadNotification.deleteNotification(notificationId)
                }
            })
    }

    /**
     * This does blocking network I/O on the calling thread. It returns null on IOException or when
     * the stream cannot be decoded as a bitmap.
     */
    fun getBitmapFromURL(src: String?): Bitmap? {
        var bmpImage: Bitmap? = null
        try {
            val url: URL = URL(src)
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
            connection.setDoInput(true)
            connection.connect()
            val input: InputStream = connection.getInputStream()
            bmpImage = BitmapFactory.decodeStream(input)
            return bmpImage
        } catch (e: IOException) {
            e.printStackTrace()
            return bmpImage
        }
    }

    fun getFileSize(filePath: String?): Int {
        try {
            val url = URL(filePath)
            //filePath is url corresponding file

            val conn = url.openConnection()
            conn.connect()
            // This is -1 when the server sends no length or the length exceeds Int range, and 0
            // when the URL is malformed or the connection fails.
            return conn.getContentLength()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return 0
    }

    fun getRealPathFromURI(contentUri: Uri?): String {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            // A null contentUri or a null cursor throws here, and the finally block still runs.
            cursor = this.contentResolver.query(contentUri!!, proj, null, null, null)
            // This throws IllegalArgumentException if the provider has no DATA column.
            val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // On an empty result moveToFirst returns false and the getString below throws. The
            // cursor is closed either way.
            cursor.moveToFirst()
            cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    fun getScreenCenter(): Point {
        val vw = findViewById<View>(android.R.id.content)
        // Before layout the size is 0, so this returns (0, 0). Odd sizes round down; for example,
        // a width of 1081 gives 540.
        val x = vw.getWidth() / 2
        val y = vw.getHeight() / 2
        return Point(x, y)
    }

    fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view: View? = activity.getCurrentFocus()
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }

    /**
     * A no-argument Handler binds to the looper of the thread constructing the activity.
     */
    val handler = Handler()
    val delay = 0
    fun hideLoader(){

    }

    override fun initUI() {
        fab = findViewById(R.id.fab)
        fab1 = findViewById(R.id.fab1)
        fab2 = findViewById(R.id.fab2)
        fab3 = findViewById(R.id.fab3)
        rlAddText = findViewById(R.id.rlAddText)
        txtDone = findViewById(R.id.txt_done)
        edtText = findViewById(R.id.edt_text)
        rlFlashLight = findViewById(R.id.rlFlashLight)
        layoutAr = findViewById(R.id.layoutAr)
        layoutText = findViewById(R.id.layoutText)
        ivClose = findViewById(R.id.ivClose)
        ivRecord = findViewById(R.id.ivRecord)
        ivDelete = findViewById(R.id.ivDelete)
        ivFloat = findViewById(R.id.ivFloat)
        ivCopy = findViewById(R.id.ivCopy)
        ivMic = findViewById(R.id.ivMic)
        tvMic = findViewById(R.id.tvMic)
        tvNext = findViewById(R.id.tvNext)
        llMike = findViewById(R.id.llMic)
        llShare = findViewById(R.id.llShare)
        llReset = findViewById(R.id.llReset)
        llFooter = findViewById(R.id.footer)
        llHeader = findViewById(R.id.llHeader)
        rlOptions = findViewById(R.id.rlOptions)
        llPrevNext = findViewById(R.id.llPrevNext)
        tvPrevious = findViewById(R.id.tvPrevious)
        rlSettings = findViewById(R.id.rlSettings)
        progressBar = findViewById(R.id.progressBar)
        ivScreenshot = findViewById(R.id.ivScreenshot)
        ivBack = findViewById(R.id.ivBack)
        llObjectActions = findViewById(R.id.llObjectActions)
        llCloseSettings = findViewById(R.id.llCloseSettings)
        onOffFlashlight = findViewById(R.id.onOffFlashlight)
        // Each !! throws if the layout lacks the matching id. Every listener routes to this
        // activity's single onClick.
        ivBack!!.setOnClickListener(this)
        tvNext!!.setOnClickListener(this)
        llMike!!.setOnClickListener(this)
        ivCopy!!.setOnClickListener(this)
        llShare!!.setOnClickListener(this)
        llReset!!.setOnClickListener(this)
        ivFloat!!.setOnClickListener(this)
        ivClose!!.setOnClickListener(this)
        ivDelete!!.setOnClickListener(this)
        layoutAr!!.setOnClickListener(this)
        layoutText!!.setOnClickListener(this)
        rlSettings!!.setOnClickListener(this)
        tvPrevious!!.setOnClickListener(this)
        progressBar!!.setOnClickListener(this)
        ivScreenshot!!.setOnClickListener(this)
        llCloseSettings!!.setOnClickListener(this)
        onOffFlashlight!!.setOnClickListener(this)
        layoutText!!.setOnClickListener(this)
        txtDone!!.setOnClickListener(this)
        fab!!.setOnClickListener(this)
        fab1!!.setOnClickListener(this)
        fab2!!.setOnClickListener(this)
        fab3!!.setOnClickListener(this)
        rlAddText!!.setOnClickListener(this)
        // binding is lateinit, so it must be assigned before initUI runs, or these accesses throw.
        binding.llFont.setOnClickListener(this)
        binding.llColor.setOnClickListener(this)
        binding.llDone.setOnClickListener(this)
        binding.llCloseText.setOnClickListener(this)
        // progressBar.setMax(15) caps the donut at 15 units, not 100.
        progressBar!!.setMax(15)
        fontProvider = FontProvider(this.resources);
        addColorsInList()
        setColorListData()
        setFontListData()
    }
}
