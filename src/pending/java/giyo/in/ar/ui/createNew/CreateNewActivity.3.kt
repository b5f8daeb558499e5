package giyo.`in`.ar.ui.createNew

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.ar.core.Config
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.FrameTime
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.Texture
import com.google.ar.sceneform.ux.BaseTransformableNode
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer
import com.google.ar.sceneform.ux.SelectionVisualizer
import com.google.ar.sceneform.ux.TransformableNode

import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.ar.VideoRecorder
import giyo.`in`.ar.model.CategoryModel
import giyo.`in`.ar.model.PlacedObjectModel
import giyo.`in`.ar.utils.AsyncTaskListener
import giyo.`in`.ar.utils.Utils
import giyo.`in`.ar.utils.WritingArFragment
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.CompletableFuture

class CreateNewActivity : BaseActivity(), View.OnClickListener, AsyncTaskListener, ColorsAdapter.ItemClickListener, FontAdapter.ItemClickListener {

    private var llHeader: RelativeLayout? = null
    private var ivScreenshot: ImageView? = null
    private var ivClose: ImageView? = null
    private var llPrevNext: LinearLayout? = null
    private var llObjectActions: LinearLayout? = null
    private var llFooter: LinearLayout? = null
    private var isSettingsOpen = false

    internal var arFragment: WritingArFragment? = null
    internal lateinit var placedObjectList: ArrayList<PlacedObjectModel>

    internal var path: String? = null
    private var categoryList: ArrayList<CategoryModel>? = null

    private var anchorNode: AnchorNode? = null
    private var videoRecorder: VideoRecorder? = null

    private var isFileDownloadDone = false
    private var isAllTextureDownloadDone = false
    private var categoryPosition: Int = 0
    private var fileName = ""

    var textureList = ArrayList<TextureModel>()
    var textureCompletableList = ArrayList<CompletableFuture<Texture>>()
    val handler: Handler = Handler(Looper.getMainLooper())
    val delay: Int = 0

    /**
     * Polls on the main looper until the file exists, then queues its texture. With delay 0 each
     * retry runs on the next pass of the main looper.
     */
    private fun setTextureFile(file: File, adapterPosition: Int) {
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (file.exists()) {
                    try {
                        val bitmap = MediaStore.Images.Media.getBitmap(mContext!!.contentResolver, Uri.fromFile(file))

                        // REPEAT tiles UVs outside 0..1; the mipmapped min filter smooths the
                        // texture when it is seen from far away.
                        val texture = Texture.builder()
                                .setSource(bitmap)
                                .setSampler(
                                        Texture.Sampler.builder().setMagFilter(Texture.Sampler.MagFilter.LINEAR)
                                                .setMinFilter(Texture.Sampler.MinFilter.LINEAR_MIPMAP_LINEAR)
                                                .setWrapMode(Texture.Sampler.WrapMode.REPEAT)
                                                .build()
                                )
                                .build()
                        // build() returns a future, so this counts textures whose build has
                        // started, not finished ones.
                        textureCompletableList.add(texture)

                        // The object is placed only when every texture in textureList has a future
                        // and the model file is also done. If the file is still pending, only the
                        // flag is recorded here.
                        if (textureCompletableList.size == textureList.size) {
                            isAllTextureDownloadDone = true
                            if (isFileDownloadDone) {
                                // path and fileName are joined without a separator, so path must
                                // end with one.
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
     * Each call adds another lifecycle and transform listener to every node. Calling it twice runs
     * each callback twice per frame.
     */
    internal fun setObjectListeners() {
        for (i in 0 until placedObjectList.size) {
            val anchorNode = placedObjectList[i].anchorNode
            Utils.print("setObjectListeners", "$i ::: ${anchorNode.isActive}")
            val footPrintVisualizer: FootprintSelectionVisualizer? = placedObjectList[i].footprintSelectionVisualizer

            val lifecycleListener: Node.LifecycleListener = object : Node.LifecycleListener {
                override fun onActivated(node: Node) {
                }

                override fun onDeactivated(node: Node) {
                }

                // Runs every frame for each placed object. When nothing is selected it restores
                // the default UI and horizontal plane finding, and shows planes only while not
                // recording.
                override fun onUpdated(node: Node, frameTime: FrameTime) {
                    try {
                        if (arFragment!!.transformationSystem.selectedNode == null) {
                            arFragment!!.transformationSystem.selectNode(null)
                            ivClose!!.visibility = View.GONE
                            llPrevNext!!.visibility = View.GONE
                            llObjectActions!!.visibility = View.GONE
                            // While settings are open, the header, footer and screenshot button
                            // stay hidden even with no selection.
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
                            if (!videoRecorder!!.isRecordingStarted) {
                                arFragment!!.arSceneView.planeRenderer.setVisible(true)
                            }
                        }

                        // Only the selected object's own visualizer toggles its visual. Every
                        // other object has its footprint removed on each frame.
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

            val transformChangedListener = Node.TransformChangedListener { node, originatingNode ->
                try {
                    // Floated objects keep their stored position; all others follow the node's
                    // current world position.
                    if (!placedObjectList[i].isFloated) {
                        placedObjectList[i].worldPosition = originatingNode.worldPosition
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            placedObjectList[i].setLifecycleListener(lifecycleListener)
            placedObjectList[i].setTransformChangedListener(transformChangedListener)
            placedObjectList[i].transformableNode!!.addLifecycleListener(lifecycleListener)
            placedObjectList[i].transformableNode!!.addTransformChangedListener(transformChangedListener)
        }

    }

    /**
     * Wraps the footprint visualizer so that selecting or deselecting a node also swaps the screen
     * chrome and plane finding.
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
                // Prev/next navigation appears only when there is another object to move to.
                if (placedObjectList.size > 1) {
                    llPrevNext!!.visibility = View.VISIBLE
                }
                llObjectActions!!.visibility = View.VISIBLE
                llFooter!!.visibility = View.GONE

                // The session may be null here, so reconfiguring is skipped in that case. Planes
                // are hidden either way, so they stay out of view while an object is selected.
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
}
