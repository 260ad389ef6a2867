/*
 * Singleton Function0 whose invoke does nothing, used as a default callback.
 */
package org.welvitra.diary.ui.component

object EmptyBlock : Function0<Unit> {
    override fun invoke() {

    }
}
