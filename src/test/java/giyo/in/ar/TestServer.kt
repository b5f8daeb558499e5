package giyo.`in`.ar

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

/**
 * Runs the server stand-in (stubs/server) on this machine for the tests, fresh from its seed data
 * for each test, and points the app's server.url setting at it.
 */
object TestServer {
    /** A free port, one for the whole run (the app reads server.url once), so that runs side by side do not meet. */
    val PORT = ServerSocket(0).use { it.localPort }
    val URL = "http://127.0.0.1:$PORT/"
    private val java = File(System.getProperty("java.home"), "bin/java").path
    private var process: Process? = null

    private val classes: File by lazy {
        val out = File("target/stub-server")
        val javac = ProcessBuilder(File(System.getProperty("java.home"), "bin/javac").path, "-d", out.path,
            "stubs/server/StubServer.java").inheritIO().start()
        check(javac.waitFor() == 0) { "the server stand-in does not compile" }
        out
    }

    fun start() {
        stop()
        System.setProperty("server.url", URL)
        val started = ProcessBuilder(java, "-cp", classes.path, "StubServer", "$PORT").redirectErrorStream(true).start()
        val output = started.inputStream.bufferedReader()
        while (true) {
            val line = output.readLine() ?: error("the server stand-in did not start")
            if (line.startsWith("stub server listening")) break
        }
        Thread { output.forEachLine { } }.apply { isDaemon = true }.start()
        process = started
    }

    fun stop() {
        process?.let {
            it.destroy()
            it.waitFor(5, TimeUnit.SECONDS)
        }
        process = null
    }
}

/**
 * Idles the main looper until condition holds: replies arrive on OkHttp's threads and are handed
 * to the main thread.
 */
fun waitUntil(seconds: Long = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}
