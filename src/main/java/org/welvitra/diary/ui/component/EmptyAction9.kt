/*
 * Singleton no-op function for places that require a () -> Unit callback.
 */
package org.welvitra.diary.ui.component

object EmptyAction9 : () -> Unit {
    override fun invoke() {

    }
}
