/*
 * Creates the view controller for the add-planner-item screen through Kodein dependency injection.
 * newInstance reads the id, parent and serialized configs from a ViewControllerInfo, builds an
 * AddPlannerItemModule from them and extends the given injector with it. It then resolves the
 * controller from the result. The constructor takes its view state and coordinator from that same
 * injector, so they carry the module's configs.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import presentation.screen.addPlannerItem.AddPlannerItemConfigs
import serializable.AddPlannerItemConfigsSerializable
import utils.extend

class AddPlannerItemViewController(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
): BaseKodeinViewController<AddPlannerItemViewState, AddPlannerItemCoordinator, AddPlannerItemEvent>(
        injector.instance<AddPlannerItemViewState>(),
        injector.instance<AddPlannerItemCoordinator>(),
        injector,
        LinkedHashMap(),
        parentViewControllerId
){
    /**
     * The state is turned into a map through its toRD form, so the keys follow that form rather
     * than the state's own fields.
     */
    override fun AddPlannerItemViewState.toMap(): Map<String, Any?> {
        return this.toRD().toMap()
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): AddPlannerItemViewController {
            val id = info.id
            val parent = info.parent
            // The configs are decoded with the serializable type's serializer and then converted
            // to the domain AddPlannerItemConfigs that the module needs.
            val configs: AddPlannerItemConfigs = info.getConfigs(AddPlannerItemConfigsSerializable.serializer()).toAddPlannerItemConfigs()
            return AddPlannerItemModule(id, parent, configs).module.extend(injector)
                    .instance<AddPlannerItemViewController>()
        }
    }

}
