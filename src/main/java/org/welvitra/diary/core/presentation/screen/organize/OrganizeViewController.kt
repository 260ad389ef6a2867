/*
 * Builds the organize screen's controller from the injector's state and coordinator, and exposes
 * the state as a map by converting it through toRD(). newInstance reads the id and deserialized
 * configs from a ViewControllerInfo. It builds an OrganizeModule from them, extends the given
 * injector with it, and resolves the controller from the result.
 */
package org.welvitra.diary.core.presentation.screen.organize

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.OrganizeConfigsSerializable
import utils.extend

class OrganizeViewController(
        override val id: ViewControllerId,
        injector: DirectDI
) : BaseKodeinViewController<OrganizeViewState, OrganizeCoordinator, OrganizeEvent>(
        injector.instance<OrganizeViewState>(),
        injector.instance<OrganizeCoordinator>(),
        injector
) {

    override fun OrganizeViewState.toMap(): Map<String, Any?> = toRD()
            .toMap()

    companion object {
        fun newInstance(injector: DirectDI, info: ViewControllerInfo): OrganizeViewController {
            val id = info.id
            val configs = info.getConfigs(OrganizeConfigsSerializable.serializer()).toOrganizeConfigs()
            // A new OrganizeModule is created on each call, carrying this controller's own id and
            // configs.
            val di = OrganizeModule(id, configs).module.extend(injector)
            return di.instance()
        }
    }
}
