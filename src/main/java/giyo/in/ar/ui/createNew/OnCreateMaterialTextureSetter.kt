/*
 * Binds a finished texture to the material's texture parameter; unlike AddObjectsMaterialAccept,
 * it assigns the material to no submesh.
 */
package giyo.`in`.ar.ui.createNew

import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.Texture
import java.util.function.BiConsumer

object OnCreateMaterialTextureSetter : BiConsumer<Material?, Texture?> {
    override fun accept(material: Material?, texture: Texture?) {
        material!!.setTexture("texture", texture)
    }
}
