package giyo.`in`.ar.ui.createNew

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.google.ar.sceneform.assets.RenderableSource
import com.google.ar.sceneform.math.Vector3
import com.google.ar.sceneform.rendering.Material
import com.google.ar.sceneform.rendering.MaterialFactory
import com.google.ar.sceneform.rendering.ModelRenderable
import com.google.ar.sceneform.rendering.Texture
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.databinding.ActivityCreateNewBinding
import giyo.`in`.ar.model.PlacedObjectModel
import giyo.`in`.ar.utils.AsyncTaskListener
import giyo.`in`.ar.utils.FontProvider
import giyo.`in`.ar.utils.Utils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.CompletableFuture
import java.util.function.BiConsumer
import java.util.function.Function

/**
 * This activity loads 3D models and acts as the click, async-task, colour-item and font-item
 * listener.
 */
class CreateNewActivity : BaseActivity(), View.OnClickListener, AsyncTaskListener, ColorsAdapter.ItemClickListener, FontAdapter.ItemClickListener {
    private lateinit var binding:ActivityCreateNewBinding

    /**
     * This holds the latest renderable loaded by set3DObject and is replaced on every successful
     * load.
     */
    private var modelRenderable: ModelRenderable? = null
    private var placedObjectModel: PlacedObjectModel? = null
    var isCubeVisible: Boolean = false
    var isObjectPlaced: Boolean = false
    private var fontProvider: FontProvider? = null
    var placedObjectList: ArrayList<PlacedObjectModel> = ArrayList()
    var isObjectSelected = false
    private val colorsList = arrayListOf<Int>()


    /**
     * This drops the final character, so "abc" becomes "ab". An empty string gives end index -1,
     * and substring throws.
     */
    private fun removeLastChar(str: String): String {
        return str.substring(0, str.length - 1)
    }

    /**
     * Both listeners are detached from every placed object's node, and the list itself is left
     * unchanged.
     */
    private fun removeObjectListeners() {
        if (!placedObjectList.isEmpty()) {
            for (i in placedObjectList.indices) {
                placedObjectList[i].transformableNode.removeLifecycleListener(placedObjectList[i].lifecycleListener)
                placedObjectList[i].transformableNode.removeTransformChangedListener(placedObjectList[i].transformChangedListener)
            }
        }
    }

