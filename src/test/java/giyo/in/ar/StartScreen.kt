package giyo.`in`.ar

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The README's start command, not a test: with -Dstart=true it runs the server stand-in, opens
 * MainActivity, prints the texts the first screen shows and saves it as target/start.png (drawn
 * with Robolectric's native graphics, -Drobolectric.graphicsMode=NATIVE). Skipped otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class StartScreen {

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    @Test
    fun start() {
        assumeTrue(System.getProperty("start") == "true")
        TestServer.start()
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val pager = activity.findViewById<ViewPager2>(R.id.videoViewPager)
            waitUntil { (pager.adapter?.itemCount ?: 0) > 0 }
            // a moment for the pictures to arrive
            val shown = System.currentTimeMillis() + 2000
            waitUntil { System.currentTimeMillis() > shown }

            val screen = activity.window.decorView
            println("The first screen shows:")
            printTexts(screen)
            val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
            screen.draw(Canvas(bitmap))
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: " + File("target/start.png").absolutePath)
        } finally {
            TestServer.stop()
        }
    }
}
