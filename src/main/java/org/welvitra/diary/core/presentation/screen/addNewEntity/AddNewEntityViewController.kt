/*
 * Controls the add-new-entity screen, taking its state and coordinator from the injector and
 * turning the state into a map. The companion factory decodes the screen config from the
 * controller info. It then builds a module for that id and config, extends the given injector with
 * it, and resolves the controller from the result.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.AddNewEntityConfigSerializable
import utils.extend

class AddNewEntityViewController(override val id: ViewControllerId, parentViewId: ViewControllerId?, injector: DirectDI)
    : BaseKodeinViewController<AddNewEntityViewState, AddNewEntityCoordinator, AddNewEntityEvent>(injector.instance(), injector.instance(), injector, parentViewControllerId = parentViewId) {


    override fun AddNewEntityViewState.toMap(): Map<String, Any?> {
        // The map's keys and values come from the toRD() conversion, not directly from the state's
        // fields.
        return toRD().toMap()
    }

    companion object {
        fun  newInstance(info: ViewControllerInfo, injector: DirectDI): AddNewEntityViewController {
            val id = info.id
            val config = info.getConfigs(AddNewEntityConfigSerializable.serializer()).toAddNewEntityConfig()
            // Each call builds a new module, so each controller gets its own state and coordinator
            // singletons.
            val subInjector = AddNewEntityModule(id, config).module.extend(injector)
            // The controller resolved here has a null parent id, as bound in the module.
            return subInjector.instance()
        }
    }
}
