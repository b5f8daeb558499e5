/*
 * Places a built model renderable in the AR scene with no texture step. It fills renderables[0]
 * and placedObjects[0], puts a scalable node under the state's anchor, starts the model's
 * animation if it has one, and registers the object and its data with the activity. It reads the
 * same AddObjectsState fields as the texture path and ends by resetting the same three activity
 * flags. Any exception thrown here fails the consuming stage.
 */
package giyo.`in`.ar.ui.createNew

import com.google.ar.sceneform.animation.ModelAnimator
import com.google.ar.sceneform.rendering.AnimationData
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer
import com.google.ar.sceneform.ux.TransformableNode
import giyo.`in`.ar.model.PlacedObjectModel
import java.util.function.Consumer

class AddObjectsRenderableConsumer(
    private val state: AddObjectsState
) : Consumer<ModelRenderable> {

    override fun accept(renderable: ModelRenderable) {
        state.renderables[0] = renderable
        state.placedObjects[0] = PlacedObjectModel()
        state.placedObjects[0]!!.setModelRenderable(state.renderables[0])
        // videosData and its entry at state.index must exist, or this throws.
        state.placedObjects[0]!!.setObjectId(state.activity.videosData!!.objectids[state.index].id)

        val node = TransformableNode(state.activity.arFragment!!.getTransformationSystem())
        node.setRenderable(state.placedObjects[0]!!.getModelRenderable())
        node.setParent(state.anchorNode)
        node.getScaleController().setMinScale(0.1f)
        node.getScaleController().setMaxScale(10.0f)
        val visualizer = FootprintSelectionVisualizer()
        visualizer.setFootprintRenderable(state.activity.selectedObjectRenderable)

        val animationDataCount =
            state.placedObjects[0]!!.getModelRenderable().getAnimationDataCount()
        if (animationDataCount > 0) {
            val animationData: AnimationData =
                state.placedObjects[0]!!.getModelRenderable()
                    .getAnimationData(1 % state.placedObjects[0]!!.getModelRenderable().getAnimationDataCount())
            val modelAnimator = ModelAnimator(
                animationData,
                state.placedObjects[0]!!.getModelRenderable()
            )
            modelAnimator.start()
            // This animator loops forever but is held only in this local variable.
            modelAnimator.repeatCount = ModelAnimator.INFINITE
        }

        state.placedObjects[0]!!.setTransformableNode(node)
        state.placedObjects[0]!!.setFootprintSelectionVisualizer(visualizer)
        state.placedObjects[0]!!.setAnchorNode(state.anchorNode)
        state.placedObjects[0]!!.setWorldPosition(node.getWorldPosition())
        // The object records the activity's animator, not the one started above.
        state.placedObjects[0]!!.setModelAnimator(state.activity.animator)
        state.placedObjects[0]!!.setSelectionVisualizer(
            state.activity.setUpSelectionVisualizer(
                visualizer,
                node
            )
        )
        val placedObject = state.placedObjects[0]
        if (placedObject != null) {
            state.activity.placedObjectList.add(placedObject)
        }
        // objectModel must be non-null. It is added to the data list alongside the placed object.
        state.activity.placedObjectDataList.add(state.activity.objectModel!!)
        state.activity.setObjectListeners()
        // Once listeners are set, all three placement flags are reset to false.
        state.activity.isCubeVisible = false
        state.activity.isObjectPlaced = false
        state.activity.isObjectSelected = false
    }
}
