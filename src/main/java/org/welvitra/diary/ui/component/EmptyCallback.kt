/*
 * Stateless no-op () -> Unit object for callback parameters that need nothing done.
 */
package org.welvitra.diary.ui.component

object EmptyCallback : () -> Unit {
    override fun invoke() {

    }
}
