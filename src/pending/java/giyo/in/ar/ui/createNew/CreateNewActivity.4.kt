package giyo.`in`.ar.ui.createNew

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.HandlerThread
import android.view.Gravity
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.ar.core.Config
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.SelectionVisualizer
import com.google.ar.sceneform.ux.TransformableNode
import com.google.ar.sceneform.ux.TransformationSystem
import giyo.`in`.ar.R
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.ar.VideoRecorder
import giyo.`in`.ar.ffmpeg.TrimVideoActivity
import giyo.`in`.ar.model.PlacedObjectModel
import giyo.`in`.ar.model.VideosData
import giyo.`in`.ar.utils.AsyncTaskListener
import giyo.`in`.ar.utils.Constant
import giyo.`in`.ar.utils.Utils
import giyo.`in`.ar.utils.WritingArFragment
import java.io.IOException

// This file is an excerpt of the CreateNewActivity class. It covers the selection
// visualizer setup, sharing, the login, reset and video-details dialogs, and the
// screenshot capture. Members used here but declared in other parts:
//   private fun generateFilename(): String
//   private fun removeLastChar(str: String): String
//   private fun saveBitmapToDisk(bitmap: Bitmap, filename: String)
class CreateNewActivity : BaseActivity(), View.OnClickListener, AsyncTaskListener, ColorsAdapter.ItemClickListener, FontAdapter.ItemClickListener {


    private lateinit var arFragment: WritingArFragment
    private var videoRecorder: VideoRecorder? = null
    private var llPrevNext: LinearLayout? = null
    private var llHeader: RelativeLayout? = null
    private var ivClose: ImageView? = null
    private var ivScreenshot: ImageView? = null
    private var llObjectActions: LinearLayout? = null
    private var llFooter: LinearLayout? = null
    private var isSettingsOpen = false
    private var title: String? = null
    private var tags: String? = null
    private var description: String? = null
    private lateinit var placedObjectList: ArrayList<PlacedObjectModel>
    private var objectIds: String? = null
    private var videoPath: String? = null
    private var videosData:VideosData? =null

    /**
     * Swaps the screen between object-editing controls and scene controls as a node is selected or
     * deselected.
     */
    private fun setUpSelectionVisualizers(transformationSystem: TransformationSystem, transformableNode: TransformableNode): SelectionVisualizer {
        Utils.print("setUpSelectionVisualizers", "SelectionVisualizer")
        return object : SelectionVisualizer {
            override fun applySelectionVisual(node: BaseTransformableNode) {
                Utils.print("setUpSelectionVisualizers","applySelectionVisual")
                ivScreenshot!!.visibility = View.GONE
                llHeader!!.visibility = View.GONE
                ivClose!!.visibility = View.VISIBLE
                // The prev/next controls are only useful when there is more than one placed
                // object.
                if(placedObjectList.size>1){
                    llPrevNext!!.visibility = View.VISIBLE
                }
                llObjectActions!!.visibility = View.VISIBLE
                llFooter!!.visibility = View.GONE

                // The session may be null before AR starts, so the config is only changed when one
                // exists. The change only takes effect once it is passed back through configure().
                val session = arFragment.arSceneView.session
                val config = session?.config
                if(config != null){
                    // Plane finding is off while a node is selected and is switched back to
                    // HORIZONTAL in removeSelectionVisual.
                    config.planeFindingMode = Config.PlaneFindingMode.DISABLED
                    session!!.configure(config)
                }

                arFragment.arSceneView.planeRenderer.setVisible(false)

            }

            override fun removeSelectionVisual(node: BaseTransformableNode) {
                Utils.print("setUpSelectionVisualizers", "removeSelectionVisual")
                ivClose!!.visibility = View.GONE
                llPrevNext!!.visibility = View.GONE
                llObjectActions!!.visibility = View.GONE
                // While settings are open, the header, footer and screenshot button stay hidden
                // even after deselection.
                llFooter!!.visibility = if(!isSettingsOpen) View.VISIBLE else View.GONE
                ivScreenshot!!.visibility = if(!isSettingsOpen) View.VISIBLE else View.GONE
                llHeader!!.visibility = if(!isSettingsOpen) View.VISIBLE else View.GONE

                // This path requires a running session.
                val session = arFragment.arSceneView.session!!
                val config = session.config
                config.planeFindingMode = Config.PlaneFindingMode.HORIZONTAL
                session.configure(config)

                // Planes stay hidden while recording, so they only reappear when no recording is
                // in progress.
                if (!videoRecorder!!.isRecordingStarted) {
                    arFragment.arSceneView.planeRenderer.setVisible(true)
                }
            }
        }

    }

    private fun shareApp() {
        // trimIndent removes the shared indentation, leaving a two-line message with the store
        // link built from this app's package name.
        val body = """
            Check out Giyo!
            https://play.google.com/store/apps/details?id=$packageName
            """.trimIndent()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // The chooser lets the user pick the target app every time, even if a default exists.
        startActivity(Intent.createChooser(intent, resources.getString(R.string.share)))
    }

    private fun showLoader(anchorNode: AnchorNode) {
    }

