/*
 * Lock-screen view controller whose state and coordinator are pulled from the injector it is
 * given; its map form is built from toRD().
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class LockScreenViewController(override val id: ViewControllerId, injector: DirectDI):
        BaseKodeinViewController<LockScreenViewState, LockScreenCoordinator, LockScreenEvent>(
                viewState = injector.instance(),
                coordinator = injector.instance(),
                injector = injector
        ) {

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): LockScreenViewController {
            // Layers a new LockScreenModule over the views-scope injector, so the controller,
            // state and coordinator are resolved from that module's bindings for info.id.
            val m = LockScreenModule(info.id, viewsScopeInjector).module
            val newInjector = m.extend(viewsScopeInjector)
            return newInjector.instance()
        }
    }

    override fun LockScreenViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
}
