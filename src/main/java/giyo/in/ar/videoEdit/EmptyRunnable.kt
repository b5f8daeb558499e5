/*
 * A shared Runnable that does nothing when run, for no-op callbacks.
 */
package giyo.`in`.ar.videoEdit

internal object EmptyRunnable : Runnable {

    override fun run() {

    }
}
