/*
 * Stateless singleton function that does nothing when invoked, usable as an empty listener.
 */
package org.welvitra.diary.ui.component

object EmptyListener : () -> Unit {
    override fun invoke() {
    }
}
