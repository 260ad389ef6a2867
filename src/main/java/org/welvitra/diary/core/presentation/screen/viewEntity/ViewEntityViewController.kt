/*
 * Hosts the entity view screen, taking its view state and coordinator from the injector. A
 * companion factory rebuilds the screen's DI module from stored ViewControllerInfo and resolves
 * the controller from that module.
 */
package org.welvitra.diary.core.presentation.screen.viewEntity

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.ItemSerializable
import utils.extend
import entity.Entity

class ViewEntityViewController(
    id: ViewControllerId,
    parentViewControllerId: ViewControllerId?,
    injector: DirectDI,
): BaseKodeinViewController<ViewEntityViewState, ViewEntityCoordinator, ViewEntityEvent>(
    injector.instance(),
    injector.instance(),
    injector,
    parentViewControllerId = parentViewControllerId
) {
    /**
     * The map of state values comes from the toRD() form of the state, not from its fields
     * directly.
     */
    override fun ViewEntityViewState.toMap(): Map<String, Any?> {
        return toRD().toMap()
    }

    override val id: ViewControllerId = id

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): ViewEntityViewController {
            val id = info.id
            val parent = info.parent
            // The entity is optional and read as a serialized string under "entity". When the key
            // is absent, the module is built with a null entity.
            val entity = info.getStringNullable("entity")?.let { parse(ItemSerializable.serializer(), it).toItem<Entity>() }
            // Each call builds a new module, extends it from the given injector and resolves the
            // controller from the result.
            return ViewEntityModule(id, parent, entity).module.extend(injector).instance()
        }
    }
}
