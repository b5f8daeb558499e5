/*
 * Turns each downloaded texture bitmap into a Sceneform texture and, once every texture of an
 * object is in, loads the object's model file, puts each texture on its matching submesh and
 * places the object in the AR scene. One listener runs per texture, and all of them share one list
 * of futures and one AddObjectsState. Each listener fills only its own slot, and the callback that
 * finds the list complete does the build. The state supplies the model path, the slots
 * renderables[0] and placedObjects[0], the anchor, and the activity whose lists and flags are
 * updated at the end. A model that fails to load shows a centred toast instead.
 */
package giyo.`in`.ar.ui.createNew

import android.graphics.Bitmap
import android.net.Uri
import android.view.Gravity
import android.widget.Toast
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.ar.sceneform.animation.ModelAnimator
import com.google.ar.sceneform.rendering.AnimationData
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.Texture
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer
import com.google.ar.sceneform.ux.TransformableNode
import giyo.`in`.ar.model.PlacedObjectModel
import giyo.`in`.ar.model.TextureModel
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CompletableFuture
import java.util.function.BiConsumer
import java.util.function.Consumer

/**
 * Glide listener for one texture bitmap. index is its position in state.textureModels, and futures
 * is shared by all listeners of one object: one future per texture, filled at its index.
 */