    private fun showLoginAlertDialog() {
        val dialog = Dialog(this, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_login_alert)
        // This dialog can only be closed through its two buttons.
        dialog.setCancelable(false)
        val window = dialog.window!!
        // The window is kept unfocusable while it is shown and made focusable again after show(),
        // so its buttons and fields can take input.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = window.attributes
        wlp.windowAnimations = R.style.SlideDialogTheme
        window.setGravity(Gravity.CENTER)
        val tvLater = dialog.findViewById<TextView>(R.id.tvLater)
        val tvLogin = dialog.findViewById<TextView>(R.id.tvLogin)
        tvLater.setOnClickListener{
            dialog.dismiss()
        }
        tvLogin.setOnClickListener{
            dialog.dismiss()
            openLoginActivity(mContext!!)
        }
        dialog.show()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    private fun showResetWorldDialog() {
        val dialog = Dialog(this, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_reset_world)
        dialog.setCancelable(false)
        val window = dialog.window!!
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = window.attributes
        wlp.windowAnimations = R.style.SlideDialogTheme
        window.setGravity(Gravity.CENTER)
        val btnCancel = dialog.findViewById<TextView>(R.id.tvCancel)
        val btnConfirm = dialog.findViewById<TextView>(R.id.tvConfirm)
        btnCancel.setOnClickListener{
            dialog.dismiss()
        }
        btnConfirm.setOnClickListener{
            dialog.dismiss()
            videosData = null

            // Restart this activity to reset the AR world
            finish()
            overridePendingTransition(0, 0)
            // This relaunches the same intent that started this activity. Passing 0, 0 to both
            // transitions makes the restart happen without animation.
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
        dialog.show()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    private fun showVideoRecordingDialog(filePath: String?) {
        val dialog = Dialog(this, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_video_details)
        // Unlike the login and reset dialogs, this one can be dismissed by tapping outside or
        // pressing back.
        dialog.setCancelable(true)
        val window = dialog.window!!
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = window.attributes
        wlp.windowAnimations = R.style.SlideDialogTheme
        window.setGravity(Gravity.CENTER)
        val etName = dialog.findViewById<EditText>(R.id.etTitle)
        val etTags = dialog.findViewById<EditText>(R.id.etTags)
        val etDescription = dialog.findViewById<EditText>(R.id.etDescription)
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val btnSubmit = dialog.findViewById<Button>(R.id.btnSubmit)
        btnCancel.setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })
        btnSubmit.setOnClickListener {
            dialog.dismiss()
            // The predicate strips every char at or below the space, including control characters,
            // the same set as Java's String.trim().
            val title: String = etName.text.toString().trim { it <= ' ' }
            val tags: String = etTags.text.toString().trim { it <= ' ' }
            val description: String = etDescription.text.toString().trim { it <= ' ' }
            videoPath = filePath
            this.title = title
            this.tags = tags
            this.description = description
            // Append the ids of all placed objects as a comma-separated list
            for (i in 0 until placedObjectList.size) {
                objectIds += placedObjectList[i].objectId.toString()+","
            }
            // The loop leaves a trailing separator, so for objects 3 and 7 it ends in "3,7,". This
            // step drops that last comma.
            if(objectIds!!.isNotEmpty()){
                val cc: String = objectIds!!.substring(objectIds!!.length - 1)
                if(cc.equals(",", ignoreCase = true)){
                    objectIds= removeLastChar(objectIds!!)
                }
            }
            Utils.print("toggleRecord","recording_y: videoPath: " + filePath)

            val intent = Intent(this, TrimVideoActivity::class.java)
            // The same path is sent under three keys, and removing any one could break the
            // receiver that reads it.
            intent.putExtra("VideoPath", filePath)
            intent.putExtra("videoPath", filePath)
            intent.putExtra("selectedFilePath", filePath)
            intent.putExtra("title", title)
            intent.putExtra("tags", tags)
            intent.putExtra("description", description)
            intent.putExtra("objectIds", objectIds)
            // The id list is also stored globally, so code without this intent can read it.
            Constant.objectIds = objectIds

            startActivity(intent)
        }
        dialog.show()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    private fun takeScreenshot() {

        val filename = generateFilename()
        val view: SurfaceView = arFragment.arSceneView
        val viewWidth = view.width
        val viewHeight = view.height
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val handlerThread = HandlerThread("PixelCopier")
        handlerThread.start()
        // PixelCopy reads the SurfaceView's rendered frame into a bitmap of the view's current
        // size. The callback runs on the handler thread started above, not the UI thread, so the
        // success toast is posted back with runOnUiThread.
        PixelCopy.request(
            view, bitmap,
            { copyResult: Int ->
                if (copyResult == PixelCopy.SUCCESS) {
                    try {
                        saveBitmapToDisk(bitmap, filename)
                    } catch (e: IOException) {
                        val toast = Toast.makeText(
                            this@CreateNewActivity, e.toString(), Toast.LENGTH_LONG
                        )
                        toast.show()
                        return@request
                    }
                    this@CreateNewActivity.runOnUiThread { Toast.makeText(this@CreateNewActivity.applicationContext, "Screenshot saved", Toast.LENGTH_SHORT).show() }
                } else {
                    val toast = Toast.makeText(this@CreateNewActivity, "Failed to copyPixels: $copyResult", Toast.LENGTH_LONG)
                    toast.show()
                }
                // Each screenshot starts its own HandlerThread, and this ends its looper once the
                // copy result has been handled.
                handlerThread.quitSafely()
            },
            Handler(handlerThread.looper)
        )
    }


}
