/*
 * Function wrapper where invoke delegates to invokeCallback, which runs the wrapped function once
 * per call.
 */
package org.welvitra.diary.ui.component

internal class ForwardingBlock(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        callback.invoke()
    }
}
