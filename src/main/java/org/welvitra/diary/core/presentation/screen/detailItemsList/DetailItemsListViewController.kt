/*
 * Builds the detail-items list view controller from serialized screen info and exposes its state
 * as a map. newInstance decodes the entity-list configs, passes them with the id and parent into
 * DetailItemsListModule, extends the given injector with that module and resolves the controller
 * from the result; toMap flattens the state through its RD form.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.kodein.di.DirectDI
import org.kodein.di.instance
import presentation.communication.ViewControllerId
import serializable.EntityListConfigsSerializable
import utils.extend

/**
 * Both leading base-class arguments are looked up by inferred type in the same injector that is
 * then passed on.
 */
class DetailItemsListViewController(
        override val id: ViewControllerId, parentViewControllerId: ViewControllerId?,
        injector: DirectDI
): BaseKodeinViewController<DetailItemsListViewState, DetailItemsListCoordinator, DetailItemsListEvent>(
        injector.instance(),
        injector.instance(),
        injector,
        parentViewControllerId =  parentViewControllerId
) {

    companion object {
        fun newInstance(info: ViewControllerInfo, injector: DirectDI): DetailItemsListViewController {
            // Both !! operators throw NullPointerException if the configs cannot be converted or
            // carry no modelInfo, so newInstance requires both.
            val configs = info.getConfigs(EntityListConfigsSerializable.serializer()).toEntityListConfigs()!!
            return DetailItemsListModule(
                    info.id,
                    configs.modelInfo!!,
                    configs,
                    info.parent
            ).module.extend(injector).instance()
        }
    }

    /**
     * Converts through toRD() first, so the keys are those produced by
     * RDDetailItemsListState.toMap.
     */
    override fun DetailItemsListViewState.toMap(): Map<String, Any?> = toRD().toMap()
}
