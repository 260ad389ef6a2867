/*
 * Child view controller registered under the name OnDueTodos beneath its parent screen, with its
 * first two dependencies resolved from the injector.
 */
package org.welvitra.diary.core.presentation.screen.onDueTodos

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewControllerChild
import org.kodein.di.DirectDI
import org.kodein.di.instance

class OnDueTodosViewController(parentScreenId: String, injector: DirectDI): BaseKodeinViewControllerChild<OnDueTodosViewState, OnDueTodosCoordinator, OnDueTodosEvent>(
        injector.instance(),
        injector.instance(),
        parentScreenId,
        "OnDueTodos",
        injector
) {
    /**
     * Exposes the state as a map by first converting it with toRD.
     */
    override fun OnDueTodosViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
