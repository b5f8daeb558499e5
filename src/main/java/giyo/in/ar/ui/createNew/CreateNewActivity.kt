/*
 * Runs a Sceneform AR screen whose frame loop, onSceneUpdate, either holds a rotating cube one
 * metre ahead of the camera or anchors the pending text card, model or video objects on the first
 * tracked plane hit at screen centre. Placed items live in placedObjectList, and
 * setObjectListeners ties their nodes to the selection that drives the toolbars and object
 * actions. A pick in dialogAR downloads a model and its textures; the last download to finish
 * calls set3DObject, which prepares placedObjectModel. Clicks, download callbacks and the frame
 * loop share isCubeVisible, isObjectPlaced, isAddText and placedObjectModel, which decide the next
 * frame's work.
 */
package giyo.`in`.ar.ui.createNew

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.PixelCopy
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.bumptech.glide.Glide
import com.github.lzyzsd.circleprogress.DonutProgress
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.ar.core.Anchor
import com.google.ar.core.Config
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.core.Pose
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.animation.ModelAnimator
import com.google.ar.sceneform.assets.RenderableSource
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.Texture
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer
import com.google.ar.sceneform.ux.SelectionVisualizer
import com.google.ar.sceneform.ux.TransformableNode
import com.google.ar.sceneform.ux.TransformationSystem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import giyo.`in`.ar.R
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.ar.RotatingNode
import giyo.`in`.ar.ar.VideoRecorder
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.databinding.ActivityCreateNewBinding
import giyo.`in`.ar.databinding.GridviewArItemsBinding
import giyo.`in`.ar.ffmpeg.TrimVideoActivity
import giyo.`in`.ar.model.CategoryModel
import giyo.`in`.ar.model.ObjectModel
import giyo.`in`.ar.model.PlacedObjectModel
import giyo.`in`.ar.model.TextureModel
import giyo.`in`.ar.model.VideosData
import giyo.`in`.ar.utils.AsyncTaskListener
import giyo.`in`.ar.utils.CallRequest
import giyo.`in`.ar.utils.Constant
import giyo.`in`.ar.utils.FileUploadNotification
import giyo.`in`.ar.utils.FontProvider
import giyo.`in`.ar.utils.Utils
import giyo.`in`.ar.utils.WritingArFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.CompletableFuture
import java.util.function.BiConsumer
import java.util.function.Function
import org.json.JSONObject

/**
 * AR screen that either shows a rotating cube one metre ahead of the camera, or places a text card
 * or the selected model on the first tracked plane hit at the screen centre.
 *
 * This activity loads 3D models and acts as the click, async-task, colour-item and font-item
 * listener.
 *
 * Deprecation warnings are silenced for android.hardware.Camera and Resources.getDrawable.
 */
