/*
 * Shared no-op Function0 instance whose invoke returns immediately without side effects.
 */
package org.welvitra.diary.ui.component

object EmptyFunction : Function0<Unit> {
    override fun invoke() {

    }
}