public class AddObjectsDownloadListener(
    private val state: AddObjectsState,
    private val futures: ArrayList<CompletableFuture<Texture>>,
    private val index: Int
) : RequestListener<Bitmap> {

    /**
     * Returning false lets Glide pass the failure on to the target as usual. The texture's slot
     * is never filled, so the model is never built if a texture fails.
     */
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>,
        isFirstResource: Boolean
    ): Boolean {
        return false
    }

    override fun onResourceReady(
        resource: Bitmap,
        model: Any,
        target: Target<Bitmap>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // Builds the texture from the bitmap with linear magnification and mipmapped linear
        // minification.
        val texture: CompletableFuture<Texture> =
            Texture.builder()
                .setSource(resource)
                .setSampler(
                    Texture.Sampler.builder()
                        .setMagFilter(Texture.Sampler.MagFilter.LINEAR)
                        .setMinFilter(Texture.Sampler.MinFilter.LINEAR_MIPMAP_LINEAR)
                        .build()
                )
                .build()
        // The texture fills the slot of its list position, so futures[i] is the texture of
        // textureModels[i] whatever order the callbacks arrive in.
        val allLoaded = synchronized(futures) {
            // get() blocks this callback until the texture is built, so the slot holds a finished
            // texture, never a pending one. Completing the slot and checking the list under one
            // lock means a callback sees allLoaded true only after every slot is filled.
            futures[index].complete(texture.get())
            futures.all { it.isDone }
        }

        // The model is built once every texture has been loaded
        if (allLoaded) {
            // The loader is hidden as soon as the textures are in, before the model file itself is
            // read.
            state.activity.hideLoader()

            // Loads the model from the local file at path plus fileName, and the consumer below
            // runs once it is built.
            ModelRenderable.builder()
                .setSource(state.activity.mContext, Uri.fromFile(File(state.activity.path + state.fileName)))
                .build()
                .thenAccept(Consumer<ModelRenderable> { renderable ->
                    state.renderables[0] = renderable
                    // Slot 0 gets a new PlacedObjectModel, so whatever it held before is no longer
                    // referenced from state.
                    state.placedObjects[0] = PlacedObjectModel()
                    state.placedObjects[0]!!.setModelRenderable(state.renderables[0])
                    // videosData and its entry at state.index must exist. If they don't, this
                    // throws inside the stage and the chain ends in the exceptionally toast below.
                    state.placedObjects[0]!!.setObjectId(state.activity.videosData!!.objectids[state.index].id)

                    // Each texture goes to the submesh of the same name; a single-submesh model takes the first texture
                    for (i in state.textureModels.indices) {
                        var submeshIndex = -1

                        // For several submeshes, textureIndex is i when a submesh's name equals this
                        // texture's name, else -1. With one submesh every texture maps to index 0
                        // on submesh 0. With none, all are skipped.
                        val textureIndex = if (state.placedObjects[0]!!.getModelRenderable().getSubmeshCount() > 1) {
                            var matchedIndex = -1
                            for (j in 0 until state.placedObjects[0]!!.getModelRenderable().getSubmeshCount()) {
                                // Example: textures [a, b] on submeshes [b, a]. For i = 0, name a
                                // matches j = 1, so textureIndex is 0 and submesh 1 gets
                                // futures[0]. For i = 1, submesh 0 gets futures[1]. A texture
                                // whose name matches no submesh leaves textureIndex at -1 and is
                                // skipped.
                                if ((state.textureModels[i] as TextureModel).texName
                                        .equals(state.placedObjects[0]!!.getModelRenderable().getSubmeshName(j))
                                ) {
                                    matchedIndex = i
                                    submeshIndex = j
                                    break
                                }
                            }
                            matchedIndex
                        } else if (state.placedObjects[0]!!.getModelRenderable().getSubmeshCount() == 1) {
                            submeshIndex = 0
                            0
                        } else {
                            -1
                        }

                        // Copied into a val so the later callback uses this iteration's submesh
                        // index.
                        val materialIndex = submeshIndex

                        if (textureIndex != -1) {
                            try {
                                // Every future is done by now, so get() returns at once. The same
                                // texture is set again on the material's texture parameter before
                                // the material is put on submesh materialIndex. The catch only
                                // covers this synchronous call, not failures inside the later
                                // callback.
                                MaterialFactory.makeOpaqueWithTexture(state.activity.mContext, futures[textureIndex].get())
                                    .thenAcceptBoth(
                                        futures[textureIndex],
                                        BiConsumer<Material, Texture> { material, texture ->
                                            material.setTexture("texture", texture)
                                            state.placedObjects[0]!!.getModelRenderable().setMaterial(materialIndex, material)
                                        })
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                    // The node hangs under the state's anchor, and its scale controller keeps it
                    // between 0.1x and 10x.
                    val transformableNode = TransformableNode(state.activity.arFragment!!.getTransformationSystem())
                    transformableNode.setRenderable(state.placedObjects[0]!!.getModelRenderable())
                    transformableNode.setParent(state.anchorNode)
                    transformableNode.getScaleController().setMinScale(0.1f)
                    transformableNode.getScaleController().setMaxScale(10.0f)
                    val selectionVisualizer = FootprintSelectionVisualizer()
                    // The footprint drawn under the selected object is the activity's
                    // selectedObjectRenderable.
                    selectionVisualizer.setFootprintRenderable(state.activity.selectedObjectRenderable)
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
                        // The animation loops without end, and this animator is stored on the
                        // placed object.
                        modelAnimator.repeatCount = ModelAnimator.INFINITE
                        state.placedObjects[0]!!.setModelAnimator(modelAnimator)
                    }
                    state.placedObjects[0]!!.setTransformableNode(transformableNode)
                    state.placedObjects[0]!!.setFootprintSelectionVisualizer(selectionVisualizer)
                    state.placedObjects[0]!!.setAnchorNode(state.anchorNode)
                    state.placedObjects[0]!!.setWorldPosition(transformableNode.getWorldPosition())
                    state.placedObjects[0]!!
                        .setSelectionVisualizer(
                            state.activity.setUpSelectionVisualizer(
                                selectionVisualizer,
                                transformableNode
                            )
                        )
                    val placedObject = state.placedObjects[0]
                    if (placedObject != null) {
                        // The object joins the activity's placed list, and the activity's current
                        // objectModel, which must be non-null, joins its data list.
                        state.activity.placedObjectList.add(placedObject)
                    }
                    state.activity.placedObjectDataList.add(state.activity.objectModel!!)
                    state.activity.setObjectListeners()
                    // Once listeners are set, all three placement flags are reset to false.
                    state.activity.isCubeVisible = false
                    state.activity.isObjectPlaced = false
                    state.activity.isObjectSelected = false

                })
                .exceptionally {
                    // Because this handler is attached after thenAccept, it runs if either the
                    // model build or any step of the consumer fails. Returning null lets the chain
                    // complete normally.
                    val toast = Toast.makeText(
                        state.activity.mContext,
                        "Unable to load object",
                        Toast.LENGTH_LONG
                    )
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                    return@exceptionally null
                }
        }
        // Returning true tells Glide the bitmap was handled here, so the target is not given it.
        return true
    }
}
