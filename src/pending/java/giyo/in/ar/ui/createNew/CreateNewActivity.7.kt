package giyo.`in`.ar.ui.createNew

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.ar.core.Config
import com.google.ar.sceneform.AnchorNode
import giyo.`in`.ar.R
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.ar.VideoRecorder
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.model.PlacedObjectModel
import giyo.`in`.ar.utils.AsyncTaskListener
import giyo.`in`.ar.utils.Utils
import giyo.`in`.ar.utils.WritingArFragment

/**
 * Deprecation warnings are silenced for android.hardware.Camera and Resources.getDrawable.
 */
@Suppress("DEPRECATION")
class CreateNewActivity : BaseActivity(), View.OnClickListener, AsyncTaskListener, ColorsAdapter.ItemClickListener, FontAdapter.ItemClickListener {
    private lateinit var arFragment: WritingArFragment
    private lateinit var videoRecorder: VideoRecorder

    private lateinit var rlOptions: RelativeLayout
    private lateinit var rlAddText: RelativeLayout

    private lateinit var llPrevNext: LinearLayout
    private lateinit var llObjectActions: LinearLayout
    private lateinit var llFooter: LinearLayout
    private lateinit var edtText: EditText
    lateinit var placedObjectList: ArrayList<PlacedObjectModel>

    private lateinit var ivClose: ImageView
    private lateinit var llHeader: RelativeLayout
    private lateinit var ivMic: ImageView
    private lateinit var tvMic: TextView
    private lateinit var ivScreenshot: ImageView

    private var isFlashLightOn: Boolean = false
    private var camera: Camera? = null

    private var isObjectPlaced = false
    private var isObjectSelected = false
    private var isAddText = false

    private var isSettingsOpen = false
    private var onOffFlashlight: ImageView? = null

    private var initialColor = 0
    private val colorsList = ArrayList<Int>()

    private var anchorNode: AnchorNode? = null
    private var isCubeVisible: Boolean = false

    private var isFABExpened: Boolean = false

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()

            R.id.layoutAr -> dialogAR()
            R.id.ivFloat -> float3DObject()
            R.id.ivCopy -> copy3DObject()
            R.id.ivDelete -> delete3DObject()

            // Only the text panel is toggled. The other controls are hidden whether the panel
            // opens or closes.
            R.id.layoutText -> {
                edtText.text.clear()
                rlAddText.visibility = if (rlAddText.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                edtText.isFocusable = true
                llFooter.visibility = View.GONE
                ivScreenshot.visibility = View.GONE
                llHeader.visibility = View.GONE
                rlOptions.visibility = View.GONE
            }

            R.id.rlSettings -> {
                isSettingsOpen = true
                llFooter.visibility = View.GONE
                ivScreenshot.visibility = View.GONE
                llHeader.visibility = View.GONE
                rlOptions.visibility = View.VISIBLE
                // IS_MIC defaults to true, so the mic counts as on until the user turns it off.
                if (MySharedPref.getBoolean(this, SharePrefConstant.IS_MIC, true)) {
                    ivMic.setImageResource(R.drawable.mic)
                    tvMic.text = resources.getString(R.string.on)
                } else {
                    ivMic.setImageResource(R.drawable.mic_off)
                    tvMic.text = resources.getString(R.string.off)
                }
            }

            R.id.llCloseSettings -> {
                isSettingsOpen = false
                llFooter.visibility = View.VISIBLE
                ivScreenshot.visibility = View.VISIBLE
                llHeader.visibility = View.VISIBLE
                rlOptions.visibility = View.GONE
            }

            R.id.llFont -> changeTextEntityFont()
            R.id.llColor -> changeTextEntityColor()
            // Done hides the text panel and clears the placement and selection flags, marking text
            // mode as active.
            R.id.llDone, R.id.txt_done -> {
                hideKeyboard(this)
                rlAddText.visibility = View.GONE
                isObjectPlaced = false
                isObjectSelected = false
                isAddText = true
                isCubeVisible = false
                isFABExpened = false
                llFooter.visibility = View.VISIBLE
                ivScreenshot.visibility = View.VISIBLE
                llHeader.visibility = View.VISIBLE
            }
            // Close discards the typed text and sets the object-placed and selected flags back to
            // true.
            R.id.llCloseText -> {
                hideKeyboard(this)
                llFooter.visibility = View.VISIBLE
                ivScreenshot.visibility = View.VISIBLE
                llHeader.visibility = View.VISIBLE
                edtText.text.clear()
                rlAddText.visibility = View.GONE
                isObjectPlaced = true
                isObjectSelected = true
                isAddText = false
                isCubeVisible = true
            }

            R.id.onOffFlashlight -> {
                // Devices without a camera flash get an alert instead of a torch toggle.
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    val cam = Camera.open()
                    val param: Camera.Parameters = cam.parameters
                    param.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    val camManager: CameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
                    val cameraId: String = camManager.cameraIdList[0]
                    if (isFlashLightOn) {
                        isFlashLightOn = false
                        onOffFlashlight!!.setImageDrawable(resources.getDrawable(R.drawable.ic_flashlight_on, null))
                    } else {
                        // The icon shows the opposite state, so the "off" image appears while the
                        // torch is on.
                        isFlashLightOn = true
                        turnOnFlash()
                        onOffFlashlight!!.setImageDrawable(resources.getDrawable(R.drawable.ic_flashlight_off, null))
                    }
                } else {
                    val alert: AlertDialog = AlertDialog.Builder(mContext!!).create()
                    alert.setTitle("No Flash")
                    alert.setMessage("Sorry, device is not flash supported.")
                    alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK", DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                    alert.show()
                }
            }

