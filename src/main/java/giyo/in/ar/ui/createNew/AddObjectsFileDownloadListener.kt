/*
 * Handles the end of the model file download for one object of the video being rebuilt. With
 * textures, it starts one Glide bitmap request per texture, and each request gets an
 * AddObjectsTextureListener that shares the textures list and knows its own slot. With none, it
 * builds a ModelRenderable straight from the file under activity.path and passes the outcome to
 * AddObjectsModelAccept or AddObjectsModelError. On success or error, it removes the
 * FileUploadNotification named by the object's id.
 */
package giyo.`in`.ar.ui.createNew

import android.net.Uri
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.DownloadListener
import com.bumptech.glide.Glide
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.Texture
import giyo.`in`.ar.model.PlacedObjectModel
import giyo.`in`.ar.model.TextureModel
import giyo.`in`.ar.utils.FileUploadNotification
import java.io.File
import java.util.ArrayList
import java.util.concurrent.CompletableFuture

/**
 * index picks the object's entry in activity.videosData's objectids, and that entry's id names the
 * notification to remove.
 */
class AddObjectsFileDownloadListener(private val activity: CreateNewActivity,
                                 private val textureList: ArrayList<Any>,
                                 private val objectName: String,
                                 private val renderables: Array<ModelRenderable?>,
                                 private val models: Array<PlacedObjectModel?>,
                                 private val index: Int,
                                 private val anchorNode: AnchorNode) : DownloadListener {
    override fun onDownloadComplete() {
        if (textureList.size > 0) {
            // Holds one empty future per texture, in list order: three textures give futures at
            // slots 0, 1 and 2.
            val textures: ArrayList<CompletableFuture<Texture>> = ArrayList(textureList.map { CompletableFuture<Texture>() })
            for (i in textureList.indices) {
                // Each request carries its list position i, the slot its texture fills in textures.
                Glide.with(activity.applicationContext)
                    .asBitmap()
                    .load((textureList[i] as TextureModel).textureurl)
                    .listener(AddObjectsTextureListener(activity, textures, i, textureList, File(activity.path + objectName), renderables, models, index, anchorNode))
                    .submit()
            }
        } else {
            // Only this branch hides the loader on success.
            activity.hideLoader()
            // No textures to load: place the model as it is
            val modelListener = AddObjectsTextureListener(activity, ArrayList(), 0, textureList, File(activity.path + objectName), renderables, models, index, anchorNode)
            ModelRenderable.builder()
                .setSource(activity.mContext, Uri.fromFile(File(activity.path + objectName)))
                .build()
                .thenAccept(AddObjectsModelAccept(modelListener))
                .exceptionally(AddObjectsModelError(modelListener))
        }
        // Both branches only start asynchronous work, so the notification is removed before
        // textures or the model have loaded.
        val fileNotificationId: Int = activity.videosData!!.objectids[index]!!.id.toInt()
        FileUploadNotification.deleteNotification(fileNotificationId)
    }

    /**
     * A failed download places nothing.
     */
    override fun onError(anError: ANError) {
        activity.hideLoader()
        val fileNotificationId: Int = activity.videosData!!.objectids[index]!!.id.toInt()
        FileUploadNotification.deleteNotification(fileNotificationId)
    }

}
