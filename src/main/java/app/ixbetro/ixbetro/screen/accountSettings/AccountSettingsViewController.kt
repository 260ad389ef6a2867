/*
 * Connects the base controller to the account settings view state and coordinator. It turns
 * incoming UI events into screen events and renders the state as a map. It also reacts to log-out
 * by releasing the user scope. newInstance is the entry point, and it builds a fresh per-view
 * container each time.
 */
package app.ixbetro.ixbetro.screen.accountSettings

import app.ixbetro.ixbetro.architecture.PlatformAction
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsCoordinator
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsEvent
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsStringsHelper
import org.welvitra.diary.appcore.presentation.screen.accountSettings.AccountSettingsViewState
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.communication.UIEvent
import org.kodein.di.DirectDI
import org.kodein.di.instance

class AccountSettingsViewController(override val viewId: String,
                                    injector: DirectDI):
        BaseKodeinViewController<AccountSettingsViewState, AccountSettingsCoordinator, AccountSettingsEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector
) {

    init {
        addToAutoDispose(
                communication.platformActionOf(viewId, PlatformAction.LogOut::class).subscribeThreadLocal {
                    // The tagged callback is resolved when log-out happens, not at construction,
                    // so it only needs to be bound in the injector by then.
                    injector.instance<() -> Unit>(tag = "releaseUserScope").invoke()
                }
        )
    }

    override fun convertToEvent(uiEvent: UIEvent): AccountSettingsEvent {
        return AccountSettingsStringsHelper.toEvent(uiEvent)
    }

    /**
     * The state is first converted to render data, then flattened into a string-keyed map.
     */
    override fun AccountSettingsViewState.toMap(): Map<String, Any?> {
        return this.toRD().toMap()
    }

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo) : AccountSettingsViewController {
            // Every call creates a new provider and container, so view state and coordinator are
            // never shared between controllers.
            return AccountSettingsKodeinProvider(info.viewId, viewsScopeInjector).kodein.instance<AccountSettingsViewController>()
        }
    }
}
