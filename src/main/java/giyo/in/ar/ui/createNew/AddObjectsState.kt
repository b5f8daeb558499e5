package giyo.`in`.ar.ui.createNew

import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.rendering.ModelRenderable
import giyo.`in`.ar.model.PlacedObjectModel
import java.util.ArrayList

/**
 * What the listeners of one rebuilt object share: the activity, the object's textures, its model
 * file under activity.path, its slots, its position in the video's objectids and its anchor.
 */
class AddObjectsState(val activity: CreateNewActivity,
                      val textureModels: ArrayList<Any>,
                      val fileName: String,
                      val renderables: Array<ModelRenderable?>,
                      val placedObjects: Array<PlacedObjectModel?>,
                      val index: Int,
                      val anchorNode: AnchorNode)