    @Throws(IOException::class)
    private fun saveBitmapToDisk(bitmap: Bitmap, filename: String) {
        val file: File = File(filename)
        // A filename with no directory part has no parentFile, and this check then throws.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        try {
            FileOutputStream(filename).use { out ->
                ByteArrayOutputStream().use { baos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                    baos.writeTo(out)
                    out.flush()
                    out.close()
                }
            }
        } catch (e: IOException) {
            // Any write failure is rethrown with this message and the original exception as its
            // cause. A partly written file may remain.
            throw IOException("Failed to save bitmap to disk", e)
        }
    }

    /**
     * This is the centre of the content view in pixels, with z set to 0. A 1080x1920 view gives
     * (540, 960, 0); before layout it gives (0, 0, 0).
     */
    private fun screenCenter(): Vector3 {
        val vw: View = findViewById(android.R.id.content)
        return Vector3(vw.getWidth() / 2f, vw.getHeight() / 2f, 0f)
    }

    private fun set3DObject(uri: Uri, objectId: String) {
        // A uri with a null path makes File throw here.
        val ext: String = File(uri.path).name
        val pos = ext.lastIndexOf(".")
        // The extension keeps its dot and its case, so "chair.glb" gives ".glb" and "chair.GLB"
        // goes to the last branch. A name with no dot makes pos -1, and substring then throws.
        val ext2 = ext.substring(pos)
        Utils.print("vvvDialogAR", "ext: $uri, $ext2")
        val completableFuture: CompletableFuture<Void>
        // The loader is hidden here, again when the model arrives, and again after the branch,
        // while the build runs asynchronously.
        hideLoader()
        if (ext2 == ".glb") {
            Utils.print("vvvDialogAR", "setObj GLB: $uri, $objectId")
            // The model is scaled by 0.2 and recentred on its centre. The uri doubles as the
            // registry id.
            completableFuture = ModelRenderable.builder()
                .setSource(
                    this, RenderableSource
                        .builder()
                        .setSource(this, uri, RenderableSource.SourceType.GLB)
                        .setScale(0.2f)
                        .setRecenterMode(RenderableSource.RecenterMode.CENTER)
                        .build()
                )
                .setRegistryId(uri)   //GLB
                .build()
                .thenAccept { renderable ->
                    hideLoader()
                    modelRenderable = renderable
                    // Each successful load replaces placedObjectModel, so this field no longer
                    // refers to the earlier instance.
                    placedObjectModel = PlacedObjectModel()
                    placedObjectModel!!.modelRenderable = renderable
                    placedObjectModel!!.objectId = objectId
                    if (textureList.size > 0) {
                        for (j in textureList.indices) {
                            var flag = false
                            // texture index to apply, and the submesh that receives it
                            var subItem = -1
                            var submeshIndex = -1
                            // With several submeshes, texture j goes to the first submesh whose
                            // name equals its texName. A texture whose name matches no submesh is
                            // skipped.
                            if (placedObjectModel!!.modelRenderable.submeshCount > 1) {
                                var i = 0
                                while (i < placedObjectModel!!.modelRenderable.submeshCount) {
                                    if (textureList[j].texName.equals(placedObjectModel!!.modelRenderable.getSubmeshName(i))) {
                                        subItem = j
                                        submeshIndex = i
                                        flag = true
                                        break
                                    }
                                    i++
                                }
                                if (!flag) {
                                    subItem = -1
                                }
                            } else if (placedObjectModel!!.modelRenderable.submeshCount == 1) {
                                // A single submesh always takes texture 0, once for every entry in
                                // textureList, whatever the names are.
                                subItem = 0
                                submeshIndex = 0
                            } else {
                                // A model with no submeshes gets no texture.
                                subItem = -1
                            }
                            if (subItem != -1) {
                                try {
                                    // This holds the submesh index, not the texture index; subItem
                                    // picks the texture future.
                                    val finalSubItem = submeshIndex
                                    // get() waits inside this callback for texture future subItem.
                                    // A failed future throws here and is caught below, so the
                                    // remaining textures are still tried.
                                    MaterialFactory.makeOpaqueWithTexture(
                                        this,
                                        this@CreateNewActivity.textureCompletableList.get(subItem).get()
                                    )
                                        .thenAcceptBoth(
                                            this@CreateNewActivity.textureCompletableList.get(subItem),
                                            object : BiConsumer<Material?, Texture?> {
                                                // This runs once both the material and the same
                                                // texture are ready. The texture is bound to the
                                                // "texture" parameter before the material is set on
                                                // the submesh.
                                                override fun accept(
                                                    material: Material?,
                                                    texture: Texture?
                                                ) {
                                                    material!!.setTexture("texture", texture)
                                                    placedObjectModel!!.modelRenderable.setMaterial(
                                                        finalSubItem,
                                                        material
                                                    )
                                                }
                                            })
                                } catch (e: Exception) {
                                    // A failure on one texture is only logged, and the model stays
                                    // loaded.
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // A newly loaded model starts unplaced and unselected, whatever state the
                    // previous one was in.
                    isCubeVisible = false
                    isObjectPlaced = false
                    isObjectSelected = false
                }
            // On load failure a long toast is shown in the centre. Returning null completes the
            // Void future normally.
            completableFuture.exceptionally(
                object : Function<Throwable, Void>{
                    override fun apply(throwable: Throwable): Void? {
                        val toast = Toast.makeText(
                            this@CreateNewActivity,
                            "Unable to load object",
                            Toast.LENGTH_LONG
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        return null
                    }
                })
        } else if (ext2 == ".gltf") {
            Utils.print("vvvDialogAR", "setObj GLTF: $uri, $objectId")
            // These are the same steps as the GLB branch, with the source read as glTF 2.0.
            completableFuture = ModelRenderable.builder()
                .setSource(
                    this, RenderableSource
                        .builder()
                        .setSource(this, uri, RenderableSource.SourceType.GLTF2)
                        .setScale(0.2f)
                        .setRecenterMode(RenderableSource.RecenterMode.CENTER)
                        .build()
                )
                .setRegistryId(uri)  ///GLTF
                .build()
                .thenAccept { renderable ->
                    hideLoader()
                    modelRenderable = renderable
                    placedObjectModel = PlacedObjectModel()
                    placedObjectModel!!.modelRenderable = renderable
                    placedObjectModel!!.objectId = objectId
                    if (textureList.size > 0) {
                        for (j in textureList.indices) {
                            var flag = false
                            // texture index to apply, and the submesh that receives it
                            var subItem = -1
                            var submeshIndex = -1
                            if (placedObjectModel!!.modelRenderable.submeshCount > 1) {
                                var i = 0
                                while (i < placedObjectModel!!.modelRenderable.submeshCount) {
                                    if (textureList[j].texName.equals(placedObjectModel!!.modelRenderable.getSubmeshName(i))) {
                                        subItem = j
                                        submeshIndex = i
                                        flag = true
                                        break
                                    }
                                    i++
                                }
                                if (!flag) {
                                    subItem = -1
                                }
                            } else if (placedObjectModel!!.modelRenderable.submeshCount == 1) {
                                subItem = 0
                                submeshIndex = 0
                            } else {
                                subItem = -1
                            }
                            if (subItem != -1) {
                                try {
                                    val finalSubItem = submeshIndex
                                    MaterialFactory.makeOpaqueWithTexture(
                                        this,
                                        this@CreateNewActivity.textureCompletableList.get(subItem).get()
                                    )
                                        .thenAcceptBoth(
                                            this@CreateNewActivity.textureCompletableList.get(subItem),
                                            object : BiConsumer<Material?, Texture?> {
                                                override fun accept(
                                                    material: Material?,
                                                    texture: Texture?
                                                ) {
                                                    material!!.setTexture("texture", texture)
                                                    placedObjectModel!!.modelRenderable.setMaterial(
                                                        finalSubItem,
                                                        material
                                                    )
                                                }
                                            })
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    isCubeVisible = false
                    isObjectPlaced = false
                    isObjectSelected = false
                }
            completableFuture.exceptionally(
                object: Function<Throwable, Void>{
                    override fun apply(throwable: Throwable): Void? {
                        val toast = Toast.makeText(
                            this@CreateNewActivity,
                            "Unable to load object",
                            Toast.LENGTH_LONG
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        return null
                    }

                }
            )
        } else {
            Utils.print("vvvDialogAR", "setObj else: $uri, $objectId")
            // Other extensions load straight from the uri, with no scale, no recentring and no
            // registry id.
            completableFuture = ModelRenderable.builder()
                .setSource(this, uri)
                .build()
                .thenAccept { renderable ->
                    hideLoader()
                    modelRenderable = renderable
                    placedObjectModel = PlacedObjectModel()
                    placedObjectModel!!.modelRenderable = renderable
                    placedObjectModel!!.objectId = objectId
                    if (textureList.size > 0) {
                        for (j in textureList.indices) {
                            var flag = false
                            // texture index to apply, and the submesh that receives it
                            var subItem = -1
                            var submeshIndex = -1
                            if (placedObjectModel!!.modelRenderable.submeshCount > 1) {
                                var i = 0
                                while (i < placedObjectModel!!.modelRenderable.submeshCount) {
                                    if (textureList[j].texName.equals(placedObjectModel!!.modelRenderable.getSubmeshName(i))) {
                                        subItem = j
                                        submeshIndex = i
                                        flag = true
                                        break
                                    }
                                    i++
                                }
                                if (!flag) {
                                    subItem = -1
                                }
                            } else if (placedObjectModel!!.modelRenderable.submeshCount == 1) {
                                subItem = 0
                                submeshIndex = 0
                            } else {
                                subItem = -1
                            }
                            if (subItem != -1) {
                                try {
                                    val finalSubItem = submeshIndex
                                    MaterialFactory.makeOpaqueWithTexture(
                                        this,
                                        this@CreateNewActivity.textureCompletableList.get(subItem).get()
                                    )
                                        .thenAcceptBoth(
                                            this@CreateNewActivity.textureCompletableList.get(subItem),
                                            object : BiConsumer<Material?, Texture?> {
                                                override fun accept(
                                                    material: Material?,
                                                    texture: Texture?
                                                ) {
                                                    material!!.setTexture("texture", texture)
                                                    placedObjectModel!!.modelRenderable.setMaterial(
                                                        finalSubItem,
                                                        material
                                                    )
                                                }
                                            })
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    isCubeVisible = false
                    isObjectPlaced = false
                    isObjectSelected = false
                }
            completableFuture.exceptionally(
                object: Function<Throwable, Void>{
                    override fun apply(throwable: Throwable): Void? {
                        val toast = Toast.makeText(
                            this@CreateNewActivity,
                            "Unable to load object",
                            Toast.LENGTH_LONG
                        )
                        toast.setGravity(Gravity.CENTER, 0, 0)
                        toast.show()
                        return null
                    }
                })
        }
        hideLoader()
    }

    private fun setColorListData() {
        val adapter = ColorsAdapter(this, colorsList)
        // The RecyclerView's own size does not depend on how many colours the adapter holds.
        binding.rvColors.setHasFixedSize(true)
        binding.rvColors.adapter = adapter
    }

    private fun setFontListData() {
        // fontProvider must be set before this runs, or the !! throws.
        val keys = fontProvider!!.getFontNames()
        Log.d("KELDOR", "FONT_SIZE --> " + keys.size)
        Log.d("KELDOR", "FONT_Provider_SIZE --> " + fontProvider)
        val itemFontAdapter = FontAdapter(this, keys, fontProvider)
        binding.rvFont.setAdapter(itemFontAdapter)
    }
}
