/*
 * Top-level controller for the reminders list screen, whose view state and coordinator are
 * resolved from the injector it receives. Children are re-keyed by each child controller's own id,
 * so the map keys passed in are discarded.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.presentation.communication.ViewInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId

class RemindersListViewController(
    val viewId: String,
    children: Map<String, ViewController<*, *>>,
    injector: DirectDI
) : BaseKodeinViewController<RemindersListViewState, RemindersListCoordinator, RemindersListEvent>(
    viewState = injector.instance(),
    coordinator = injector.instance(),
    injector = injector,
    children = children.mapKeys { it.value.id }
) {
    override val id = ViewControllerId("RemindersList", viewId)
    // Serializes state by first converting it with toRD.
    override fun RemindersListViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        /**
         * Each call builds a new provider and container, so no instances are shared between calls.
         */
        fun newInstance(
            viewsScopeInjector: DirectDI,
            info: ViewInfo
        ): RemindersListViewController {
            return RemindersListKodeinProvider(
                info = info,
                viewsScopeInjector = viewsScopeInjector
            ).kodein.instance()
        }
    }

}
