/*
 * Builds the view controller for the "User" screen. It passes the coordinator, state and injector
 * to the base class and registers the widgets controller as its only child, keyed by that
 * controller's id.
 */
package org.welvitra.diary.core.presentation.screen.user

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.screen.widgets.WidgetsViewController
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId

class UserViewController(
    override val id: ViewControllerId,
    coordinator: UserCoordinator,
    viewState: UserViewState,
    injector: DirectDI,
    widgetsViewController: WidgetsViewController
): BaseKodeinViewController<UserViewState, UserCoordinator, UserEvent>(
    viewState = viewState,
    coordinator = coordinator,
    injector = injector,
    children = hashMapOf(widgetsViewController.id to widgetsViewController)
) {
    override fun UserViewState.toMap(): Map<String, Any?> {
        // The state is first converted with toRD, and that result supplies the map.
        return toRD().toMap()
    }

    companion object {
        val viewControllerId = ViewControllerId("User", null)
    }
}
