/*
 * Rethrows any card view load failure as an AssertionError that wraps the original cause.
 */
package giyo.`in`.ar.ui.createNew

import java.util.function.Function

object CardViewLoadErrorHandler : Function<Throwable?, Void?> {
    override fun apply(throwable: Throwable?): Void? {
        throw java.lang.AssertionError("Could not load card view.", throwable)
    }

}