@Suppress("DEPRECATION")
class CreateNewActivity : BaseActivity(), View.OnClickListener, AsyncTaskListener,
    ColorsAdapter.ItemClickListener, FontAdapter.ItemClickListener {

    /**
     * Created in onCreate and committed with commitNow before any other use; every scene, session
     * and transformation-system access goes through it, so nothing may read it before onCreate has
     * run.
     */
    lateinit var arFragment: WritingArFragment

    var animator: ModelAnimator? = null

    /**
     * Last tracking result stored by updateTracking: true while the frame's camera reports
     * TRACKING.
     */
    private var isTracking:Boolean = false
    /**
     * Stored by updateHitTest: true while the screen-centre ray hits inside a plane's polygon and
     * the camera is tracking. A change in this value is what adds or removes cubeCircleNode.
     */
    private var isHitting : Boolean = false

    /**
     * Circle shown 5 cm below the cube while the centre ray hits a plane. A new node is made each
     * time hitting starts, and it is removed from anchorNode when hitting stops or the cube is
     * hidden.
     */
    private var cubeCircleNode: Node? = null

    /**
     * The item waiting for a plane: set by set3DObject or by the text branch, and cleared to null
     * as soon as the frame loop adds it to placedObjectList. While it is null, with no text
     * pending and no video objects to rebuild, the frame loop makes no anchor.
     */
    private var placedObjectModel: PlacedObjectModel? = null
    /**
     * Data of the object last picked in dialogAR; the frame loop adds it to placedObjectDataList
     * when that object's model is placed.
     */
    var objectModel: ObjectModel? = null
    /**
     * Placed items in placement order: text cards and models from the frame loop, copies from
     * copy3DObject. Index order drives next and previous, and setObjectListeners binds each
     * entry's listeners to its index.
     */
    var placedObjectList: ArrayList<PlacedObjectModel> = ArrayList()
    /**
     * ObjectModel entries for placed models: the frame loop adds one per model it places,
     * copy3DObject one per copy, text cards none. Handed to Constant when a recording stops.
     */
    var placedObjectDataList: ArrayList<ObjectModel> = ArrayList()

    /**
     * Anchor node that carries the cube; null until the first cube frame builds it, after which
     * each cube frame moves its anchor.
     */
    private var anchorNode: AnchorNode? = null

    /**
     * The renderable set3DObject loaded last; cleared whenever the frame loop places an item.
     */
    private var modelRenderable: ModelRenderable? = null
    /**
     * Footprint renderable given to the visualizers of placed models and their copies.
     */
    var selectedObjectRenderable: ModelRenderable? = null

    /**
     * Set by the Done and fab3 buttons; the next placing frame builds a text card instead of a
     * model, then clears it.
     */
    private var isAddText:Boolean = false

    /**
     * Typeface picked from the font list and applied to the card's text when set; null leaves the
     * layout's own font.
     */
    private var fontType: Typeface? = null

    /**
     * While false, the plane branch of onSceneUpdate looks for a plane to place the pending item.
     * A placement sets it true, and so does closing the text panel.
     */
    var isObjectPlaced = false

    private var cubeRenderable: ModelRenderable? = null
    private var circleRenderable: ModelRenderable? = null

    /**
     * Cube node under anchorNode. The hidden-cube branch removes it from anchorNode on every frame
     * and the cube branch re-parents it on every frame.
     */
    private var rotatingNode: RotatingNode? = null
    /**
     * Picks the branch of onSceneUpdate: true holds the cube ahead of the camera, false tries
     * plane placement. set3DObject and Done set it false; closing the text panel sets it true.
     */
    var isCubeVisible = false

    /**
     * Read from the intent in onCreate; its objectids are rebuilt on the first plane hit, and the
     * reset dialog clears it.
     */
    var videosData: VideosData? = null

    /**
     * Set at the start of addObjects, so a video's objects are rebuilt only once per activity
     * instance.
     */
    private var isAddedObjects = false
    var isObjectSelected = false
    /**
     * Colour resource ids in the order ColorsAdapter shows them; onColorClick indexes it by the
     * clicked position.
     */
    private val colorsList = arrayListOf<Int>()

    /**
     * True while the settings panel is open; deselection then keeps the header, footer and
     * screenshot button hidden.
     */
    private var isSettingsOpen = false
    /**
     * Categories for the object picker, read from the cache or parsed from the getAllCategories
     * reply.
     */
    private var categoryList: ArrayList<CategoryModel>? = null
    private lateinit var videoRecorder: VideoRecorder

    /**
     * Set when the model file of the current pick has downloaded. The model listener and
     * setTextureFile each check the other flag, so set3DObject runs from whichever finishes last.
     */
    private var isFileDownloadDone = false
    /**
     * True once every texture of the current pick is a future in textureCompletableList; dialogAR
     * sets it true straight away when the pick has no textures.
     */
    private var isAllTextureDownloadDone = false
    /**
     * Category whose objects the picker shows; setTextureFile uses it with the clicked position to
     * find the object id.
     */
    private var categoryPosition: Int = 0
    /**
     * Model path relative to path, in the form "<object id>/<model file name>".
     */
    private var fileName = ""

    /**
     * Textures of the current pick; setTextureFile reorders it so entry j belongs to future j in
     * textureCompletableList.
     */
    var textureList = ArrayList<TextureModel>()
    /**
     * One Texture future per finished texture download, in finish order; set3DObject reads it by
     * index alongside textureList.
     */
    var textureCompletableList = ArrayList<CompletableFuture<Texture>>()
    /**
     * Main-looper handler on which setTextureFile polls for the downloaded file.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Polling delay in milliseconds; at zero each check of setTextureFile is reposted as the next
     * main-looper message.
     */
    val delay: Int = 0
    private var title: String? = null
    private var tags: String? = null
    private var description: String? = null
    /**
     * Comma-separated object ids built in showVideoRecordingDialog; starts empty and is copied to
     * Constant.objectIds.
     */
    private var objectIds: String? = ""
    private var videoPath: String? = null
    /**
     * Seconds counted in the current recording and shown on progressBar, whose maximum is 15;
     * reset to zero when recording stops.
     */
    private var counter: Int = 0
    /**
     * Fifteen-second timer started with each recording; its finish stops the recording.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Camera opened by turnOnFlash; turnOffFlash switches off its torch.
     */
    private var cam: Camera? = null

    var onOffFlashlight: ImageView? = null
    /**
     * True only after turnOnFlash set torch mode without an exception; turnOffFlash does nothing
     * while it is false.
     */
    var isFlashOn = false
    private var progressBar: DonutProgress? = null

    // CHECK FOR FLASH LIGHT [
    var hasCamera = false
    /**
     * Parameters of cam; turnOffFlash also returns early while this is null.
     */
    var camParams: Camera.Parameters? = null
    /**
     * Camera opened by turnOnFlash and released by destroySensors.
     */
    var camera: Camera? = null
    /**
     * Indefinite hint shown on every frame before tracking starts; both branches of onSceneUpdate
     * dismiss it.
     */
    lateinit var snackbar: Snackbar
    /**
     * State of the flashlight button; flipped before the flash call and used to choose the
     * button's icon.
     */
    var isFlashLightOn = false
    // CHECK FOR FLASH LIGHT ]

    var path: String? = null
    /**
     * Set by DataBindingUtil in onCreate before initUI, which reads several views through it.
     */
    private lateinit var binding: ActivityCreateNewBinding

    /**
     * Open state of the FAB menu; every path that collapses the menu sets it false.
     */
    var isFABExpanded = false

    /**
     * Built in initUI; the font adapter and onFontClick both read its font names, in the same
     * order.
     */
    private var fontProvider: FontProvider? = null

    var fab: ExtendedFloatingActionButton? = null
    var fab1: ExtendedFloatingActionButton? = null
    var fab2: ExtendedFloatingActionButton? = null
    var fab3: ExtendedFloatingActionButton? = null
    private lateinit var edtText: EditText
    private var ivBack: ImageView? = null
    private lateinit var ivClose: ImageView
    private var ivCopy: ImageView? = null
    private var ivDelete: ImageView? = null
    private var ivFloat: ImageView? = null
    private lateinit var ivMic: ImageView
    private var ivRecord: ImageView? = null
    private lateinit var ivScreenshot: ImageView
    private var layoutAr: RelativeLayout? = null
    private var layoutText: RelativeLayout? = null
    private var llCloseSettings: LinearLayout? = null
    private lateinit var llFooter: LinearLayout
    private lateinit var llHeader: RelativeLayout
    private var llMike: LinearLayout? = null
    private lateinit var llObjectActions: LinearLayout
    private lateinit var llPrevNext: LinearLayout
    private var llReset: LinearLayout? = null
    private var llShare: LinearLayout? = null
    private lateinit var rlAddText: RelativeLayout
    private var rlFlashLight: RelativeLayout? = null
    private lateinit var rlOptions: RelativeLayout
    private var rlSettings: RelativeLayout? = null
    private lateinit var tvMic: TextView
    private var tvNext: TextView? = null
    private var tvPrevious: TextView? = null
    private var txtDone: TextView? = null

    /**
     * A colour resource id, not a colour value: ContextCompat.getColor turns it into a colour for
     * the edit text and the card.
     */
    var initialColor = R.color.white



    /**
     * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, so the layout can draw
     * under the system bars.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val window: Window = this.getWindow()

        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Runs once per scene frame through the listener added in onCreate. Nothing happens until the
     * frame exists and the camera tracks; then isCubeVisible picks the cube branch or the
     * plane-placement branch. Any exception inside is logged and the frame is skipped, so the next
     * frame starts again from the same state.
     */
    private fun onSceneUpdate(frameTime: FrameTime?) {
        try {

            // Shown at the start of every frame, the hint stays up only while the early returns
            // below fire (no frame, or camera not tracking); once tracking, either branch
            // dismisses it.
            snackbar.show()
            arFragment!!.onUpdate(frameTime)
            if (arFragment!!.arSceneView.arFrame == null) return

            if (arFragment!!.arSceneView.arFrame!!.camera.trackingState != TrackingState.TRACKING)
                return

            if(isCubeVisible){
                snackbar.dismiss()
                Utils.print("xxxx","cubeVisible if: "+isCubeVisible)
                if(anchorNode!=null) {
                    // One metre along the camera's forward vector from its position: a camera at
                    // (0, 1.5, 0) facing -z gives (0, 1.5, -1).
                    val spawnPosition = Vector3.add(arFragment!!.arSceneView.scene.camera.worldPosition,
                        arFragment!!.arSceneView.scene.camera.forward.scaled(1.0f))
                    val objectPose = Pose.makeTranslation(spawnPosition.x, spawnPosition.y, spawnPosition.z)

                    // A fresh anchor is created every frame, so the cube keeps following the
                    // camera; the previous one is detached from the session.
                    val anchor = arFragment!!.arSceneView.session!!.createAnchor(objectPose)

                    anchorNode!!.anchor?.detach()
                    anchorNode!!.anchor = anchor
                    // Hiding the cube took it off the anchor node: a cube shown again is put back.
                    rotatingNode!!.setParent(anchorNode)

                    // Its return value is not used; the call only refreshes isTracking for the
                    // check below.
                    updateTracking()


                    val holder: View = this.findViewById(android.R.id.content)
                    // updateHitTest returns true only when the hit state changes, so the circle is
                    // added once when hitting starts and removed once when it stops; frames with
                    // an unchanged state do nothing here. The && skips the hit test while
                    // isTracking is false.
                    if (isTracking && updateHitTest()) {
                        if (isHitting) {

                            cubeCircleNode = Node()

                            cubeCircleNode!!.renderable = circleRenderable
                            cubeCircleNode!!.setParent(anchorNode)

                            // 0.05 m below this frame's spawn point, so the circle sits just under
                            // the cube.
                            val nodePos = Vector3(objectPose.tx(), objectPose.ty()-0.05f,objectPose.tz())
                            cubeCircleNode!!.setWorldPosition(nodePos)

                        } else {
                            if (cubeCircleNode!= null) {
                                anchorNode!!.removeChild(cubeCircleNode)
                            }
                        }

                        // Redraws the content view after the circle was added or removed.
                        holder.invalidate()
                    }
                }
                // First cube frame only: later frames find anchorNode set, move its anchor and
                // keep the cube on it.
                if (anchorNode == null) {
                    // First cube frame only: autofocus and ambient light estimation are applied to
                    // the session here.
                    val config = arFragment!!.arSceneView.session!!.config

                    config.focusMode = Config.FocusMode.AUTO
                    config.lightEstimationMode = Config.LightEstimationMode.AMBIENT_INTENSITY
                    arFragment!!.arSceneView.session!!.configure(config)

                    config.planeFindingMode = Config.PlaneFindingMode.DISABLED

                    // The first anchor sits 1 m ahead of the world origin along -z with no
                    // rotation; from the next frame the cube branch moves it ahead of the camera.
                    val translation = floatArrayOf(0.0f, 0.0f, -1.0f)
                    val rotation = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f)
                    val anchor =
                        arFragment!!.arSceneView.session!!
                            .createAnchor(Pose(translation, rotation))
                    anchorNode = AnchorNode(anchor)

                    rotatingNode = RotatingNode()

                    // An empty TransformableNode hangs under the cube; the cube itself is the
                    // RotatingNode carrying cubeRenderable.
                    val node = TransformableNode(arFragment!!.transformationSystem)
                    rotatingNode!!.renderable = cubeRenderable
                    rotatingNode!!.addChild(node)
                    rotatingNode!!.setParent(anchorNode)
                    // Adding the anchor node to the scene is what makes the cube render.
                    arFragment!!.arSceneView.scene.addChild(anchorNode)
                }
            }else{
                Utils.print("xxxx","cubeVisible else: "+isCubeVisible)

                snackbar.dismiss()

                // anchorNode is set whenever rotatingNode is, since the first cube frame sets
                // both, so these removals run on every hidden-cube frame once the cube has
                // existed.
                if(rotatingNode!=null){
                    anchorNode!!.removeChild(rotatingNode)
                }

                if(cubeCircleNode!=null){
                    anchorNode!!.removeChild(cubeCircleNode)
                }


                val frame = arFragment!!.arSceneView.arFrame
                if (frame != null) {
                    if (!isObjectPlaced) {
                        // Only planes updated in this frame are tried, and only those that are
                        // tracking; the first plane that leads to a placement ends the loop.
                        for (plane in frame.getUpdatedTrackables(Plane::class.java)) {
                            if (plane.trackingState == TrackingState.TRACKING) {
                                // Placement is tried only in frames in which no anchor was
                                // updated.
                                if (!frame.updatedAnchors.iterator().hasNext()) {
                                    // Hit test along the ray through the centre of the content
                                    // view.
                                    val hits = frame.hitTest(screenCenter().x, screenCenter().y)

                                    // Only the first hit is used
                                    for (hit in hits) {
                                        // Nothing waits to be placed (no text card, no chosen
                                        // object, no video objects to rebuild): no anchor is made.
                                        // isObjectPlaced stays false and the next frame tries again.
                                        if (!isAddText && placedObjectModel == null &&
                                            (videosData?.objectids.isNullOrEmpty() || isAddedObjects)) break
                                        // The anchor goes on the plane from the outer loop, at the
                                        // first hit's pose.
                                        val anchor = plane.createAnchor(hit.hitPose)

                                        // A local node, separate from the cube's anchorNode field,
                                        // parented straight to the scene.
                                        val anchorNode = AnchorNode(anchor)
                                        anchorNode.setParent(arFragment!!.arSceneView.scene)

                                        // The card view builds asynchronously, so the lambda runs
                                        // after the model is already added to the list below (and
                                        // placedObjectModel is cleared): it fills textModel.
                                        if (isAddText) {

                                            placedObjectModel = PlacedObjectModel()
                                            val textModel = placedObjectModel!!

                                            // Kept on the text model as its footprint visualizer.
                                            val fitToscene = FootprintSelectionVisualizer()

                                            val selection = TransformationSystem(resources.displayMetrics, fitToscene)

                                            // Builds the card from the tiger_card_view layout. The
                                            // lambda runs later, on completion, and a failed build
                                            // is turned into null by exceptionally.
                                            ViewRenderable.builder().setView(this, R.layout.tiger_card_view).build().thenAccept { viewRenderable: ViewRenderable ->
                                                viewRenderable.isShadowCaster = false
                                                viewRenderable.isShadowReceiver = true

                                                // The layout's root view is the TextView; its text,
                                                // typeface and colour are read when the build
                                                // completes, not when Done was tapped.
                                                val textView = viewRenderable.view as TextView
                                                textView.text = edtText!!.text.toString()
                                                if(fontType!=null) textView.typeface = fontType
                                                textView.setTextColor(ContextCompat.getColor(mContext!!, initialColor))

                                                val transformableNode = TransformableNode(arFragment!!.transformationSystem)
                                                transformableNode.setParent(anchorNode)
                                                transformableNode.renderable = viewRenderable

                                                // Selecting the new card applies its selection
                                                // visual through the transformation system.
                                                transformableNode.select()

                                                textModel.transformableNode = transformableNode
                                                textModel.setFootprintSelectionVisualizer(fitToscene)

                                                Utils.print("ViewRenderable", "transformableNode Size::::${placedObjectList.size}")
                                            }.exceptionally { null }

                                            // A text card's id is "ObjectID" plus its text, so the
                                            // text "Hi" gives "ObjectIDHi"; two cards with the
                                            // same text share an id.
                                            placedObjectModel!!.setObjectId("ObjectID"+edtText!!.text.toString())
                                            placedObjectModel!!.anchorNode = anchorNode
                                            // The card's recorded place is the anchor node's world
                                            // position, which is the hit point.
                                            placedObjectModel!!.setWorldPosition(anchorNode.worldPosition)

                                            placedObjectList.add(placedObjectModel!!)
                                            Utils.print("ViewRenderable", "Size::::${placedObjectList.size}")

                                            // Clearing these leaves nothing pending; with
                                            // isObjectPlaced set below, placement stops until
                                            // another pick or Done resets it.
                                            isAddText = false
                                            placedObjectModel = null
                                            modelRenderable = null


                                        }else {

                                            // A video's objects are rebuilt once, on the same
                                            // anchor; addObjects builds its own anchor node for
                                            // them.
                                            if (videosData != null) {
                                                if (videosData!!.objectids.isNotEmpty() && !isAddedObjects) {
                                                    addObjects(anchor)
                                                }
                                            }
                                            // With only video objects to rebuild, leaving here
                                            // skips the isObjectPlaced update, so placement stays
                                            // open for a model picked later; the guard above then
                                            // stops further anchors until one is.
                                            if (placedObjectModel == null) break
                                            val node = TransformableNode(arFragment!!.transformationSystem)
                                            node.setParent(anchorNode)
                                            node.renderable = placedObjectModel!!.getModelRenderable()
                                            // Models start at 80% size, and pinching keeps them
                                            // between 10% and 100%.
                                            node.localScale = Vector3(0.8f, 0.8f, 0.8f)
                                            node.scaleController.minScale = 0.1f
                                            node.scaleController.maxScale = 1.0f

                                            val fitToscene = FootprintSelectionVisualizer()
                                            // Footprint drawn under the model while it is
                                            // selected.
                                            fitToscene.setFootprintRenderable(selectedObjectRenderable)


                                            if (placedObjectModel!!.getModelRenderable().animationDataCount > 0) {

                                                // 1 % count picks the second animation when there
                                                // are several and the first when there is one: a
                                                // count of 3 gives index 1, a count of 1 gives 0.
                                                val animationData = placedObjectModel!!.getModelRenderable().getAnimationData(1 % placedObjectModel!!.getModelRenderable().animationDataCount)

                                                val animator = ModelAnimator(animationData, placedObjectModel!!.getModelRenderable())
                                                animator.start()
                                                // Repeats forever once started.
                                                animator.repeatCount = ModelAnimator.INFINITE
                                                placedObjectModel!!.setModelAnimator(animator)
                                            }
                                            placedObjectModel!!.setTransformableNode(node)
                                            placedObjectModel!!.setFootprintSelectionVisualizer(fitToscene)
                                            placedObjectModel!!.setAnchorNode(anchorNode)
                                            // Ground position of the model; the transform listener
                                            // keeps it current while the model is not floated, and
                                            // float3DObject returns to it.
                                            placedObjectModel!!.setWorldPosition(node.worldPosition)
                                            // Wraps the footprint with the toolbar and
                                            // plane-finding changes of setUpSelectionVisualizer.
                                            placedObjectModel!!.setSelectionVisualizer(setUpSelectionVisualizer(fitToscene, node))


                                            placedObjectList.add(placedObjectModel!!)
                                            // Pairs the placed model with the data of the last
                                            // pick, so placing a model needs objectModel to be
                                            // set.
                                            placedObjectDataList.add(objectModel!!)

                                            placedObjectModel = null
                                            modelRenderable = null
                                        }
                                        // Stops further placement until a pick or Done clears it
                                        // again.
                                        isObjectPlaced = true
                                        break
                                    }
                                }
                            }
                            // Rebinds the listeners to include the new node; break leaves the
                            // plane loop, so a frame makes at most one placement.
                            if (isObjectPlaced) {
                                Utils.print("isObjectPlaced", "isObjectPlaced: $isObjectPlaced")
                                setObjectListeners()
                                break
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {

            // The message is logged and the frame ends; the next frame starts from the same state.
            Utils.print("Exception", "message: ${e.message}")
        }
    }

    /**
     * Compares this frame's tracking state with the previous one and returns true only when it
     * changed; with no frame it returns false and leaves isTracking alone.
     */
    private fun updateTracking(): Boolean {
        if (arFragment!!.arSceneView.arFrame == null)
            return false

        val frame = arFragment!!.arSceneView.arFrame
        val wasTracking = isTracking
        isTracking = frame!!.camera.trackingState === TrackingState.TRACKING
        return isTracking != wasTracking
    }

    /**
     * Recomputes isHitting from this frame and returns true only when it differs from before. A
     * hit counts only on a Plane whose polygon contains the hit pose; with no frame isHitting
     * becomes false.
     */
    private fun updateHitTest(): Boolean {
        val frame = arFragment!!.arSceneView.arFrame
        val wasHitting = isHitting
        isHitting = false
        val screenCenter: Vector3 = screenCenter()
        val mX = screenCenter.x
        val mY = screenCenter.y

        frame?.let {
            val hits: List<HitResult> = it.hitTest(mX, mY)
            for (hit in hits) {
                val trackable = hit.trackable
                if (trackable is Plane &&
                    trackable.isPoseInPolygon(hit.hitPose)
                ) {
                    isHitting = true
                    break
                }
            }
            // A hit never counts while the camera is not tracking.
            if (it.camera.trackingState !== TrackingState.TRACKING) {
                isHitting = false
            }
        }

        return wasHitting != isHitting
    }

    /**
     * Releases the flashlight camera before the activity is torn down.
     */
    override fun onDestroy() {
        destroySensors()
        super.onDestroy()
    }
    /**
     * Releases here too; destroySensors nulls the field, so the later call from onDestroy does
     * nothing more.
     */
    override fun onBackPressed() {
        destroySensors()
        super.onBackPressed()
    }

    /**
     * Drops the final character; the string must not be empty, which the caller checks before
     * calling.
     */
    private fun removeLastChar(str: String): String {
        return str.substring(0, str.length - 1)
    }

    /**
     * Both listeners are detached from every placed object's node (a text card's node may not be
     * built yet), and the list itself is left unchanged.
     */
    private fun removeObjectListeners() {
        if (!placedObjectList.isEmpty()) {
            for (i in placedObjectList.indices) {
                placedObjectList[i].transformableNode?.removeLifecycleListener(placedObjectList[i].lifecycleListener)
                placedObjectList[i].transformableNode?.removeTransformChangedListener(placedObjectList[i].transformChangedListener)
            }
        }
    }

    /**
     * Creates missing parent folders, compresses to PNG in memory and writes the bytes to
     * filename. Any IOException comes out wrapped with a fixed message; the quality argument has
     * no effect because PNG is lossless.
     */
    @Throws(IOException::class)
    private fun saveBitmapToDisk(bitmap: Bitmap, filename: String) {
        val file: File = File(filename)
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        try {
            FileOutputStream(filename).use { out ->
                ByteArrayOutputStream().use { baos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    baos.writeTo(out)
                    out.flush()
                    out.close()
                }
            }
        } catch (e: IOException) {
            throw IOException("Failed to save bitmap to disk", e)
        }
    }

    /**
     * Centre of the content view in pixels with z = 0, giving the x and y for hitTest: a 1080 by
     * 2340 view gives (540, 1170).
     */
    private fun screenCenter(): Vector3 {
        val vw: View = findViewById(android.R.id.content)
        return Vector3(vw.getWidth() / 2f, vw.getHeight() / 2f, 0f)
    }

    /**
     * Builds a renderable from the downloaded model file and makes it the pending
     * placedObjectModel for the next plane frame. The extension, dot included, picks the loader:
     * ".glb", ".gltf", or the builder's plain URI source for anything else; "chair.glb" gives
     * ".glb". The three branches share the same completion and failure handling.
     */
    private fun set3DObject(uri: Uri, objectId: String) {
        val ext: String = File(uri.path).name
        val pos = ext.lastIndexOf(".")
        val ext2 = ext.substring(pos)
        Utils.print("vvvDialogAR", "ext: $uri, $ext2")
        val completableFuture: CompletableFuture<Void>
        hideLoader()
        if (ext2 == ".glb") {
            Utils.print("vvvDialogAR", "setObj GLB: $uri, $objectId")
            // GLB loads through RenderableSource at 0.2 scale, recentred on the model's centre;
            // the URI also serves as the registry id.
            completableFuture = ModelRenderable.builder()
                .setSource(
                    this, RenderableSource
                        .builder()
                        .setSource(this, uri, RenderableSource.SourceType.GLB)
                        .setScale(0.2f)
                        .setRecenterMode(RenderableSource.RecenterMode.CENTER)
                        .build()
                )
                .setRegistryId(uri)   //GLB
                .build()
                .thenAccept { renderable ->
                    hideLoader()
                    // Runs when loading completes; the pending model is only built here, so the
                    // frame loop cannot place it before then.
                    modelRenderable = renderable
                    placedObjectModel = PlacedObjectModel()
                    placedObjectModel!!.modelRenderable = renderable
                    placedObjectModel!!.objectId = objectId
                    // For texture j: with several submeshes it goes to the submesh whose name
                    // equals texName, or nowhere if none matches; with one submesh every texture
                    // goes to submesh 0 in turn, so the last one wins; with none, nothing is
                    // applied. Example: submeshes "body" and "legs" with textures named legs then
                    // body map j=0 to submesh 1 and j=1 to submesh 0.
                    if (textureList.size > 0) {
                        for (j in textureList.indices) {
                            var flag = false
                            // texture index to apply, and the submesh that receives it
                            var subItem = -1
                            var submeshIndex = -1
                            if (placedObjectModel!!.modelRenderable.submeshCount > 1) {
                                var i = 0
                                while (i < placedObjectModel!!.modelRenderable.submeshCount) {
                                    if (textureList[j].texName.equals(placedObjectModel!!.modelRenderable.getSubmeshName(i))) {
                                        subItem = j
                                        submeshIndex = i
                                        flag = true
                                        break
                                    }
                                    i++
                                }
                                if (!flag) {
                                    subItem = -1
                                }
                            } else if (placedObjectModel!!.modelRenderable.submeshCount == 1) {
                                subItem = 0
                                submeshIndex = 0
                            } else {
                                subItem = -1
                            }
                            if (subItem != -1) {
                                try {
                                    val finalSubItem = submeshIndex
                                    // get() waits for texture subItem and makes an opaque material
                                    // from it; thenAcceptBoth then sets that same texture on the
                                    // material and assigns the material to submesh finalSubItem
                                    // once both futures are done.
                                    MaterialFactory.makeOpaqueWithTexture(
                                        this,
                                        this@CreateNewActivity.textureCompletableList.get(subItem).get()
                                    )
                                        .thenAcceptBoth(
                                            this@CreateNewActivity.textureCompletableList.get(subItem),
                                            object : BiConsumer<Material?, Texture?> {
                                                override fun accept(
                                                    material: Material?,
                                                    texture: Texture?
                                                ) {
                                                    // "texture" is the texture parameter of the opaque
                                                    // textured material.
                                                    material!!.setTexture("texture", texture)
                                                    placedObjectModel!!.modelRenderable.setMaterial(
                                                        finalSubItem,
                                                        material
                                                    )
                                                }
                                            })
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // Switches the frame loop to plane placement with nothing marked as placed, so
                    // the next tracked plane hit places this model.
                    isCubeVisible = false
                    isObjectPlaced = false
                    isObjectSelected = false
                }
            // A load failure shows a centred toast; the pending model and the flags stay as they
            // were.
            completableFuture.exceptionally(
                object : Function<Throwable, Void?>{
                    override fun apply(throwable: Throwable): Void? {
                        val toast = Toast.makeText(
                            this@CreateNewActivity,
                            "Unable to load object",
                            Toast.LENGTH_LONG
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        return null
                    }
                })
        } else if (ext2 == ".gltf") {
            Utils.print("vvvDialogAR", "setObj GLTF: $uri, $objectId")
            // Same as the GLB branch, with the file read as GLTF2.
            completableFuture = ModelRenderable.builder()
                .setSource(
                    this, RenderableSource
                        .builder()
                        .setSource(this, uri, RenderableSource.SourceType.GLTF2)
                        .setScale(0.2f)
                        .setRecenterMode(RenderableSource.RecenterMode.CENTER)
                        .build()
                )
                .setRegistryId(uri)  ///GLTF
                .build()
                .thenAccept { renderable ->
                    hideLoader()
                    modelRenderable = renderable
                    placedObjectModel = PlacedObjectModel()
                    placedObjectModel!!.modelRenderable = renderable
                    placedObjectModel!!.objectId = objectId
                    if (textureList.size > 0) {
                        for (j in textureList.indices) {
                            var flag = false
                            // texture index to apply, and the submesh that receives it
                            var subItem = -1
                            var submeshIndex = -1
                            if (placedObjectModel!!.modelRenderable.submeshCount > 1) {
                                var i = 0
                                while (i < placedObjectModel!!.modelRenderable.submeshCount) {
                                    if (textureList[j].texName.equals(placedObjectModel!!.modelRenderable.getSubmeshName(i))) {
                                        subItem = j
                                        submeshIndex = i
                                        flag = true
                                        break
                                    }
                                    i++
                                }
                                if (!flag) {
                                    subItem = -1
                                }
                            } else if (placedObjectModel!!.modelRenderable.submeshCount == 1) {
                                subItem = 0
                                submeshIndex = 0
                            } else {
                                subItem = -1
                            }
                            if (subItem != -1) {
                                try {
                                    val finalSubItem = submeshIndex
                                    MaterialFactory.makeOpaqueWithTexture(
                                        this,
                                        this@CreateNewActivity.textureCompletableList.get(subItem).get()
                                    )
                                        .thenAcceptBoth(
                                            this@CreateNewActivity.textureCompletableList.get(subItem),
                                            object : BiConsumer<Material?, Texture?> {
                                                override fun accept(
                                                    material: Material?,
                                                    texture: Texture?
                                                ) {
                                                    material!!.setTexture("texture", texture)
                                                    placedObjectModel!!.modelRenderable.setMaterial(
                                                        finalSubItem,
                                                        material
                                                    )
                                                }
                                            })
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    isCubeVisible = false
                    isObjectPlaced = false
                    isObjectSelected = false
                }
            completableFuture.exceptionally(
                object: Function<Throwable, Void?>{
                    override fun apply(throwable: Throwable): Void? {
                        val toast = Toast.makeText(
                            this@CreateNewActivity,
                            "Unable to load object",
                            Toast.LENGTH_LONG
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        return null
                    }

                }
            )
        } else {
            Utils.print("vvvDialogAR", "setObj else: $uri, $objectId")
            // Any other extension goes to the builder's plain URI source, with no scale or
            // recentring.
            completableFuture = ModelRenderable.builder()
                .setSource(this, uri)
                .build()
                .thenAccept { renderable ->
                    hideLoader()
                    modelRenderable = renderable
                    placedObjectModel = PlacedObjectModel()
                    placedObjectModel!!.modelRenderable = renderable
                    placedObjectModel!!.objectId = objectId
                    if (textureList.size > 0) {
                        for (j in textureList.indices) {
                            var flag = false
                            // texture index to apply, and the submesh that receives it
                            var subItem = -1
                            var submeshIndex = -1
                            if (placedObjectModel!!.modelRenderable.submeshCount > 1) {
                                var i = 0
                                while (i < placedObjectModel!!.modelRenderable.submeshCount) {
                                    if (textureList[j].texName.equals(placedObjectModel!!.modelRenderable.getSubmeshName(i))) {
                                        subItem = j
                                        submeshIndex = i
                                        flag = true
                                        break
                                    }
                                    i++
                                }
                                if (!flag) {
                                    subItem = -1
                                }
                            } else if (placedObjectModel!!.modelRenderable.submeshCount == 1) {
                                subItem = 0
                                submeshIndex = 0
                            } else {
                                subItem = -1
                            }
                            if (subItem != -1) {
                                try {
                                    val finalSubItem = submeshIndex
                                    MaterialFactory.makeOpaqueWithTexture(
                                        this,
                                        this@CreateNewActivity.textureCompletableList.get(subItem).get()
                                    )
                                        .thenAcceptBoth(
                                            this@CreateNewActivity.textureCompletableList.get(subItem),
                                            object : BiConsumer<Material?, Texture?> {
                                                override fun accept(
                                                    material: Material?,
                                                    texture: Texture?
                                                ) {
                                                    material!!.setTexture("texture", texture)
                                                    placedObjectModel!!.modelRenderable.setMaterial(
                                                        finalSubItem,
                                                        material
                                                    )
                                                }
                                            })
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    isCubeVisible = false
                    isObjectPlaced = false
                    isObjectSelected = false
                }
            completableFuture.exceptionally(
                object: Function<Throwable, Void?>{
                    override fun apply(throwable: Throwable): Void? {
                        val toast = Toast.makeText(
                            this@CreateNewActivity,
                            "Unable to load object",
                            Toast.LENGTH_LONG
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        return null
                    }
                })
        }
        hideLoader()
    }

    /**
     * setHasFixedSize tells the RecyclerView that its own size does not depend on the adapter's
     * contents.
     */
    private fun setColorListData() {
        val adapter = ColorsAdapter(this, colorsList)
        binding.rvColors.setHasFixedSize(true)
        binding.rvColors.adapter = adapter
    }

    /**
     * The adapter gets the same name list that onFontClick later indexes.
     */
    private fun setFontListData() {
        val keys = fontProvider!!.getFontNames()
        Log.d("KELDOR", "FONT_SIZE --> " + keys.size)
        Log.d("KELDOR", "FONT_Provider_SIZE --> " + fontProvider)
        val itemFontAdapter = FontAdapter(this, keys, fontProvider)
        binding.rvFont.setAdapter(itemFontAdapter)
    }

    /**
     * Waits on the main looper for the downloaded texture file, turns it into a Texture future and
     * reorders textureList to match. When the last texture arrives and the model is already
     * downloaded, it calls set3DObject, taking the object id from categoryList at categoryPosition
     * and the clicked position.
     */
    private fun setTextureFile(file: File, adapterPosition: Int) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (file.exists()) {
                    try {
                        // Decodes the file through the content resolver from a file URI; an
                        // IOException skips this texture.
                        val bitmap = MediaStore.Images.Media.getBitmap(mContext!!.contentResolver, Uri.fromFile(file))

                        // Linear filtering with mipmaps for minification, and a repeating wrap so
                        // UVs outside 0..1 tile the image.
                        val texture = Texture.builder()
                                .setSource(bitmap)
                                .setSampler(
                                        Texture.Sampler.builder().setMagFilter(Texture.Sampler.MagFilter.LINEAR)
                                                .setMinFilter(Texture.Sampler.MinFilter.LINEAR_MIPMAP_LINEAR)
                                                .setWrapMode(Texture.Sampler.WrapMode.REPEAT)
                                                .build()
                                )
                                .build()
                        // Example: textureList [A, B, C] with B finishing first gives B future
                        // index 0, so B swaps to 0 giving [B, A, C]; A, next, is already at 1, and
                        // C at 2.
                        textureCompletableList.add(texture)
                        // The futures keep the order the downloads finish in, so this texture's
                        // model moves to the same place in textureList: set3DObject pairs them by
                        // index.
                        Collections.swap(textureList, textureCompletableList.size - 1,
                                textureList.indexOfFirst { it.textureurl.endsWith("/" + file.name) })

                        // The count reaching the list size marks all textures done; set3DObject
                        // then runs here only if the model download has already finished, and
                        // otherwise from the model's listener.
                        if (textureCompletableList.size == textureList.size) {
                            isAllTextureDownloadDone = true
                            if (isFileDownloadDone) {
                                set3DObject(Uri.fromFile(File(path + fileName)),
                                        categoryList!![categoryPosition].objectList?.get(adapterPosition)?.id as String)
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                } else {
                    // File not written yet: check again after the delay
                    handler.postDelayed(this, delay.toLong())
                }
            }
        }, delay.toLong())
    }

    /**
     * Each call first takes off the listeners the previous call added, so every node keeps one
     * lifecycle and one transform listener, bound to its current place in the list.
     */
    internal fun setObjectListeners() {
        removeObjectListeners()
        for (i in 0 until placedObjectList.size) {
            val anchorNode = placedObjectList[i].anchorNode
            Utils.print("setObjectListeners", "$i ::: ${anchorNode.isActive}")
            val footPrintVisualizer: FootprintSelectionVisualizer? = placedObjectList[i].footprintSelectionVisualizer

            // Runs on every frame for each placed node. While nothing is selected it clears the
            // toolbars, re-enables horizontal plane finding and shows the plane grid unless
            // recording, so with n objects this happens n times per frame. For the selected node
            // it applies or removes its visual; every other node loses its footprint.
            val lifecycleListener: Node.LifecycleListener = object : Node.LifecycleListener {
                override fun onActivated(node: Node) {
                }

                override fun onDeactivated(node: Node) {
                }

                override fun onUpdated(node: Node, frameTime: FrameTime) {
                    try {
                        if (arFragment!!.transformationSystem.selectedNode == null) {
                            arFragment!!.transformationSystem.selectNode(null)
                            ivClose!!.visibility = View.GONE
                            llPrevNext!!.visibility = View.GONE
                            llObjectActions!!.visibility = View.GONE
                            // The settings panel keeps the header and footer hidden even with
                            // nothing selected.
                            if (!isSettingsOpen) {
                                llFooter!!.visibility = View.VISIBLE
                                ivScreenshot!!.visibility = View.VISIBLE
                                llHeader!!.visibility = View.VISIBLE
                            } else {
                                llFooter!!.visibility = View.GONE
                                ivScreenshot!!.visibility = View.GONE
                                llHeader!!.visibility = View.GONE
                            }

                            val config = arFragment!!.arSceneView.session!!.config
                            config.setPlaneFindingMode(Config.PlaneFindingMode.HORIZONTAL)
                            arFragment!!.arSceneView.session!!.configure(config)
                            // The plane grid stays hidden during a recording.
                            if (!videoRecorder!!.isRecordingStarted) {
                                arFragment!!.arSceneView.planeRenderer.setVisible(true)
                            }
                        }

                        // Identity check between the selected node and the node at index i, the
                        // index captured when the listener was made.
                        if (arFragment!!.transformationSystem.selectedNode === placedObjectList[i].transformableNode) {
                            Utils.print("setObjectListeners", "$i <<<:::>>>")
                            if (placedObjectList[i].transformableNode.isSelected) {
                                placedObjectList[i].selectionVisualizer!!.applySelectionVisual(placedObjectList[i].transformableNode)
                            } else {
                                placedObjectList[i].selectionVisualizer!!.removeSelectionVisual(placedObjectList[i].transformableNode)
                            }

                        } else {
                            footPrintVisualizer!!.removeSelectionVisual(placedObjectList[i].transformableNode)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

            }

            // Keeps worldPosition on the node's current place unless the object is floated, so
            // unfloating returns to the last grounded place: grounded at y = 0 and floated to 0.5,
            // a second float sets it back to 0.
            val transformChangedListener = Node.TransformChangedListener { node, originatingNode ->
                try {
                    if (!placedObjectList[i].isFloated) {
                        placedObjectList[i].worldPosition = originatingNode.worldPosition
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Stored on the model so removeObjectListeners, delete3DObject and toggleRecording can
            // remove these exact instances.
            placedObjectList[i].setLifecycleListener(lifecycleListener)
            placedObjectList[i].setTransformChangedListener(transformChangedListener)
            placedObjectList[i].transformableNode!!.addLifecycleListener(lifecycleListener)
            placedObjectList[i].transformableNode!!.addTransformChangedListener(transformChangedListener)
        }

    }

    /**
     * Wraps a footprint visualizer with the screen's selection state. Applying shows the footprint
     * and the object toolbar (previous and next only with more than one object), hides header,
     * footer and screenshot button, and stops plane finding and the grid; removing undoes this,
     * keeping the bars hidden while settings are open and the grid hidden while recording. Both
     * callbacks act on transformableNode and ignore their node argument.
     */
    internal fun setUpSelectionVisualizer(footprintVisualizer: FootprintSelectionVisualizer,
                                          transformableNode: TransformableNode): SelectionVisualizer {
        Utils.print("setUpSelectionVisualizers", "SelectionVisualizer")

        return object : SelectionVisualizer {
            override fun removeSelectionVisual(node: BaseTransformableNode) {
                Utils.print("setUpSelectionVisualizers", "removeSelectionVisual")
                ivClose!!.visibility = View.GONE
                llPrevNext!!.visibility = View.GONE
                llObjectActions!!.visibility = View.GONE
                if (!isSettingsOpen) {
                    llFooter!!.visibility = View.VISIBLE
                    ivScreenshot!!.visibility = View.VISIBLE
                    llHeader!!.visibility = View.VISIBLE
                } else {
                    llFooter!!.visibility = View.GONE
                    ivScreenshot!!.visibility = View.GONE
                    llHeader!!.visibility = View.GONE
                }
                footprintVisualizer.removeSelectionVisual(transformableNode)

                val config = arFragment!!.arSceneView.session!!.config
                config.setPlaneFindingMode(Config.PlaneFindingMode.HORIZONTAL)
                arFragment!!.arSceneView.session!!.configure(config)
                if (!videoRecorder!!.isRecordingStarted) {
                    arFragment!!.arSceneView.planeRenderer.setVisible(true)
                }
            }

            override fun applySelectionVisual(node: BaseTransformableNode) {
                Utils.print("setUpSelectionVisualizers", "applySelectionVisual")
                footprintVisualizer.applySelectionVisual(transformableNode)
                ivScreenshot!!.visibility = View.GONE
                llHeader!!.visibility = View.GONE
                ivClose!!.visibility = View.VISIBLE
                if (placedObjectList.size > 1) {
                    llPrevNext!!.visibility = View.VISIBLE
                }
                llObjectActions!!.visibility = View.VISIBLE
                llFooter!!.visibility = View.GONE

                // The session may be null here; then plane finding stays unchanged, though the
                // grid is still hidden.
                val config = arFragment!!
                        .arSceneView.session?.config
                if (config != null) {
                    config.setPlaneFindingMode(Config.PlaneFindingMode.DISABLED)
                    arFragment!!.arSceneView.session!!.configure(config)
                }
                arFragment!!.arSceneView.planeRenderer.setVisible(false)
            }
        }
    }

    /**
     * Makes the same toolbar and plane-finding changes as setUpSelectionVisualizer, without any
     * footprint; neither parameter is read.
     */
    private fun setUpSelectionVisualizers(transformationSystem: TransformationSystem, transformableNode: TransformableNode): SelectionVisualizer {
        Utils.print("setUpSelectionVisualizers", "SelectionVisualizer")
        return object : SelectionVisualizer {
            override fun applySelectionVisual(node: BaseTransformableNode) {
                Utils.print("setUpSelectionVisualizers","applySelectionVisual")
                ivScreenshot!!.visibility = View.GONE
                llHeader!!.visibility = View.GONE
                ivClose!!.visibility = View.VISIBLE
                if(placedObjectList.size>1){
                    llPrevNext!!.visibility = View.VISIBLE
                }
                llObjectActions!!.visibility = View.VISIBLE
                llFooter!!.visibility = View.GONE

                val session = arFragment.arSceneView.session
                val config = session?.config
                if(config != null){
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
                llFooter!!.visibility = if(!isSettingsOpen) View.VISIBLE else View.GONE
                ivScreenshot!!.visibility = if(!isSettingsOpen) View.VISIBLE else View.GONE
                llHeader!!.visibility = if(!isSettingsOpen) View.VISIBLE else View.GONE

                // Unlike the apply path, this path requires a session.
                val session = arFragment.arSceneView.session!!
                val config = session.config
                config.planeFindingMode = Config.PlaneFindingMode.HORIZONTAL
                session.configure(config)

                if (!videoRecorder!!.isRecordingStarted) {
                    arFragment.arSceneView.planeRenderer.setVisible(true)
                }
            }
        }

    }

    /**
     * Shares a plain-text message with the store link built from this app's package name, through
     * a chooser titled with the share string.
     */
    private fun shareApp() {
        val body = """
            Check out Giyo!
            https://play.google.com/store/apps/details?id=$packageName
            """.trimIndent()
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, body)
        startActivity(Intent.createChooser(intent, resources.getString(R.string.share)))
    }

    private fun showLoader(anchorNode: AnchorNode) {
    }

    /**
     * Asks the user to log in, offering Later or Login; back presses and outside taps do not close
     * it.
     */
    private fun showLoginAlertDialog() {
        val dialog = Dialog(this, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_login_alert)
        dialog.setCancelable(false)
        val window = dialog.window!!
        // The window is unfocusable while show runs and focusable again right after; the other
        // dialogs here follow the same pattern.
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

    /**
     * Confirm relaunches this activity with no video objects; Cancel only closes the dialog.
     */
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
            // This relaunches the intent that started this activity, without the video whose
            // objects it rebuilt, so the world starts empty. Passing 0, 0 to both transitions
            // makes the restart happen without animation.
            intent.removeExtra("videosData")
            startActivity(intent)
            overridePendingTransition(0, 0)
        }
        dialog.show()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * Collects title, tags and description for the recording at filePath, stores them with the
     * placed object ids, and opens TrimVideoActivity with them.
     */
    private fun showVideoRecordingDialog(filePath: String?) {
        val dialog = Dialog(this, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_video_details)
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
            // Trimming with it <= ' ' removes spaces and control characters at both ends.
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
            // Example: objects with ids 12 and 15 give "12,15,", and this check strips the last
            // comma to leave "12,15".
            if(objectIds!!.isNotEmpty()){
                val lastChar: String = objectIds!!.substring(objectIds!!.length - 1)
                if(lastChar.equals(",", ignoreCase = true)){
                    objectIds= removeLastChar(objectIds!!)
                }
            }
            Utils.print("toggleRecord","recording_y: videoPath: " + filePath)

            val intent = Intent(this, TrimVideoActivity::class.java)
            // The same path is passed under three keys.
            intent.putExtra("VideoPath", filePath)
            intent.putExtra("videoPath", filePath)
            intent.putExtra("selectedFilePath", filePath)
            intent.putExtra("title", title)
            intent.putExtra("tags", tags)
            intent.putExtra("description", description)
            intent.putExtra("objectIds", objectIds)
            Constant.objectIds = objectIds

            startActivity(intent)
        }
        dialog.show()
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    /**
     * Copies the AR surface's pixels into a bitmap and saves it as a PNG named by
     * generateFilename. PixelCopy delivers the result on a new HandlerThread, which quits once the
     * result is handled; the success toast is posted to the UI thread.
     */
    private fun takeScreenshot() {

        val filename = generateFilename()
        val view: SurfaceView = arFragment.arSceneView
        val viewWidth = view.width
        val viewHeight = view.height
        // ARGB_8888 at the view's own width and height, so the copy is taken at full resolution.
        val bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888)
        val handlerThread = HandlerThread("PixelCopier")
        handlerThread.start()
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
                handlerThread.quitSafely()
            },
            Handler(handlerThread.looper)
        )
    }


    // Selection visualizer that shows nothing on the selected node
    private class BlankSelectionVisualizer : SelectionVisualizer {
        override fun applySelectionVisual(node: BaseTransformableNode) {
        }

        override fun removeSelectionVisual(node: BaseTransformableNode) {

        }
    }

    /**
     * Flips recording through videoRecorder, whose return value is the new state. Starting hides
     * the controls, freezes every node and shows no selection; stopping restores them, copies the
     * file into MediaStore and opens TrimVideoActivity. The progress-bar click and the timer's
     * onFinish call it.
     */
    private fun toggleRecording(unusedView: View) {
        val recording = videoRecorder!!.onToggleRecord()
        Log.d("YUGAR", "RECORDING --> $recording")
        if (recording) {
            rlSettings!!.visibility = View.INVISIBLE
            rlFlashLight!!.visibility = View.INVISIBLE
            ivScreenshot!!.visibility = View.INVISIBLE
            layoutText!!.visibility = View.INVISIBLE
            layoutAr!!.visibility = View.INVISIBLE
            llHeader!!.visibility = View.INVISIBLE
            // Each node's rotation, scale and translation are disabled and its lifecycle listener
            // removed, so no selection handling runs while recording. The blank visualizer and
            // hidden grid are set inside the loop, once per object.
            for (i in placedObjectList.indices) {
                Log.d("YUGAR", "ANCHORE_NODE --> " + placedObjectList[i].anchorNode)
                Log.d("YUGAR", "TRANSFORMABLE_NODE --> " + placedObjectList[i].transformableNode)
                if (placedObjectList[i].transformableNode != null) {
                    placedObjectList[i].transformableNode!!.rotationController.isEnabled = false
                    placedObjectList[i].transformableNode!!.scaleController.isEnabled = false
                    placedObjectList[i].transformableNode!!.translationController.isEnabled = false
                    placedObjectList[i].transformableNode!!.removeLifecycleListener(placedObjectList[i].lifecycleListener)
                }
                arFragment!!.transformationSystem.selectionVisualizer =
                    BlankSelectionVisualizer()
                arFragment!!.arSceneView.planeRenderer.isVisible = false
            }

            // The timer advances progressBar each second and stops the recording after fifteen.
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
                    // The same listener instances stored by setObjectListeners are added back.
                    placedObjectList[i].transformableNode!!.addLifecycleListener(placedObjectList[i].lifecycleListener)
                }
            }
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            // Progress and counter return to zero, so the next recording counts from the start.
            progressBar!!.setProgress(0.0f)
            counter = 0
            arFragment!!.arSceneView.planeRenderer.isVisible = true
            ivRecord!!.setImageResource(R.drawable.ic_record)
            // The path is read after onToggleRecord returns false, so recording has ended for this
            // file. A recording stopped before any data was written left no file: nothing to hand on.
            val videoPath = videoRecorder!!.videoPath.absolutePath
            if (!File(videoPath).exists()) return

            // The row gets the file's bytes written into it below.
            val values = ContentValues();
            values.put(MediaStore.Video.Media.TITLE, "Video");

            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            // The platform lets no app set DATA, so the row is named after the file at videoPath and
            // gets a copy of it. The title and MIME type are fixed for every recording.
            values.put(MediaStore.Video.Media.DISPLAY_NAME, File(videoPath).name);

            // insert returns the new row's URI; the file's bytes are copied into it and both
            // streams are closed by use.
            val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            contentResolver.openOutputStream(uri!!)!!.use { out -> File(videoPath).inputStream().use { it.copyTo(out) } }
            // The ids and object data of this screen are handed over through Constant for the next
            // screen.
            Constant.objectIds = objectIds
            Constant.placedObjectDataList = placedObjectDataList
            Utils.print("toggleRecord", "recording_x2: $recording, videoPath: $videoPath")
            val intent = Intent(this, TrimVideoActivity::class.java)
            intent.putExtra("VideoPath", videoPath)
            intent.putExtra("videoPath", videoPath)
            Utils.print("filePath", ": $videoPath")
            startActivity(intent)
        }
    }

    // Turn Off flash
    private fun turnOffFlash() {
        // Acts only after a successful turnOnFlash. The camera stays open after the torch goes
        // off; destroySensors releases it.
        if (isFlashOn) {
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
        // Camera.open() with no argument opens the first back-facing camera; the object is kept in
        // both camera and cam.
        camera = Camera.open()
        val p = camera!!.parameters
        // turnOffFlash switches off this camera
        cam = camera
        camParams = p
        p.flashMode = Camera.Parameters.FLASH_MODE_TORCH
        try {
            // If setting torch mode fails, a toast shows and isFlashOn stays false.
            camera!!.parameters = p
            camera!!.startPreview()
            isFlashOn = true
        } catch (e: Exception) {
            Toast.makeText(mContext, "no_flash", Toast.LENGTH_SHORT).show()
        }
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
    /**
     * Downloads one texture into path/folderName, with progress in a notification keyed by
     * notificationId. The file name is the URL's last path segment: ".../tex/wood.png" is stored
     * as "wood.png". On completion setTextureFile picks it up.
     */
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
        val fileName = uRl.substring(uRl.lastIndexOf('/') + 1)

        val downloadFileLoc = File(path + folderName + "/", fileName)

        val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
        val downloadUri = Uri.parse(uRl)

        FileUploadNotification.updateNotification(notificationId, mContext, 0, fileName, fileCreated)

        AndroidNetworking.download(uRl, direct.absolutePath, fileName).setTag("downloadTest")
            .setPriority(Priority.IMMEDIATE)
            .build()
            .setDownloadProgressListener { bytesDownloaded, totalBytes ->
                val dwnldProgres = (bytesDownloaded * 100 / totalBytes).toInt()
                FileUploadNotification.updateNotification(notificationId, mContext, dwnldProgres, fileName, fileCreated)
            }.startDownload(object : DownloadListener {
                override fun onDownloadComplete() {
                    setTextureFile(downloadFileLoc, position)
                    FileUploadNotification.deleteNotification(notificationId)
                }

                // On error only the notification goes; this texture never reaches
                // textureCompletableList, so the all-textures check cannot pass for this pick.
                override fun onError(error: ANError) {
                    FileUploadNotification.deleteNotification(notificationId)
                }
            })
    }

    /**
     * Fetches and decodes an image over HTTP on the calling thread. Returns null when the fetch
     * throws an IOException, and otherwise whatever decodeStream returns, which is null for
     * undecodable data.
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

    /**
     * Returns the Content-Length reported for the URL, -1 when the server gives none, and 0 when
     * the URL is malformed or the connection fails.
     */
    fun getFileSize(filePath: String?): Int {
        try {
            val url = URL(filePath)
            //filePath is url corresponding file

            val conn = url.openConnection()
            conn.connect()
            return conn.getContentLength()
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * Reads the DATA column of the first row for contentUri; the cursor is closed in finally
     * whether or not the read throws.
     */
    fun getRealPathFromURI(contentUri: Uri?): String {
        var cursor: Cursor? = null
        return try {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            cursor = this.contentResolver.query(contentUri!!, proj, null, null, null)
            val column_index: Int = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            cursor.getString(column_index)
        } finally {
            cursor?.close()
        }
    }

    /**
     * Integer centre of the content view: a width of 1081 gives x = 540.
     */
    fun getScreenCenter(): Point {
        val vw = findViewById<View>(android.R.id.content)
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

    fun hideLoader(){

    }

    /**
     * Binds the views, routes every click to onClick, sets the progress maximum to 15 to match the
     * recording timer's fifteen seconds, and fills the colour and font lists. binding must already
     * be set, and fontProvider must be built before setFontListData reads it.
     */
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
        txtDone!!.setOnClickListener(this)
        fab!!.setOnClickListener(this)
        fab1!!.setOnClickListener(this)
        fab2!!.setOnClickListener(this)
        fab3!!.setOnClickListener(this)
        rlAddText!!.setOnClickListener(this)
        binding.llFont.setOnClickListener(this)
        binding.llColor.setOnClickListener(this)
        binding.llDone.setOnClickListener(this)
        binding.llCloseText.setOnClickListener(this)
        progressBar!!.setMax(15)
        fontProvider = FontProvider(this.resources);
        addColorsInList()
        setColorListData()
        setFontListData()
    }

    /**
     * Every click bound in initUI lands here and is dispatched by view id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()

            R.id.layoutAr -> dialogAR()
            R.id.ivFloat -> float3DObject()
            R.id.ivCopy -> copy3DObject()
            R.id.ivDelete -> delete3DObject()

            // Clears the text and toggles the text panel, hiding the footer, header, screenshot
            // button and settings.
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
                // The mic preference counts as on when it was never set.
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
            // Closes the panel and arms the frame loop for a text card: text pending, cube hidden
            // and nothing marked placed, so the next tracked plane hit places the card.
            R.id.llDone, R.id.txt_done -> {
                hideKeyboard(this)
                rlAddText.visibility = View.GONE
                isObjectPlaced = false
                isObjectSelected = false
                isAddText = true
                isCubeVisible = false
                isFABExpanded = false
                llFooter.visibility = View.VISIBLE
                ivScreenshot.visibility = View.VISIBLE
                llHeader.visibility = View.VISIBLE
            }
            // Discards the text and returns to the cube: isObjectPlaced true stops plane placement
            // and isCubeVisible true brings the cube back.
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

            // With a flash on the device the torch toggles; otherwise an alert says the device has
            // none.
            R.id.onOffFlashlight -> {
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    val cam = Camera.open()
                    val param: Camera.Parameters = cam.parameters
                    param.flashMode = Camera.Parameters.FLASH_MODE_TORCH
                    val camManager: CameraManager = getSystemService(CAMERA_SERVICE) as CameraManager
                    val cameraId: String = camManager.cameraIdList[0]
                    if (isFlashLightOn) {
                        isFlashLightOn = false
                        turnOffFlash()
                        onOffFlashlight!!.setImageDrawable(resources.getDrawable(R.drawable.ic_flashlight_on, null))
                    } else {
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
                // Flips the stored mic preference and updates the icon and label to match.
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
            // isFABExpanded tracks whether the FAB menu is open. Each tap flips it and expands or
            // collapses the menu to match.
            R.id.fab -> {
                if (isFABExpanded) {
                    isFABExpanded = false
                    collapseFABMenu()
                } else {
                    isFABExpanded = true
                    expandFABMenu()
                }
            }
            R.id.fab1 -> {
                changeTextEntityFont()
                isFABExpanded = false
                collapseFABMenu()
            }
            R.id.fab2 -> {
                changeTextEntityColor()
                isFABExpanded = false
                collapseFABMenu()
            }
            // Same arming as Done, without showing the header or footer.
            R.id.fab3 -> {
                hideKeyboard(this)
                rlAddText.visibility = View.GONE
                isObjectPlaced = false
                isObjectSelected = false
                isAddText = true
                isCubeVisible = false
                isFABExpanded = false
                collapseFABMenu()
            }
            // Drops the selection and restores the main toolbar, horizontal plane finding and,
            // unless recording, the plane grid.
            R.id.ivClose -> {
                arFragment.transformationSystem.selectNode(null)
                ivScreenshot.visibility = View.VISIBLE
                llHeader.visibility = View.VISIBLE
                ivClose.visibility = View.GONE
                llPrevNext.visibility = View.GONE
                llObjectActions.visibility = View.GONE
                llFooter.visibility = View.VISIBLE
                arFragment.arSceneView.session!!.let {
                    val config = it.config
                    config.planeFindingMode = Config.PlaneFindingMode.HORIZONTAL
                    it.configure(config)
                    if (!videoRecorder.isRecordingStarted)
                        arFragment.arSceneView.planeRenderer.isVisible = true
                }
                // With nothing placed, clearing anchorNode makes the next cube frame build a new
                // anchor and cube.
                if (placedObjectList.size == 0) {
                    anchorNode = null
                }
            }
            // Selects the object after the selected one in placedObjectList; with none selected
            // nothing changes.
            R.id.tvNext -> {
                placedObjectList.forEachIndexed { index, placedObjectModel ->
                    if (placedObjectModel.transformableNode == arFragment.transformationSystem.selectedNode) {
                        // Wraps around to the first object after the last one
                        if (index + 1 > placedObjectList.size - 1) {
                            arFragment.transformationSystem.selectNode(placedObjectList[0].transformableNode)
                        } else {
                            arFragment.transformationSystem.selectNode(placedObjectList[index + 1].transformableNode)
                        }
                        // return inside the inline forEachIndexed leaves onClick itself, right
                        // after the first match.
                        return
                    }
                }
            }
            R.id.tvPrevious -> {
                placedObjectList.forEachIndexed { index, placedObjectModel ->
                    if (placedObjectModel.transformableNode == arFragment.transformationSystem.selectedNode) {
                        // Steps back, wrapping from the first object to the last: with three
                        // objects, index 0 gives 2.
                        var x: Int = index - 1
                        if (x < 0) {
                            x = placedObjectList.size - 1
                        }
                        arFragment.transformationSystem.selectNode(placedObjectList[x].transformableNode)
                        return
                    }
                }
            }
            // While idle, starting needs a login and at least one placed object; while recording,
            // a tap always stops it. Exceptions from toggling are only logged.
            R.id.progressBar -> {
                Log.d("YUGAR", "Progress_click")
                if (!videoRecorder.isRecordingStarted) {
                    if (!MySharedPref.getIsLogin()) {
                        showLoginAlertDialog()
                    } else if (placedObjectList.size > 0) {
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
            // Tapping the text panel's background hides the keyboard.
            R.id.rlAddText -> hideKeyboard(this)
        }
    }

    /**
     * The stored id is resolved now for the edit text and again for the card when it is built.
     */
    override fun onColorClick(view: View, position: Int) {
        initialColor = colorsList[position]
        edtText.setTextColor(ContextCompat.getColor(mContext!!, initialColor))
    }

    /**
     * Sets up binding, preferences, the AR fragment and the recorder in an order later steps rely
     * on: binding before initUI, and commitNow so arSceneView exists before the update listener
     * and the recorder use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_new)
        MySharedPref.init(this)
        // The video whose disc icon opened this screen: its objects are rebuilt on the first plane.
        videosData = intent.getSerializableExtra("videosData") as VideosData?
        // Models and textures are downloaded under this folder, one folder per object id.
        path = getExternalFilesDir(null)!!.absolutePath + "/" + Constant.appFolderName + "/"

        arFragment = WritingArFragment()
        supportFragmentManager.beginTransaction().add(R.id.ux_fragment, arFragment).commitNow()
        arFragment.arSceneView.scene.addOnUpdateListener { frameTime -> onSceneUpdate(frameTime) }

        videoRecorder = VideoRecorder(this)
        videoRecorder.setSceneView(arFragment.arSceneView)
        // Records at 720 by 1280 with H.264 video.
        videoRecorder.setVideoSize(720, 1280)
        videoRecorder.setVideoCodec(MediaRecorder.VideoEncoder.H264)

        snackbar = Snackbar.make(findViewById(android.R.id.content), "Move the phone slowly to find the floor", Snackbar.LENGTH_INDEFINITE)

        // A recording fills the donut in 15 one-second steps, then stops by itself.
        countDownTimer = object : CountDownTimer(15000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                counter++
                progressBar!!.setProgress(counter.toFloat())
            }

            override fun onFinish() {
                // Stops the recording when the fifteen seconds run out.
                toggleRecording(progressBar!!)
            }
        }
        initUI()
    }

    /**
     * The categories fetched for the object picker are cached in CATEGORIES_DATA, then the picker
     * opens.
     */
    override fun onTaskCompleted(vResult: String?, request: Constant.REQUESTS) {
        if (vResult == null) return
        if (request == Constant.REQUESTS.getAllCategories) {
            val reply = JSONObject(vResult)
            // Any reply without success true leaves categoryList as it was and opens nothing.
            if (reply.optBoolean("success")) {
                // Gson reads the data array as a list of CategoryModel.
                categoryList = Gson().fromJson(reply.getJSONArray("data").toString(),
                    object : TypeToken<ArrayList<CategoryModel>>() {}.type)
                MySharedPref.setCategoryList(this, SharePrefConstant.CATEGORIES_DATA, categoryList)
                dialogAR()
            }
        }
    }

    override fun onProgressUpdate(textStatusMsg: String?, percentageComplete: Int) {
    }

    override fun onProgressComplete(textStatusMsg: String?, textMessage: String?, request: Constant.REQUESTS?) {
    }

    /**
     * position indexes the same name list the FontAdapter was built from; the typeface shows in
     * the edit text now and is used for the next card.
     */
    override fun onFontClick(view: View, position: Int) {
        fontType = fontProvider!!.getTypeface(fontProvider!!.getFontNames()[position])
        edtText.typeface = fontType
    }

    /**
     * Rebuilds the objects of the video this screen was opened with, on the anchor of the first
     * plane hit: each model file is downloaded into its object's folder, then
     * AddObjectsFileDownloadListener loads its textures and AddObjectsModelAccept places it.
     */
    private fun addObjects(anchor: Anchor) {
        isAddedObjects = true
        val anchorNode = AnchorNode(anchor)
        anchorNode.setParent(arFragment.arSceneView.scene)
        FileUploadNotification(mContext, false)
        // Each object downloads to path/<id>/<model file name> with a notification keyed by its
        // id, so each id must parse as an Int or toInt throws.
        for (i in videosData!!.objectids.indices) {
            val objectData = videosData!!.objectids[i]
            val modelName = objectData.objfileandroid.substring(objectData.objfileandroid.lastIndexOf('/') + 1)
            FileUploadNotification.updateNotification(objectData.id.toInt(), mContext, 0, modelName, false)
            AndroidNetworking.download(objectData.objfileandroid, path + objectData.id, modelName)
                .build()
                .startDownload(AddObjectsFileDownloadListener(this, ArrayList<Any>(objectData.textures),
                    objectData.id + "/" + modelName, arrayOfNulls(1), arrayOfNulls(1), i, anchorNode))
        }
    }

    /**
     * Lets go of the camera the flashlight opened.
     */
    private fun destroySensors() {
        if (camera != null) {
            camera!!.release()
            // Nulling the field makes a second call do nothing.
            camera = null
        }
    }

    /**
     * A new file in the app's pictures folder for each screenshot, named after the moment it is
     * taken.
     */
    private fun generateFilename(): String {
        // Fourteen digits from year down to second, so two screenshots within one second get the
        // same name.
        val date = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date())
        return getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString() + "/" + Constant.appFolderName +
                "/" + date + "_screenshot.png"
    }

    /**
     * The text colours offered, as colour resource ids (ColorsAdapter resolves them).
     */
    private fun addColorsInList() {
        colorsList.add(R.color.white)
        colorsList.add(R.color.black)
        colorsList.add(R.color.red)
        colorsList.add(R.color.yellow)
        colorsList.add(R.color.green)
        colorsList.add(R.color.blue)
        colorsList.add(R.color.colorPrimary)
        colorsList.add(R.color.colorAccent)
    }

    /**
     * The object picker: the categories (cached in CATEGORIES_DATA, fetched through
     * getAllCategories when none are cached) and the objects of the chosen one. Choosing an object
     * downloads its model and textures; set3DObject then makes it the object placed on the next
     * plane hit.
     */
    private fun dialogAR() {
        categoryList = MySharedPref.getCategoryList(this, SharePrefConstant.CATEGORIES_DATA)
        // With no cached categories it requests them instead; onTaskCompleted caches the reply and
        // calls dialogAR again.
        if (categoryList.isNullOrEmpty()) {
            map.clear()
            map["url"] = giyo.`in`.ar.utils.Config.getAllCategories_url
            CallRequest(this).getAllCategories(map)
            return
        }
        val dialog = Dialog(this, R.style.MyDialog)
        dialog.setContentView(R.layout.dialog_ar)
        val rvObjects = dialog.findViewById<RecyclerView>(R.id.rvObjects)
        // Shows the objects of one category and records it in categoryPosition for setTextureFile.
        val showObjects = { position: Int ->
            categoryPosition = position
            val objects = categoryList!![position].objectList
            rvObjects.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                    object : RecyclerView.ViewHolder(GridviewArItemsBinding.inflate(layoutInflater, parent, false).root) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, objectPosition: Int) {
                    Glide.with(this@CreateNewActivity).load(objects[objectPosition].thumbnailurl)
                        .placeholder(R.drawable.placeholder).into(GridviewArItemsBinding.bind(holder.itemView).img)
                    holder.itemView.setOnClickListener {
                        // A click resets the download state for the new pick: fresh texture lists,
                        // model not done, and textures counted done at once when there are none,
                        // so the model download alone then calls set3DObject.
                        dialog.dismiss()
                        objectModel = objects[objectPosition]
                        textureList = ArrayList(objectModel!!.textures)
                        textureCompletableList = ArrayList()
                        isFileDownloadDone = false
                        isAllTextureDownloadDone = textureList.isEmpty()
                        val folderName = objectModel!!.id
                        val modelUrl = objectModel!!.objfileandroid
                        val modelName = modelUrl.substring(modelUrl.lastIndexOf('/') + 1)
                        // Example: id 42 with a model URL ending "/chair.glb" gives
                        // "42/chair.glb", the model's place under path.
                        fileName = "$folderName/$modelName"
                        for (texture in textureList) {
                            // Each texture's notification is keyed by its texId, which must parse
                            // as an Int.
                            downloadTextureFile(texture.texId.toInt(), texture.textureurl, folderName, objectPosition)
                        }
                        AndroidNetworking.download(modelUrl, path + folderName, modelName).build()
                            .startDownload(object : DownloadListener {
                                override fun onDownloadComplete() {
                                    isFileDownloadDone = true
                                    if (isAllTextureDownloadDone) {
                                        set3DObject(Uri.fromFile(File(path + fileName)), folderName)
                                    }
                                }

                                // A failed model download leaves the pick unfinished, with no
                                // message.
                                override fun onError(error: ANError) {
                                }
                            })
                    }
                }

                override fun getItemCount(): Int = objects.size
            }
        }
        dialog.findViewById<RecyclerView>(R.id.rvCategories).adapter =
            DialogArRecyclerAdapter(this, categoryList) { _, position, _ ->
                MySharedPref.setInt(this, SharePrefConstant.SELECTED_CATEGORY_POS, position)
                showObjects(position)
            }
        // Opens on the last chosen category, or on the first when none was saved.
        showObjects(MySharedPref.getInt(this, SharePrefConstant.SELECTED_CATEGORY_POS, 0))
        dialog.show()
    }

    /**
     * Lifts the selected object half a metre, or sets it back down where it was placed (a floated
     * object keeps that place in worldPosition).
     */
    private fun float3DObject() {
        for (placedObject in placedObjectList) {
            if (placedObject.transformableNode == arFragment.transformationSystem.selectedNode) {
                placedObject.isFloated = !placedObject.isFloated
                placedObject.transformableNode.worldPosition = if (placedObject.isFloated)
                    // Floating adds half a metre to the stored ground position, so (0, 0, -1)
                    // becomes (0, 0.5, -1); unfloating puts the node back at (0, 0, -1).
                    Vector3.add(placedObject.worldPosition, Vector3(0f, 0.5f, 0f)) else placedObject.worldPosition
                return
            }
        }
    }

    /**
     * Places a copy of the selected object beside it (one radius further along x for each copy)
     * and selects the copy.
     */
    private fun copy3DObject() {
        for (placedObject in placedObjectList) {
            if (placedObject.transformableNode == arFragment.transformationSystem.selectedNode) {
                // Counted before use, so copies sit one, two, three radii to the right of the
                // original's current place: a radius of 0.3 gives 0.3, then 0.6.
                placedObject.counterCopy++
                val node = TransformableNode(arFragment.transformationSystem)
                node.renderable = placedObject.transformableNode.renderable
                node.setParent(placedObject.anchorNode)
                node.localScale = placedObject.transformableNode.localScale
                node.worldPosition = Vector3.add(placedObject.transformableNode.worldPosition,
                    Vector3(placedObject.radius * placedObject.counterCopy, 0f, 0f))
                val footprintVisualizer = FootprintSelectionVisualizer()
                footprintVisualizer.footprintRenderable = selectedObjectRenderable
                val copy = PlacedObjectModel()
                copy.modelRenderable = placedObject.modelRenderable
                copy.objectId = placedObject.objectId
                copy.copyIndex = placedObject.counterCopy
                copy.parentTransformableNode = placedObject.transformableNode
                copy.transformableNode = node
                copy.footprintSelectionVisualizer = footprintVisualizer
                copy.anchorNode = placedObject.anchorNode
                copy.worldPosition = node.worldPosition
                copy.selectionVisualizer = setUpSelectionVisualizer(footprintVisualizer, node)
                placedObject.copyIndexList.add(copy.copyIndex)
                placedObjectList.add(copy)
                // Adds one more data entry for the copy, so placedObjectDataList keeps one entry
                // per placed model.
                placedObjectDataList.find { it.id == copy.objectId }?.let { placedObjectDataList.add(it) }
                // Listeners are rebuilt to include the copy before it is selected.
                setObjectListeners()
                node.select()
                return
            }
        }
    }

    /**
     * Takes the selected object out of the scene and the lists, then closes the selection as the
     * close button does.
     */
    private fun delete3DObject() {
        for (i in placedObjectList.indices) {
            if (placedObjectList[i].transformableNode == arFragment.transformationSystem.selectedNode) {
                // Removing inside the index loop is followed by break, so the shifted indices are
                // never read.
                val placedObject = placedObjectList.removeAt(i)
                placedObject.transformableNode.removeLifecycleListener(placedObject.lifecycleListener)
                placedObject.transformableNode.removeTransformChangedListener(placedObject.transformChangedListener)
                // Detaching the node from its parent takes it out of the scene; the anchor node
                // stays.
                placedObject.transformableNode.setParent(null)
                // Removes the first data entry with the same id, one per deleted model.
                placedObjectDataList.find { it.id == placedObject.objectId }?.let { placedObjectDataList.remove(it) }
                // Rebinds the listeners to the shifted indices.
                setObjectListeners()
                break
            }
        }
        // Runs whether or not a selected object was found.
        onClick(ivClose)
    }

    /**
     * Opens the text panel with the font list.
     */
    private fun changeTextEntityFont() {
        rlAddText.visibility = View.VISIBLE
        binding.rvFont.visibility = View.VISIBLE
        binding.rvColors.visibility = View.GONE
    }

    /**
     * Opens the text panel with the colour list.
     */
    private fun changeTextEntityColor() {
        rlAddText.visibility = View.VISIBLE
        binding.rvColors.visibility = View.VISIBLE
        binding.rvFont.visibility = View.GONE
    }

    private fun collapseFABMenu() {
        fab1!!.visibility = View.GONE
        fab2!!.visibility = View.GONE
        fab3!!.visibility = View.GONE
    }

    private fun expandFABMenu() {
        fab1!!.visibility = View.VISIBLE
        fab2!!.visibility = View.VISIBLE
        fab3!!.visibility = View.VISIBLE
    }
}
