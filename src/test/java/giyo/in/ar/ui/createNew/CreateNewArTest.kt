/*
 * Exercises the AR features of CreateNewActivity under Robolectric against TestServer. These are:
 * placing a catalogue object; selecting, copying, floating and deleting placed objects; rebuilding
 * the objects of a video the screen opens with; the text cube and text cards; and the toolbar
 * tools. Each test opens the screen through open, which keeps both the controller and the
 * activity, so a test can tear the screen down and reopen it from a restart intent. Waits go
 * through framesUntil, which advances the main looper by one AR frame per check, because
 * downloads, placement and rendering complete on later frames. What is in the scene is read from
 * placedObjectList and placedObjectDataList on the activity.
 */
package giyo.`in`.ar.ui.createNew

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.os.Environment
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.ar.core.TrackingState
import com.google.ar.sceneform.AnchorNode
import com.google.ar.sceneform.ArSceneView
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.rendering.Texture
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.gson.Gson
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.model.PlacedObjectModel
import giyo.`in`.ar.model.VideosData
import giyo.`in`.ar.utils.FontProvider
import giyo.`in`.ar.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.URL
import java.time.Duration

/** The AR jobs of the create screen, driven as a user drives them. */
@RunWith(RobolectricTestRunner::class)
class CreateNewArTest {
    /**
     * Kept so a test can pause, stop and destroy the screen before opening the restarted one.
     */
    private lateinit var screen: ActivityController<CreateNewActivity>
    /**
     * Replaced on every open, so the helpers always act on the latest screen.
     */
    private lateinit var activity: CreateNewActivity

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    /**
     * The default intent carries no video, so the screen starts on an empty world.
     */
    private fun open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), CreateNewActivity::class.java)) {
        screen = Robolectric.buildActivity(CreateNewActivity::class.java, intent).setup()
        activity = screen.get()
    }

    /** Lets the AR view run its frames (one every 33 ms) until condition holds. */
    private fun framesUntil(condition: () -> Boolean) =
        waitUntil { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ArSceneView.FRAME_MILLIS)); condition() }

    private fun click(id: Int) = activity.findViewById<View>(id).performClick()

    private fun visibility(id: Int) = activity.findViewById<View>(id).visibility

    /** A finger down and up at the centre of the AR view. */
    private fun tapCentre() {
        val view = activity.arFragment.arSceneView
        val time = SystemClock.uptimeMillis()
        // Both events share one down time and the up follows 50 ms later at the same point, a
        // short tap at the centre that the tests use to select what is in view.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
    }

    /** Picks the first object of the first category (the fox) and waits until it stands on the floor. */
    private fun placeFox(): PlacedObjectModel {
        // layoutAr opens a dialog whose object list fills only after the categories load, so the
        // first row is clicked only once one exists.
        click(R.id.layoutAr)
        // A lambda, because the dialog may not exist yet; each call re-reads the latest one.
        val objects = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvObjects) }
        framesUntil { (objects()?.childCount ?: 0) > 0 }
        objects()!!.getChildAt(0).performClick()
        // Placement waits on the model download and the frames that follow, so frames are run
        // until the first entry appears.
        framesUntil { activity.placedObjectList.isNotEmpty() }
        return activity.placedObjectList[0]
    }

    @Test
    fun aPickedObjectIsDownloadedPlacedOnTheFloorAndSelected() {
        open()
        val fox = placeFox()

        // The category list fetched for the dialog is cached in preferences, and TestServer serves
        // two categories.
        assertEquals(2, MySharedPref.getCategoryList(activity, SharePrefConstant.CATEGORIES_DATA).size)
        assertEquals("1", fox.objectId)
        assertEquals(listOf("1"), activity.placedObjectDataList.map { it.id })
        // -1 is the floor height every placed node is expected at in these tests, within 0.01.
        assertEquals(-1f, fox.transformableNode.worldPosition.y, 0.01f)
        // each part of the model wears the texture named after it (the host's image reader keeps
        // the name of the file it read in the bitmap's description)
        val model = fox.modelRenderable
        for (i in 0 until model.submeshCount) {
            // first throws if a submesh has no texture of the same name, so the loop also proves
            // every part is named in the object's texture list.
            val texture = activity.placedObjectDataList[0].textures.first { it.texName == model.getSubmeshName(i) }
            val bitmap = (model.getMaterial(i).getParameter("texture") as Texture).bitmap
            // Only the file name of the texture URL is compared, under a folder named after object
            // id 1.
            assertTrue(shadowOf(bitmap).description.endsWith("/1/" + texture.textureurl.substringAfterLast('/')))
        }

        tapCentre()
        // Selecting an object shows the object actions and hides the header and footer, checked
        // next.
        framesUntil { visibility(R.id.llObjectActions) == View.VISIBLE }
        assertTrue(fox.transformableNode.isSelected)
        assertEquals(View.GONE, visibility(R.id.llHeader))
        assertEquals(View.GONE, visibility(R.id.footer))
    }

    @Test
    fun placedObjectsAreSelectedInTurnFloatedCopiedAndDeleted() {
        open()
        val fox = placeFox().transformableNode
        tapCentre()
        framesUntil { visibility(R.id.llObjectActions) == View.VISIBLE }

        // Copy adds a second entry with the same object id and selects the new node, while the
        // original stays in place.
        click(R.id.ivCopy)
        val copy = activity.placedObjectList[1].transformableNode
        assertTrue(copy.isSelected)
        assertEquals(listOf("1", "1"), activity.placedObjectList.map { it.objectId })
        // Previous and Next show only while more than one object is placed; with one left they are
        // gone, as checked further down.
        framesUntil { visibility(R.id.llPrevNext) == View.VISIBLE }
        // Previous moves the selection to index 0, and Next moves it back to index 1.
        click(R.id.tvPrevious)
        assertTrue(fox.isSelected)
        click(R.id.tvNext)
        assertTrue(copy.isSelected)

        // Float toggles the selected node: the first click raises it by 0.5 to -0.5, the second
        // lowers it back to -1.
        click(R.id.ivFloat)
        assertEquals(-0.5f, copy.worldPosition.y, 0.01f)
        // The list entry's own position stays at -1 while its node floats, so only the node moves.
        assertEquals(-1f, activity.placedObjectList[1].worldPosition.y, 0.01f)
        click(R.id.ivFloat)
        assertEquals(-1f, copy.worldPosition.y, 0.01f)

        // Delete removes the selected copy from the list and detaches its node from the scene; the
        // data list still holds id 1 once, for the remaining fox.
        click(R.id.ivDelete)
        assertEquals(listOf(fox), activity.placedObjectList.map { it.transformableNode })
        assertEquals(null, copy.parent)
        assertEquals(listOf("1"), activity.placedObjectDataList.map { it.id })
        // Once nothing is selected, the footer and header come back and the actions hide.
        framesUntil { visibility(R.id.footer) == View.VISIBLE }
        assertEquals(View.VISIBLE, visibility(R.id.llHeader))
        assertEquals(View.GONE, visibility(R.id.llObjectActions))

        tapCentre()
        framesUntil { visibility(R.id.llObjectActions) == View.VISIBLE }
        assertEquals(View.GONE, visibility(R.id.llPrevNext))
        // Close clears the selection, after which the header and footer return and Close itself
        // hides.
        click(R.id.ivClose)
        assertEquals(null, activity.arFragment.transformationSystem.selectedNode)
        framesUntil { visibility(R.id.llHeader) == View.VISIBLE && visibility(R.id.footer) == View.VISIBLE }
        assertEquals(View.GONE, visibility(R.id.ivClose))
    }

    /** A feed video with two objects of two textures each. */
    private fun videoOfTwoObjects(): VideosData {
        val feed = JSONObject(URL(TestServer.URL + "api/publicVideoList?devicetype=android&length=10&page=1&videosof=foryou").readText())
        val videos = Gson().fromJson(feed.getJSONObject("data").getJSONArray("data").toString(), Array<VideosData>::class.java)
        // first throws if the feed has no video with two objects of two textures each.
        return videos.first { it.objectids.size == 2 && it.objectids.all { o -> o.textures.size == 2 } }
    }

    /**
     * Native graphics mode gives bitmaps real pixels, so a decoded texture's pixels can be
     * compared with what the model wears.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theObjectsOfTheVideoItOpensWithAreRebuilt() {
        val video = videoOfTwoObjects()
        open(Intent(RuntimeEnvironment.getApplication(), CreateNewActivity::class.java).putExtra("videosData", video))

        // The screen rebuilds the video's objects from the intent by itself, so the test only runs
        // frames until both are placed.
        framesUntil { activity.placedObjectList.size == 2 }
        val ids = video.objectids.map { it.id }
        // Ids are compared as sets, so the test does not depend on the order in which the objects
        // are rebuilt.
        assertEquals(ids.toSet(), activity.placedObjectList.map { it.objectId }.toSet())
        assertEquals(ids.toSet(), activity.placedObjectDataList.map { it.id }.toSet())
        for (placed in activity.placedObjectList) {
            assertEquals(-1f, placed.transformableNode.worldPosition.y, 0.01f)
            // each part wears the texture named after it
            val model = placed.modelRenderable
            for (i in 0 until model.submeshCount) {
                val texture = video.objectids.first { it.id == placed.objectId }.textures.first { it.texName == model.getSubmeshName(i) }
                // The expected image is decoded straight from the texture URL, and only the
                // top-left pixel is compared.
                val expected = URL(texture.textureurl).openStream().use { BitmapFactory.decodeStream(it) }
                val worn = (model.getMaterial(i).getParameter("texture") as Texture).bitmap
                assertEquals(expected.getPixel(0, 0), worn.getPixel(0, 0))
            }
        }

        // reset world restarts the screen on an empty world, where idle frames add nothing
        click(R.id.llReset)
        // Confirming reset starts a new CreateNewActivity, whose intent is taken next.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        val restart = shadowOf(activity).nextStartedActivity
        // The old screen is torn down before the restarted one is opened from the captured intent.
        screen.pause().stop().destroy()
        open(restart)
        var frames = 0
        // The child count is sampled after 30 frames, and 30 more frames must leave it unchanged.
        framesUntil { ++frames == 30 }
        val nodes = activity.arFragment.arSceneView.scene.children.size
        framesUntil { ++frames == 60 }
        assertEquals(nodes, activity.arFragment.arSceneView.scene.children.size)
        // The restart intent carries no video, so nothing is rebuilt.
        assertEquals(null, activity.videosData)
        assertTrue(activity.placedObjectList.isEmpty())
    }

    @Test
    fun anObjectWhoseLastTextureIsMissingIsStillRebuilt() {
        val video = videoOfTwoObjects()
        // Points the first object's last texture at a file TestServer does not serve.
        video.objectids[0].textures.last().textureurl = TestServer.URL + "media/missing.png"
        open(Intent(RuntimeEnvironment.getApplication(), CreateNewActivity::class.java).putExtra("videosData", video))

        // Both objects must still be placed, including the one missing a texture.
        framesUntil { activity.placedObjectList.size == 2 }
        assertEquals(video.objectids.map { it.id }.toSet(), activity.placedObjectList.map { it.objectId }.toSet())
    }

    @Test
    fun theCubeKeepsOneAnchorAndComesBackWhenShownAgain() {
        open()
        // The cube node and its anchor are private fields, read by reflection on each call since
        // the activity replaces them over time.
        val cube = { ReflectionHelpers.getField<Node?>(activity, "rotatingNode") }
        val cubeAnchor = { ReflectionHelpers.getField<AnchorNode>(activity, "anchorNode").anchor }
        // closing the text panel shows the cube ahead of the camera
        click(R.id.layoutText)
        click(R.id.llCloseText)
        framesUntil { cube()?.parent != null }
        val first = cubeAnchor()
        // The first anchor is replaced later; the old one must be stopped and the new one
        // tracking, so only one anchor stays live.
        framesUntil { cubeAnchor() !== first }
        assertEquals(TrackingState.STOPPED, first.trackingState)
        assertEquals(TrackingState.TRACKING, cubeAnchor().trackingState)

        // Done hides it, closing the panel again shows it again
        click(R.id.layoutText)
        click(R.id.llDone)
        // Done detaches the cube from the scene, and closing the panel again reattaches it.
        framesUntil { cube()!!.parent == null }
        click(R.id.layoutText)
        click(R.id.llCloseText)
        framesUntil { cube()!!.parent != null }
    }

    @Test
    fun aTextCardIsPlacedWithTheChosenFontAndColour() {
        open()
        // A text card is a ViewRenderable whose view is a TextView, read from the node at the
        // given index.
        val card = { index: Int -> (activity.placedObjectList[index].transformableNode.renderable as ViewRenderable).view as TextView }
        val list = { id: Int -> activity.findViewById<RecyclerView>(id) }

        // no font or colour chosen: the default font in white
        click(R.id.layoutText)
        activity.findViewById<EditText>(R.id.edt_text).setText("Hello")
        click(R.id.llDone)
        // The card renders asynchronously, so frames run until its node exists.
        framesUntil { activity.placedObjectList.firstOrNull()?.transformableNode != null }
        assertEquals("Hello", card(0).text.toString())
        assertEquals(activity.getColor(R.color.white), card(0).currentTextColor)
        // The card stands at the same floor height as objects.
        assertEquals(-1f, activity.placedObjectList[0].transformableNode.worldPosition.y, 0.01f)

        click(R.id.layoutText)
        // Reopening the panel shows the text editor again for the second card.
        assertEquals(View.VISIBLE, visibility(R.id.rlAddText))
        activity.findViewById<EditText>(R.id.edt_text).setText("World")
        click(R.id.llFont)
        // The font list is complete once it has one row for each font FontProvider names.
        framesUntil { list(R.id.rvFont).childCount == FontProvider(activity.resources).fontNames.size }
        // The picked font and colour rows are kept so their typeface and colour can be compared
        // with the card's.
        val font = list(R.id.rvFont).getChildAt(1)
        font.performClick()
        click(R.id.llColor)
        framesUntil { list(R.id.rvColors).childCount > 2 }
        val colour = list(R.id.rvColors).getChildAt(2)
        colour.performClick()
        click(R.id.llDone)
        // Done hides the editor at once, while the card itself is added on later frames.
        assertEquals(View.GONE, visibility(R.id.rlAddText))
        framesUntil { activity.placedObjectList.getOrNull(1)?.transformableNode != null }

        assertEquals("World", card(1).text.toString())
        // assertSame requires the card to use the very Typeface instance that the font row shows.
        assertSame(font.findViewById<TextView>(R.id.tvFont).typeface, card(1).typeface)
        assertEquals((colour.findViewById<View>(R.id.tvColor).background as ColorDrawable).color, card(1).currentTextColor)
        // The new card is left selected after placement.
        assertTrue(activity.placedObjectList[1].transformableNode.isSelected)
    }

    @Test
    fun theToolsWork() {
        open()
        click(R.id.fab)
        // The main fab shows its three sub-buttons, and a second click hides them again.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(R.id.fab1, R.id.fab2, R.id.fab3).map(::visibility))
        click(R.id.fab)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(R.id.fab1, R.id.fab2, R.id.fab3).map(::visibility))

        click(R.id.ivScreenshot)
        val pictures = File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Giyo")
        // The screenshot is written asynchronously into Pictures/Giyo under the app's external
        // files dir, so frames run until a non-empty file is there.
        framesUntil { pictures.listFiles()?.any { it.length() > 0 } == true }

        // a device with a flash
        shadowOf(activity.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        // The flashlight needs the device to report a flash feature and a camera with id "0"
        // before toggling works.
        shadowOf(activity.getSystemService(CameraManager::class.java))
            .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        click(R.id.onOffFlashlight)
        // The first click turns the torch on and the second turns it off.
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera!!.parameters.flashMode)
        click(R.id.onOffFlashlight)
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.camera!!.parameters.flashMode)

        click(R.id.rlSettings)
        // Settings opens the options panel, where Mic flips IS_MIC in preferences and its label.
        assertEquals(View.VISIBLE, visibility(R.id.rlOptions))
        click(R.id.llMic)
        // The default passed is true, so reading false proves the stored value changed.
        assertEquals(false, MySharedPref.getBoolean(activity, SharePrefConstant.IS_MIC, true))
        assertEquals(activity.getString(R.string.off), activity.findViewById<TextView>(R.id.tvMic).text)
        click(R.id.llMic)
        // Here the default is false, so reading true proves the second click stored true.
        assertEquals(true, MySharedPref.getBoolean(activity, SharePrefConstant.IS_MIC, false))

        click(R.id.llShare)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The share text must contain the app's package name.
        assertTrue(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains("giyo.in.ar"))

        click(R.id.llReset)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // Confirming reset finishes this screen and starts a new CreateNewActivity, which the next
        // assertion checks.
        assertTrue(activity.isFinishing)
        assertEquals(CreateNewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The finished screen is destroyed before open builds a fresh one.
        screen.pause().stop().destroy()

        open()
        // Back finishes the screen.
        click(R.id.ivBack)
        assertTrue(activity.isFinishing)
    }
}
