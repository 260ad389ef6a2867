/*
 * Builds the account-settings view controller through Kodein DI and turns its view state into a
 * plain string-keyed map. The base class receives the view state and coordinator, both resolved
 * from the same injector it is given.
 */
package org.welvitra.diary.core.presentation.screen.accountSettings

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class AccountSettingsViewController(override val id: ViewControllerId, injector: DirectDI) : BaseKodeinViewController<AccountSettingsViewState, AccountSettingsCoordinator, AccountSettingsEvent>(
    injector.instance<AccountSettingsViewState>(),
    injector.instance<AccountSettingsCoordinator>(),
    injector
) {
    companion object {

        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo): AccountSettingsViewController {
            val id = info.id
            // A per-screen module keyed by this controller's id is extended with the views-scope
            // injector, and the controller is then resolved from the combined container.
            val kodein = AccountSettingsModule(id, viewsScopeInjector).module.extend(viewsScopeInjector)
            return kodein.instance<AccountSettingsViewController>()
        }
    }

    override fun AccountSettingsViewState.toMap(): Map<String, Any?> {
        // Goes through render data first, so the keys match RDAccountSettingsState.toMap.
        return toRD().toMap()
    }
}
