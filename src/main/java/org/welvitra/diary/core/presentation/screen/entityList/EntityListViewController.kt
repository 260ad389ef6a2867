/*
 * Builds and wires the entity-list screen controller. newInstance reads the id, the parent and the
 * serialized list type from the ViewControllerInfo, extends the given injector with an
 * EntityListModule built from them, and fetches the controller from that graph by the id's string
 * tag. The constructor then pulls its view state and coordinator from the same injector under that
 * tag, so the module must bind all three with it.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.EntityListTypeSerializable
import utils.extend

class EntityListViewController(
        override val id: ViewControllerId,
        parentViewControllerId: ViewControllerId?,
        injector: DirectDI
): BaseKodeinViewController<EntityListViewState, EntityListCoordinator, EntityListEvent>(
        viewState = injector.instance<EntityListViewState>(id.asStringId),
        coordinator = injector.instance<EntityListCoordinator>(id.asStringId),
        injector = injector,
        parentViewControllerId = parentViewControllerId
) {

    /**
     * Builds the map through toRD, then runs loge with the state's viewId inside apply, which
     * returns the map unchanged.
     */
    override fun EntityListViewState.toMap(): Map<String, Any?> {
        return toRD().toMap().apply {
            loge { "EntitiesListViewController viewState for ${this@toMap.viewId}"}
        }
    }

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EntityListViewController {
            val id = info.id
            val parent = info.parent
            val type = info.getConfigs(EntityListTypeSerializable.serializer()).toEntityListType()
            val module = EntityListModule(id, parent, type).module.extend(injector)
            // The tag must match the one EntityListModule binds the controller under.
            return module.instance(tag = info.id.asStringId)
        }
    }
}
