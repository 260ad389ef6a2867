/*
 * Singleton Function0 whose invoke does nothing, for use as an empty task.
 */
package org.welvitra.diary.ui.component

object EmptyTask: Function0<Unit> {
    override fun invoke() {

    }
}
