package giyo.`in`.ar.ui.createNew

import android.graphics.Typeface
import android.hardware.Camera
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.ar.core.Config
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.core.Pose
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.animation.ModelAnimator
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer
import com.google.ar.sceneform.ux.TransformableNode
import com.google.ar.sceneform.ux.TransformationSystem
import giyo.`in`.ar.R
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.ar.RotatingNode
import giyo.`in`.ar.model.ObjectModel
import giyo.`in`.ar.model.PlacedObjectModel
import giyo.`in`.ar.model.VideosData
import giyo.`in`.ar.utils.AsyncTaskListener
import giyo.`in`.ar.utils.Utils
import giyo.`in`.ar.utils.WritingArFragment
import java.util.ArrayList

/**
 * AR screen that either shows a rotating cube one metre ahead of the camera, or places a text card
 * or the selected model on the first tracked plane hit at the screen centre.
 */
class CreateNewActivity : BaseActivity(), View.OnClickListener, AsyncTaskListener,
    ColorsAdapter.ItemClickListener, FontAdapter.ItemClickListener {

    var arFragment: WritingArFragment? = null

    var animator: ModelAnimator? = null

    var camera: Camera? = null
        private set

    private var isTracking:Boolean = false
    private var isHitting : Boolean = false

    private var cubeCircleNode: Node? = null

    private var placedObjectModel: PlacedObjectModel? = null
    var objectModel: ObjectModel? = null
    var placedObjectList: ArrayList<PlacedObjectModel> = ArrayList()
    var placedObjectDataList: ArrayList<ObjectModel> = ArrayList()

    private var anchorNode: AnchorNode? = null

    private var modelRenderable: ModelRenderable? = null
    var selectedObjectRenderable: ModelRenderable? = null

    private var isAddText:Boolean = false

    private var edtText: EditText? = null
    private var fontType: Typeface? = null

    lateinit var snackbar: Snackbar
    var isObjectPlaced = false

    private var cubeRenderable: ModelRenderable? = null
    private var circleRenderable: ModelRenderable? = null

    private var rotatingNode: RotatingNode? = null
    var isCubeVisible = false

    var videosData: VideosData? = null

    private var isAddedObjects = false


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val window: Window = this.getWindow()

        // Lets the window draw outside the screen limits, under the system bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Runs once per scene frame. Any exception is caught and logged, so a failing frame does not
     * stop later updates.
     */
    private fun onSceneUpdate(frameTime: FrameTime?) {
        try {

            // Shown every frame and dismissed only after tracking starts, so it stays up while
            // there is no frame or tracking is lost.
            snackbar.show()
            arFragment!!.onUpdate(frameTime)
            if (arFragment!!.arSceneView.arFrame == null) return

            if (arFragment!!.arSceneView.arFrame!!.camera.trackingState != TrackingState.TRACKING)
                return

            if(isCubeVisible){
                snackbar.dismiss()
                Utils.print("xxxx","cubeVisible if: "+isCubeVisible)
                if(anchorNode!=null) {
                    val spawnPosition = Vector3.add(arFragment!!.arSceneView.scene.camera.worldPosition,
                        arFragment!!.arSceneView.scene.camera.forward.scaled(1.0f))
                    // Spawn point is one metre along the camera's forward vector from its world
                    // position.
                    val objectPose = Pose.makeTranslation(spawnPosition.x, spawnPosition.y, spawnPosition.z)

                    // A fresh anchor is created every frame, so the cube keeps following the
                    // camera.
                    val anchor = arFragment!!.arSceneView.session!!.createAnchor(objectPose)

                    anchorNode!!.anchor = anchor

                    // Only the side effect on isTracking is used here; the return value is
                    // ignored.
                    updateTracking()


                    val holder: View = this.findViewById(android.R.id.content)
                    // updateHitTest returns true only when the hit state changes, so the circle is
                    // added or removed on that change rather than every frame.
                    if (isTracking && updateHitTest()) {
                        if (isHitting) {

                            cubeCircleNode = Node()

                            cubeCircleNode!!.renderable = circleRenderable
                            cubeCircleNode!!.setParent(anchorNode)

                            // The circle sits 0.05 m below the anchor pose, under the cube.
                            val nodePos = Vector3(objectPose.tx(), objectPose.ty()-0.05f,objectPose.tz())
                            cubeCircleNode!!.setWorldPosition(nodePos)

                        } else {
                            if (cubeCircleNode!= null) {
                                anchorNode!!.removeChild(cubeCircleNode)
                            }
                        }

                        holder.invalidate()
                    }
                }
                // First cube frame only: later frames find anchorNode set and just move its
                // anchor.
                if (anchorNode == null) {
                    val config = arFragment!!.arSceneView.session!!.config

                    config.focusMode = Config.FocusMode.AUTO
                    config.lightEstimationMode = Config.LightEstimationMode.AMBIENT_INTENSITY
                    arFragment!!.arSceneView.session!!.configure(config)

                    config.planeFindingMode = Config.PlaneFindingMode.DISABLED

                    // One metre along world negative z. The rotation is the identity quaternion
                    // (x, y, z, w = 0, 0, 0, 1).
                    val translation = floatArrayOf(0.0f, 0.0f, -1.0f)
                    val rotation = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f)
                    val anchor =
                        arFragment!!.arSceneView.session!!
                            .createAnchor(Pose(translation, rotation))
                    anchorNode = AnchorNode(anchor)

                    // rotatingNode is only ever created after anchorNode, so the removals in the
                    // other branch can dereference anchorNode.
                    rotatingNode = RotatingNode()

                    val node = TransformableNode(arFragment!!.transformationSystem)
                    rotatingNode!!.renderable = cubeRenderable
                    rotatingNode!!.addChild(node)
                    rotatingNode!!.setParent(anchorNode)
                    arFragment!!.arSceneView.scene.addChild(anchorNode)
                }
            }else{
                Utils.print("xxxx","cubeVisible else: "+isCubeVisible)

                snackbar.dismiss()

                if(rotatingNode!=null){
                    anchorNode!!.removeChild(rotatingNode)
                }

                if(cubeCircleNode!=null){
                    anchorNode!!.removeChild(cubeCircleNode)
                }


                // Placement happens once; isObjectPlaced stops further plane scanning after the
                // first success.
                val frame = arFragment!!.arSceneView.arFrame
                if (frame != null) {
                    if (!isObjectPlaced) {
                        for (plane in frame.getUpdatedTrackables(Plane::class.java)) {
                            if (plane.trackingState == TrackingState.TRACKING) {
                                // Hit tests only in frames where no anchor was updated.
                                if (!frame.updatedAnchors.iterator().hasNext()) {
                                    val hits = frame.hitTest(screenCenter().x, screenCenter().y)

                                    // Only the first hit is used
                                    for (hit in hits) {
                                        val anchor = plane.createAnchor(hit.hitPose)

                                        val anchorNode = AnchorNode(anchor)
                                        anchorNode.setParent(arFragment!!.arSceneView.scene)

                                        // The card view builds asynchronously, so the lambda runs
                                        // after the model is already added to the list below.
                                        if (isAddText) {

                                            placedObjectModel = PlacedObjectModel()

                                            val fitToscene = FootprintSelectionVisualizer()
                                            FootprintSelectionVisualizer()

                                            val selection = TransformationSystem(resources.displayMetrics, fitToscene)

                                            ViewRenderable.builder().setView(this, R.layout.tiger_card_view).build().thenAccept { viewRenderable: ViewRenderable ->
                                                viewRenderable.isShadowCaster = false
                                                viewRenderable.isShadowReceiver = true

                                                val textView = viewRenderable.view as TextView
                                                textView.text = edtText!!.text.toString()
                                                if(fontType!=null) textView.typeface = fontType
                                                textView.setTextColor(ContextCompat.getColor(mContext!!, initialColor))

                                                val transformableNode = TransformableNode(arFragment!!.transformationSystem)
                                                transformableNode.setParent(anchorNode)
                                                transformableNode.renderable = viewRenderable

                                                transformableNode.select()

                                                placedObjectModel!!.transformableNode = transformableNode
                                                placedObjectModel!!.setFootprintSelectionVisualizer(fitToscene)

                                                Utils.print("ViewRenderable", "transformableNode Size::::${placedObjectList.size}")
                                            }.exceptionally { null }

                                            placedObjectModel!!.setObjectId("ObjectID"+edtText!!.text.toString())
                                            placedObjectModel!!.anchorNode = anchorNode
                                            placedObjectModel!!.setWorldPosition(anchorNode.worldPosition)

                                            placedObjectList.add(placedObjectModel!!)
                                            Utils.print("ViewRenderable", "Size::::${placedObjectList.size}")

                                            // Reset so the next placement needs a new text or
                                            // model selection.
                                            isAddText = false
                                            placedObjectModel = null
                                            modelRenderable = null


                                        }else {

                                            if (videosData != null) {
                                                // Runs only while isAddedObjects is false and the
                                                // video data lists object ids.
                                                if (videosData!!.objectids.isNotEmpty() && !isAddedObjects) {
                                                    addObjects(anchor)
                                                }
                                            }
                                            // Nothing is selected, so leave the loop.
                                            // isObjectPlaced stays false and the next frame tries
                                            // again.
                                            if (placedObjectModel == null) break
                                            val node = TransformableNode(arFragment!!.transformationSystem)
                                            node.setParent(anchorNode)
                                            node.renderable = placedObjectModel!!.getModelRenderable()
                                            // Starts at 0.8 scale. Pinch scaling is limited to
                                            // between 0.1 and 1.0.
                                            node.localScale = Vector3(0.8f, 0.8f, 0.8f)
                                            node.scaleController.minScale = 0.1f
                                            node.scaleController.maxScale = 1.0f

                                            val fitToscene = FootprintSelectionVisualizer()
                                            fitToscene.setFootprintRenderable(selectedObjectRenderable)


                                            if (placedObjectModel!!.getModelRenderable().animationDataCount > 0) {

                                                // Index is 1 % count: 0 when the model has one
                                                // animation, otherwise 1.
                                                val animationData = placedObjectModel!!.getModelRenderable().getAnimationData(1 % placedObjectModel!!.getModelRenderable().animationDataCount)

                                                val animator = ModelAnimator(animationData, placedObjectModel!!.getModelRenderable())
                                                animator.start()
                                                // Loops forever once started.
                                                animator.repeatCount = ModelAnimator.INFINITE
                                            }
                                            placedObjectModel!!.setTransformableNode(node)
                                            placedObjectModel!!.setFootprintSelectionVisualizer(fitToscene)
                                            placedObjectModel!!.setAnchorNode(anchorNode)
                                            placedObjectModel!!.setWorldPosition(node.worldPosition)
                                            placedObjectModel!!.setModelAnimator(animator)
                                            placedObjectModel!!.setSelectionVisualizer(setUpSelectionVisualizer(fitToscene, node))


                                            placedObjectList.add(placedObjectModel!!)
                                            placedObjectDataList.add(objectModel!!)

                                            // Cleared so this model is not placed again until a
                                            // new one is chosen.
                                            placedObjectModel = null
                                            modelRenderable = null
                                        }
                                        isObjectPlaced = true
                                        break
                                    }
                                }
                            }
                            // After a placement, stop scanning the other planes and attach
                            // listeners to the placed objects.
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

            Utils.print("Exception", "message: ${e.message}")
        }
    }

    /**
     * Returns whether the tracking state changed since the last call, not whether it is tracking
     * now. The current state is kept in isTracking.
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
     * Sets isHitting when any hit at the screen centre lands inside a plane's polygon. Returns
     * true only when that differs from the previous value.
     */
    private fun updateHitTest(): Boolean {
        val frame = arFragment!!.arSceneView.arFrame
        val wasHitting = isHitting
        isHitting = false
        var mX = 0F
        var mY = 0F
        val screenCenter: Vector3 = screenCenter()
        mX = screenCenter.x
        mY = screenCenter.y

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
            // Without camera tracking, any plane hit is discarded.
            if (it.camera.trackingState !== TrackingState.TRACKING) {
                isHitting = false
            }
        }

        return wasHitting != isHitting
    }

    override fun onDestroy() {
        // Sensors are released here and also on back press, so both exit paths stop them.
        destroySensors()
        super.onDestroy()
    }
    override fun onBackPressed() {
        destroySensors()
        super.onBackPressed()
    }
}
