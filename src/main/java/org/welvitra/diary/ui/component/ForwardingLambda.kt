/*
 * Forwarding wrapper: each invoke goes through invokeCallback and calls the wrapped function
 * exactly once.
 */
package org.welvitra.diary.ui.component

internal class ForwardingLambda(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        callback.invoke()
    }
}
