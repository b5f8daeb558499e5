package giyo.`in`.ar.ui.createNew

import android.graphics.Bitmap
import android.net.Uri
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.Texture
import giyo.`in`.ar.model.PlacedObjectModel
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CompletableFuture

/**
 * Glide listener for one texture. The request that completes the last texture also builds the
 * model and passes it to AddObjectsModelAccept.
 */
class AddObjectsTextureListener(val activity: CreateNewActivity,
                                val textures: ArrayList<CompletableFuture<Texture>>,
                                private val index: Int,
                                val textureList: ArrayList<Any>,
                                private val file: File,
                                val renderables: Array<ModelRenderable?>,
                                val models: Array<PlacedObjectModel?>,
                                val objectIndex: Int,
                                val anchorNode: AnchorNode) : RequestListener<Bitmap> {
    /**
     * Returning false leaves failure handling to Glide's own target. The slot holds the failure,
     * so the model is still built once the other loads end, without this texture
     * (AddObjectsModelAccept skips it).
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        val allLoaded = synchronized(textures) {
            textures[index].completeExceptionally(e ?: GlideException("Texture failed to load"))
            textures.all { it.isDone }
        }
        if (allLoaded) buildModel()
        return false
    }

    override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Minification uses linear filtering with mipmaps, and magnification uses linear
        // filtering. The texture fills the slot of its list position, so textures[i] is the
        // texture of textureList[i] whatever order the loads finish in.
        val allLoaded = synchronized(textures) {
            textures[index].complete(
            Texture.builder()
                .setSource(resource)
                .setSampler(Texture.Sampler.builder().setMagFilter(Texture.Sampler.MagFilter.LINEAR).setMinFilter(Texture.Sampler.MinFilter.LINEAR_MIPMAP_LINEAR).build())
                .build().get()
            )
            textures.all { it.isDone }
        }
        // The loads finish on Glide's threads: the one that fills the last empty slot starts
        // the model build (onLoadFailed does the same for a failed texture).
        if (allLoaded) buildModel()
        // Returning true tells Glide the bitmap was handled here, so its target is not given it.
        return true
    }

    /** Builds the model from its file once every texture slot is done; AddObjectsModelAccept places it. */
    private fun buildModel() {
        activity.hideLoader()
        ModelRenderable.builder()
            .setSource(activity.mContext, Uri.fromFile(file))
            .build()
            .thenAccept(AddObjectsModelAccept(this))
            .exceptionally(AddObjectsModelError(this))
    }

}
