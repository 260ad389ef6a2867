/*
 * Creates the settings screen controller through Kodein and exposes its view state as a map.
 * newInstance builds a SettingsModule for one screen, layers it over the views-scope injector and
 * resolves the controller from that combined container.
 */
package org.welvitra.diary.core.presentation.screen.settings

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.getBooleanNullableFromMap
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend

class SettingsViewController(
    override val id: ViewControllerId,
    injector: DirectDI
) : BaseKodeinViewController<SettingsViewState, SettingsCoordinator, SettingsEvent>(
    injector.instance(),
    injector.instance(),
    injector
) {

    /**
     * The state is exposed as a map by first converting it with toRD.
     */
    override fun SettingsViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(viewsScopeInjector: DirectDI, info: ViewControllerInfo)
                : SettingsViewController {
            info.apply {
                val viewControllerModule = SettingsModule(
                    viewControllerId = id,
                    viewsScopeInjector = viewsScopeInjector,
                    forgettingEncryptionPassphraseMode = info.params.getBooleanNullableFromMap("forgettingEncryptionPassphraseMode") ?: false
                )
                return viewControllerModule.module.extend(viewsScopeInjector).instance()
            }
        }
    }
}