            R.id.llShare -> shareApp()

            R.id.llReset -> showResetWorldDialog()

            R.id.llMic -> {
                // Flips the stored mic preference and updates the icon and label to match the new
                // value.
                if (MySharedPref.getBoolean(this, SharePrefConstant.IS_MIC, true)) {
                    MySharedPref.setBoolean(this, SharePrefConstant.IS_MIC, false)
                    ivMic.setImageResource(R.drawable.mic_off)
                    tvMic.text = resources.getString(R.string.off)
                } else {
                    MySharedPref.setBoolean(this, SharePrefConstant.IS_MIC, true)
                    ivMic.setImageResource(R.drawable.mic)
                    tvMic.text = resources.getString(R.string.on)
                }
            }

            R.id.ivScreenshot -> takeScreenshot()
            // isFABExpened tracks whether the FAB menu is open. Each tap flips it and expands or
            // collapses the menu to match.
            R.id.fab -> {
                if (isFABExpened) {
                    isFABExpened = false
                    collapseFABMenu()
                } else {
                    isFABExpened = true
                    expendFABMenu()
                }
            }
            // The font and color actions also close the FAB menu and reset its flag.
            R.id.fab1 -> {
                changeTextEntityFont()
                isFABExpened = false
                collapseFABMenu()
            }
            R.id.fab2 -> {
                changeTextEntityColor()
                isFABExpened = false
                collapseFABMenu()
            }
            // Works like Done but leaves the header, footer and screenshot button as they are.
            R.id.fab3 -> {
                hideKeyboard(this)
                rlAddText.visibility = View.GONE
                isObjectPlaced = false
                isObjectSelected = false
                isAddText = true
                isCubeVisible = false
                isFABExpened = false
                collapseFABMenu()
            }
            R.id.ivClose -> {
                arFragment.transformationSystem.selectNode(null)
                ivScreenshot.visibility = View.VISIBLE
                llHeader.visibility = View.VISIBLE
                ivClose.visibility = View.GONE
                llPrevNext.visibility = View.GONE
                llObjectActions.visibility = View.GONE
                llFooter.visibility = View.VISIBLE
                // Throws if the AR session is not yet created. Deselecting an object turns
                // horizontal plane finding back on.
                arFragment.arSceneView.session!!.let {
                    val config = it.config
                    config.planeFindingMode = Config.PlaneFindingMode.HORIZONTAL
                    it.configure(config)
                    // The plane overlay is kept hidden while a recording is running.
                    if (!videoRecorder.isRecordingStarted)
                        arFragment.arSceneView.planeRenderer.isVisible = true
                }
                // The anchor is cleared only when no placed objects remain.
                if (placedObjectList.size == 0) {
                    anchorNode = null
                }
            }
            R.id.tvNext -> {
                placedObjectList.forEachIndexed { index, placedObjectModel ->
                    if (placedObjectModel.transformableNode == arFragment.transformationSystem.selectedNode) {
                        val x: Int
                        // Wraps around to the first object after the last one
                        if (index + 1 > placedObjectList.size - 1) {
                            arFragment.transformationSystem.selectNode(placedObjectList[0].transformableNode)
                        } else {
                            x = index + 1
                            arFragment.transformationSystem.selectNode(placedObjectList[x].transformableNode)
                        }
                        // The return exits onClick, not just the loop. Without it the scan would
                        // continue, match the node that was just selected, and move the selection
                        // forward again.
                        return
                    }
                }
            }
            R.id.tvPrevious -> {
                placedObjectList.forEachIndexed { index, placedObjectModel ->
                    if (placedObjectModel.transformableNode == arFragment.transformationSystem.selectedNode) {
                        // Steps back one place and wraps to the last object. For example, with 3
                        // objects and index 0, x becomes -1 and then 2.
                        var x: Int = index
                        x -= 1
                        if (x < 0) {
                            x = placedObjectList.size - 1
                        }
                        arFragment.transformationSystem.selectNode(placedObjectList[x].transformableNode)
                        // Returns from onClick after the first match so the node selected here is
                        // not matched and stepped again later in the loop.
                        return
                    }
                }
            }
            R.id.progressBar -> {
                Log.d("YUGAR", "Progress_click")
                // Stopping a recording skips the login and object checks. Starting one needs a
                // logged-in user and at least one placed object.
                if (!videoRecorder.isRecordingStarted) {
                    if (!MySharedPref.getIsLogin()) {
                        showLoginAlertDialog()
                    } else if (placedObjectList.size > 0) {
                        // Any exception from toggleRecording is only printed, so a failed start or
                        // stop leaves the UI as it was.
                        try {
                            Utils.print("progressBar", "onClick")
                            toggleRecording(v)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        Utils.dialogMessage(this, getString(R.string.please_add_object_to_record_video))
                    }
                } else {
                    try {
                        toggleRecording(v)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            R.id.rlAddText -> hideKeyboard(this)
        }
    }

    override fun onColorClick(view: View, position: Int) {
        // colorsList holds color resource ids, not color values. They are resolved through
        // ContextCompat.getColor, and position must be a valid index.
        initialColor = colorsList[position]
        edtText.setTextColor(ContextCompat.getColor(mContext!!, initialColor))
    }
}
