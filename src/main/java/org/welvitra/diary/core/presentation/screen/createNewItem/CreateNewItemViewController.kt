/*
 * Defines the create-new-item screen controller and how it is assembled from serialized screen
 * info. newInstance decodes the configs, wraps them with the screen's ids in a module, extends the
 * given injector with it and resolves the controller from the result. The controller's base class
 * receives its view state and coordinator from that same container.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.CreateNewItemConfigsSerializable
import utils.extend

class CreateNewItemViewController(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
) : BaseKodeinViewController<CreateNewItemViewState, CreateNewItemCoordinator, CreateNewItemEvent>(
        injector.instance(), injector.instance(), injector, mutableMapOf(), parentViewControllerId
) {
    /**
     * The state is first converted with toRD(), and that form supplies the map.
     */
    override fun CreateNewItemViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }


    companion object {

        fun newInstance(info: ViewControllerInfo, injector: DirectDI): CreateNewItemViewController {
            val configs: CreateNewItemConfigsSerializable = info.getConfigs(CreateNewItemConfigsSerializable.serializer())
            val module = CreateNewItemModule(info.id, info.parent, configs.toCreateNewItemConfigs())
            val kodein = module.getModule().extend(injector)
            // Resolving from the extended container is needed because only it carries this
            // screen's bindings.
            return kodein.directDI.instance()
        }
    }

}
