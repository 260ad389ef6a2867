/*
 * Holds the view controller for the entity metadata screen, which takes its view state and
 * coordinator from the injector it is given. newInstance reads the entity from the controller info
 * and builds an EntityMetadataModule for it. It then resolves the controller from the injector
 * extended with that module, so the constructor's instance() calls yield that module's singletons.
 */
package org.welvitra.diary.core.presentation.screen.entityMetadata

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import utils.extend
import entity.Entity

class EntityMetadataViewController(override val id: ViewControllerId,
                                   parentViewId: ViewControllerId?,
                                   injector: DirectDI)
    : BaseKodeinViewController<EntityMetadataViewState,
        EntityMetadataCoordinator,
        EntityMetadataEvent>(
        viewState = injector.instance(),
        coordinator = injector.instance(),
        injector = injector,
        parentViewControllerId = parentViewId) {

    /**
     * The state is turned into a map by way of toRD().
     */
    override fun EntityMetadataViewState.toMap(): Map<String, Any?> = toRD().toMap()

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): EntityMetadataViewController {
            val id = info.id
            // The double-bang throws if the info carries no serializable item under the "entity"
            // key.
            val entity = info.getItemSerializable("entity")!!.toItem<Entity>()
            val module = EntityMetadataModule(
                    viewControllerId = id,
                    entity = entity
            )
            // The module binds the controller with a null parent id.
            return module.module.extend(injector).instance()
        }
    }
}
