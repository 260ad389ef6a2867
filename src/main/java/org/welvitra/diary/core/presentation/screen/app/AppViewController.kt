/*
 * Hosts the App screen under the fixed id "App" with a null second part. It exposes AppViewState
 * as a map through its toRD form, and it logs each unbind before the base class handles it.
 */
package org.welvitra.diary.core.presentation.screen.app

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DirectDI
import presentation.communication.ViewControllerId

class AppViewController(
    viewState: AppViewState,
    coordinator: AppCoordinator,
    injector: DirectDI
) : BaseKodeinViewController<AppViewState, AppCoordinator, AppEvent>(viewState, coordinator, injector) {
    override val id: ViewControllerId = ViewControllerId("App", null)

    override fun AppViewState.toMap(): Map<String, Any?> = toRD().toMap()

    override fun unbindView(viewId: String) {
        loge { "AppViewController unbindView: "}
        super.unbindView(viewId)
    }
}
