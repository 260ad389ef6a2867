/*
 * Hosts the About screen, pulling its view state and coordinator from the injector it is given.
 * newInstance builds the About module, extends the views-scope injector with it, and only then
 * resolves the controller.
 */
package org.welvitra.diary.core.presentation.screen.about

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class AboutViewController(override val id: ViewControllerId, injector: DirectDI) :
    BaseKodeinViewController<AboutViewState, AboutCoordinator, AboutEvent>(
        injector.instance<AboutViewState>(),
        injector.instance<AboutCoordinator>(),
    injector
) {
    /**
     * The state goes through toRD() first, and that form supplies the map.
     */
    override fun AboutViewState.toMap(): Map<String, Any?> {
        return toRD()
            .toMap()
    }

    companion object {
        /**
         * A plain constructor call needs an injector that already holds the About bindings; this
         * method supplies one.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): AboutViewController {
            val module = AboutModule(info, viewsScopeInjector).module
            val di = module.extend(viewsScopeInjector)

            return di.instance<AboutViewController>()
        }
    }
}
