/*
 * Receives the built model, wraps it in a new PlacedObjectModel in slot 0 of the listener's shared
 * arrays, and tags it with the id of the chosen object. Each texture is paired with a submesh, and
 * AddObjectsMaterialAccept applies the textured material later, once both futures finish. The
 * model then goes under the listener's anchor node on a scalable TransformableNode. It gets a
 * looping animation when it has any and is added to the activity's placed-object lists.
 */
package giyo.`in`.ar.ui.createNew

import android.animation.ValueAnimator
import com.google.ar.sceneform.animation.ModelAnimator
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer
import com.google.ar.sceneform.ux.TransformableNode
import giyo.`in`.ar.model.PlacedObjectModel
import giyo.`in`.ar.model.TextureModel
import java.util.function.Consumer

class AddObjectsModelAccept(val listener: AddObjectsTextureListener) : Consumer<ModelRenderable> {
    override fun accept(modelRenderable: ModelRenderable) {
        listener.renderables[0] = modelRenderable
        listener.models[0] = PlacedObjectModel()
        listener.models[0]!!.modelRenderable = listener.renderables[0]
        listener.models[0]!!.objectId = listener.activity.videosData!!.objectids[listener.objectIndex]!!.id
        for (i in listener.textureList.indices) {
            var textureIndex = -1
            var submeshIndex = -1
            // With several submeshes, texture i goes to the submesh whose name equals its texName.
            // For example, textures body and wheel against submeshes wheel and body give texture 0
            // to submesh 1 and texture 1 to submesh 0. An unmatched texture stays at -1 and is
            // skipped.
            if (listener.models[0]!!.modelRenderable.submeshCount > 1) {
                // Match the texture to the submesh with the same name
                for (j in 0 until listener.models[0]!!.modelRenderable.submeshCount) {
                    if ((listener.textureList[i] as TextureModel).texName == listener.models[0]!!.modelRenderable.getSubmeshName(j)) {
                        textureIndex = i
                        submeshIndex = j
                        break
                    }
                }
            } else {
                // A single-submesh model uses texture 0 on submesh 0 on every pass; with no
                // submeshes both indices stay -1 and no material is made.
                if (listener.models[0]!!.modelRenderable.submeshCount == 1) textureIndex = 0
                submeshIndex = textureIndex
            }
            if (textureIndex != -1) {
                // get() on a texture slot that the listener completed exceptionally throws, so the
                // catch logs it and that texture is left off the model.
                try {
                    MaterialFactory
                        .makeOpaqueWithTexture(listener.activity.mContext, listener.textures[textureIndex].get())
                        .thenAcceptBoth(listener.textures[textureIndex], AddObjectsMaterialAccept(this, submeshIndex))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        val transformableNode: TransformableNode = TransformableNode(listener.activity.arFragment!!.transformationSystem)
        transformableNode.renderable = listener.models[0]!!.modelRenderable
        transformableNode.setParent(listener.anchorNode)
        // The user can pinch the node from a tenth of its size up to ten times its size.
        transformableNode.scaleController.minScale = 0.1f
        transformableNode.scaleController.maxScale = 10f
        val selectionVisualizer: FootprintSelectionVisualizer = FootprintSelectionVisualizer()
        selectionVisualizer.footprintRenderable = listener.activity.selectedObjectRenderable
        if (listener.models[0]!!.modelRenderable.animationDataCount > 0) {
            // 1 % count picks the second animation when there are at least two and the only one
            // when there is exactly one.
            val animationData = listener.models[0]!!.modelRenderable.getAnimationData(1 % listener.models[0]!!.modelRenderable.animationDataCount)
            val animator = ModelAnimator(animationData, listener.models[0]!!.modelRenderable)
            animator.start()
            animator.repeatCount = ValueAnimator.INFINITE
            listener.models[0]!!.modelAnimator = animator
        }
        listener.models[0]!!.transformableNode = transformableNode
        listener.models[0]!!.footprintSelectionVisualizer = selectionVisualizer
        listener.models[0]!!.anchorNode = listener.anchorNode
        listener.models[0]!!.worldPosition = transformableNode.worldPosition
        listener.models[0]!!.selectionVisualizer = listener.activity.setUpSelectionVisualizer(selectionVisualizer, transformableNode)
        // Both activity lists get one entry for this placement.
        listener.activity.placedObjectList.add(listener.models[0]!!)
        listener.activity.placedObjectDataList.add(listener.activity.videosData!!.objectids[listener.objectIndex])
        listener.activity.setObjectListeners()
        listener.activity.isCubeVisible = false
        listener.activity.isObjectPlaced = false
        listener.activity.isObjectSelected = false
    }

}
