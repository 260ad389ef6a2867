/*
 * No-op Function0 singleton for callers that must pass some callback.
 */
package org.welvitra.diary.ui.component

object EmptyRunnable: Function0<Unit> {
    override fun invoke() {
    }
}
