/*
 * Once both the opaque material and its texture future finish, sets the material's texture
 * parameter and assigns the material to one submesh of the model in slot 0.
 */
package giyo.`in`.ar.ui.createNew

import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.Texture
import java.util.function.BiConsumer

class AddObjectsMaterialAccept(private val outer: AddObjectsModelAccept,
                               private val submeshIndex: Int) : BiConsumer<Material?, Texture?> {
    override fun accept(material: Material?, texture: Texture?) {
        material!!.setTexture("texture", texture)
        outer.listener.models[0]!!.modelRenderable.setMaterial(submeshIndex, material)
    }
}
