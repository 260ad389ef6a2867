/*
 * Builds the view controller for the PIN setup screen through Kodein. A child injector holds a
 * SetLockScreenPinModule and extends the views-scope injector, and the controller's state and
 * coordinator are resolved from it. The state is exposed as a map by converting it with toRD
 * first.
 */
package org.welvitra.diary.core.presentation.screen.setLockScreenPin

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController

import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.communication.getBooleanFromMap
import org.kodein.di.DirectDI
import org.kodein.di.instance

import presentation.communication.ViewControllerId

import utils.extend

class SetLockScreenPinViewController(override val id: ViewControllerId, injector: DirectDI) : BaseKodeinViewController<SetLockScreenPinViewState, SetLockScreenPinCoordinator, SetLockScreenPinEvent>(injector.instance<SetLockScreenPinViewState>(), injector.instance<SetLockScreenPinCoordinator>(), injector) {
    override fun SetLockScreenPinViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }
    companion object {
        /**
         * The controller is resolved from the child injector, so its view state and coordinator
         * come from a module built with this id and the forNewPin flag read from the info params.
         */
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): SetLockScreenPinViewController {
            val id = info.id
            val forNewPin = info.params.getBooleanFromMap("forNewPin")
            val injector = SetLockScreenPinModule(id, viewsScopeInjector, forNewPin).module.extend(viewsScopeInjector)
            return injector.instance()
        }
    }
}
