package giyo.`in`.ar.ui.createNew

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.CountDownTimer
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.ar.core.Plane
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.SelectionVisualizer
import giyo.`in`.ar.R
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.ar.VideoRecorder
import giyo.`in`.ar.ffmpeg.TrimVideoActivity
import giyo.`in`.ar.model.ObjectModel
import giyo.`in`.ar.model.PlacedObjectModel
import giyo.`in`.ar.utils.AsyncTaskListener
import giyo.`in`.ar.utils.Constant
import giyo.`in`.ar.utils.Utils
import giyo.`in`.ar.utils.WritingArFragment
import java.util.ArrayList

class CreateNewActivity : BaseActivity(), View.OnClickListener, AsyncTaskListener,
    ColorsAdapter.ItemClickListener, FontAdapter.ItemClickListener {

    var arFragment: WritingArFragment? = null
    private var ivScreenshot: ImageView? = null
    private var ivRecord: ImageView? = null
    private var llHeader: RelativeLayout? = null
    private var rlFlashLight: RelativeLayout? = null
    private var rlSettings: RelativeLayout? = null
    private var layoutAr: RelativeLayout? = null
    private var layoutText: RelativeLayout? = null
    private var progressBar: DonutProgress? = null
    private var videoRecorder: VideoRecorder? = null
    private var counter: Int = 0
    private var countDownTimer: CountDownTimer? = null
    private var isTracking = false
    private var videoPath: String? = null
    private var camera: Camera? = null
    private var cam: Camera? = null
    private var camParams: Camera.Parameters? = null
    private var isHitting = false
    private var isFlashOn: Boolean = false
    lateinit var placedObjectList: ArrayList<PlacedObjectModel>
    lateinit var placedObjectDataList: ArrayList<ObjectModel>
    private var objectIds: String? = null

    // Selection visualizer that shows nothing on the selected node
    private class BlankSelectionVisualizer : SelectionVisualizer {
        override fun applySelectionVisual(node: BaseTransformableNode) {
        }

        override fun removeSelectionVisual(node: BaseTransformableNode) {

        }
    }

    private fun toggleRecording(unusedView: View) {
        // The branch follows the state onToggleRecord returns: true hides the controls and starts
        // the countdown, false restores them and hands the file on.
        val recording = videoRecorder!!.onToggleRecord()
        Log.d("YUGAR", "RECORDING --> $recording")
        if (recording) {
            rlSettings!!.visibility = View.INVISIBLE
            rlFlashLight!!.visibility = View.INVISIBLE
            ivScreenshot!!.visibility = View.INVISIBLE
            layoutText!!.visibility = View.INVISIBLE
            layoutAr!!.visibility = View.INVISIBLE
            llHeader!!.visibility = View.INVISIBLE
            for (i in placedObjectList.indices) {
                Log.d("YUGAR", "ANCHORE_NODE --> " + placedObjectList[i].anchorNode)
                Log.d("YUGAR", "TRANSFORMABLE_NODE --> " + placedObjectList[i].transformableNode)
                if (placedObjectList[i].transformableNode != null) {
                    // Turning off rotation, scale and translation keeps gestures from moving
                    // placed objects while recording.
                    placedObjectList[i].transformableNode!!.rotationController.isEnabled = false
                    placedObjectList[i].transformableNode!!.scaleController.isEnabled = false
                    placedObjectList[i].transformableNode!!.translationController.isEnabled = false
                    // This listener is removed here and added back when recording stops; the two
                    // calls must stay paired.
                    placedObjectList[i].transformableNode!!.removeLifecycleListener(placedObjectList[i].lifecycleListener)
                }
                // A visualizer that draws nothing keeps the selection marker out of the recorded
                // video.
                arFragment!!.transformationSystem.selectionVisualizer =
                    BlankSelectionVisualizer()
                // The plane overlay is hidden during recording and shown again when it stops.
                arFragment!!.arSceneView.planeRenderer.isVisible = false
            }

            countDownTimer!!.start()
            ivRecord!!.setImageResource(R.drawable.ic_record_stop)
        } else {
            rlSettings!!.visibility = View.VISIBLE
            layoutAr!!.visibility = View.VISIBLE
            layoutText!!.visibility = View.VISIBLE
            rlFlashLight!!.visibility = View.VISIBLE
            llHeader!!.visibility = View.VISIBLE
            ivScreenshot!!.visibility = View.VISIBLE
            for (i in placedObjectList.indices) {
                if (placedObjectList[i].transformableNode != null) {
                    placedObjectList[i].transformableNode!!.rotationController.isEnabled = true
                    placedObjectList[i].transformableNode!!.scaleController.isEnabled = true
                    placedObjectList[i].transformableNode!!.translationController.isEnabled = true
                    placedObjectList[i].transformableNode!!.addLifecycleListener(placedObjectList[i].lifecycleListener)
                }
            }
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            // Progress and counter go back to zero so the next recording starts from an empty
            // progress ring.
            progressBar!!.setProgress(0.0f)
            counter = 0
            arFragment!!.arSceneView.planeRenderer.isVisible = true
            ivRecord!!.setImageResource(R.drawable.ic_record)
            // The path is read after onToggleRecord returns false, so recording has ended for this
            // file.
            val videoPath = videoRecorder!!.videoPath.absolutePath

            val values = ContentValues();
            values.put(MediaStore.Video.Media.TITLE, "Video");

            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // DATA points MediaStore at the file already at videoPath. The title and MIME type are
            // fixed for every recording.
            values.put(MediaStore.Video.Media.DATA, videoPath);

            contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            // These are set on Constant before startActivity, so they are in place when
            // TrimVideoActivity starts.
            Constant.objectIds = objectIds
            Constant.placedObjectDataList = placedObjectDataList
            Utils.print("toggleRecord", "recording_x2: $recording, videoPath: $videoPath")
            val intent = Intent(this, TrimVideoActivity::class.java)
            // The same path goes under both "VideoPath" and "videoPath".
            intent.putExtra("VideoPath", videoPath)
            intent.putExtra("videoPath", videoPath)
            Utils.print("filePath", ": $videoPath")
            startActivity(intent)
        }
    }

    // Turn Off flash
    private fun turnOffFlash() {
        if (isFlashOn) {
            // Without cam or camParams this returns early and isFlashOn stays true.
            if (cam == null || camParams == null) {
                return
            }
            camParams = cam!!.getParameters()
            camParams!!.setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
            cam!!.setParameters(camParams)
            cam!!.stopPreview()
            isFlashOn = false
        }
    }

    //Turn on flash
    private fun turnOnFlash() {
        camera = Camera.open()
        val p = camera!!.parameters
        p.flashMode = Camera.Parameters.FLASH_MODE_TORCH
        try {
            camera!!.parameters = p
            camera!!.startPreview()
            // isFlashOn becomes true only after the parameters are applied and the preview starts;
            // a failure shows a toast and leaves it false.
            isFlashOn = true
        } catch (e: Exception) {
            Toast.makeText(mContext, "no_flash", Toast.LENGTH_SHORT).show()
        }
    }

    private fun updateHitTest(): Boolean {
        val frame = arFragment!!.arSceneView.arFrame
        val point = getScreenCenter()
        // The previous value is saved before the reset so the change can be detected after the new
        // hit test.
        val wasHitting = isHitting
        isHitting = false
        if (frame != null) {
            val hits = frame.hitTest(point.x.toFloat(), point.y.toFloat())
            for (hit in hits) {
                val trackable = hit.getTrackable()
                // A hit counts only when its pose lies inside the plane's detected polygon. The
                // loop stops at the first such hit.
                if (trackable is Plane && trackable.isPoseInPolygon(hit.hitPose)) {
                    isHitting = true
                    break
                }
            }
        }
        // Reports whether the hit state changed since the last call, not whether the center
        // currently hits a plane, so callers can act only on transitions.
        return wasHitting != isHitting
    }

    private fun updateTracking(): Boolean {
        val frame = arFragment!!.arSceneView.arFrame
        val wasTracking = isTracking
        isTracking =
            frame != null && frame.camera.trackingState == TrackingState.TRACKING
        // As with updateHitTest, true means the tracking state flipped; a null frame counts as not
        // tracking.
        return isTracking != wasTracking
    }

    // Returns true as soon as any one of the permissions is granted
    fun allPermissionsGranted(): Boolean {
        var allPermissionGranted: Boolean = false
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            allPermissionGranted = true
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            allPermissionGranted = true
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            allPermissionGranted = true
        }
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_MEDIA_VIDEO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            allPermissionGranted = true
        }
        return allPermissionGranted
    }

}
