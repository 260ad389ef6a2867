/*
 * Singleton no-op handler; invoking it has no effect and returns Unit.
 */
package org.welvitra.diary.ui.component

object EmptyHandler : Function0<Unit> {
    override fun invoke() {

    }
}
