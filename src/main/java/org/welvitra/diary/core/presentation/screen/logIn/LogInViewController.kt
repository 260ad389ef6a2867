/*
 * Builds the log-in screen's controller, with its view state and coordinator taken from the given
 * injector. The companion creates a per-screen LogInModule from the controller info, joins it with
 * the view-scope injector through extend, and resolves the controller from the result, so the
 * module's bindings decide what gets built.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import utils.extend

class LogInViewController(override val id: ViewControllerId,
                          injector: DirectDI
): BaseKodeinViewController<LogInViewState, LogInCoordinator, LogInEvent>(
        injector.directDI.instance<LogInViewState>(),
        injector.directDI.instance<LogInCoordinator>(),
        injector) {

    override fun LogInViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    companion object {
        fun newInstance(viewScopeInjector: DirectDI, info: ViewControllerInfo): LogInViewController {
            // The canEnterLocalOnly flag comes from the info, and the module is built before the
            // injector so its bindings exist when the controller is resolved.
            return LogInModule(info.id, info.getBoolean("canEnterLocalOnly"), viewScopeInjector).module
                    .extend(viewScopeInjector)
                    .directDI
                    .instance()
        }
    }

}
