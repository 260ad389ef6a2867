/*
 * Wraps a function so that invoking it, or calling invokeCallback, runs the function once.
 */
package org.welvitra.diary.ui.component

internal class ForwardingAction(
    private val callback: () -> Unit
): Function0<Unit> {
    override fun invoke() {
        invokeCallback()
    }

    fun invokeCallback() {
        callback.invoke()
    }

}
