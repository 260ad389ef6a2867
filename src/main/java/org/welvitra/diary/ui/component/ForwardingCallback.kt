/*
 * Wraps a no-argument function; both invoke and invokeCallback forward to it once per call.
 */
package org.welvitra.diary.ui.component

internal class ForwardingCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        callback.invoke()
    }
}
