/*
 * Builds a Kodein DI module for a tracking-record entity list, binding its view state, coordinator
 * and view controller.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.TrackingRecord
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntityListOfTrackingRecordModule(
    val viewId: String,
    val parentViewId: String?,
    val configs: EntityListConfigs
): EntityListModule {

    /**
     * One helper backs all three bindings, so they share the same ids, model and configs.
     */
    val helper = EntitiesListModuleHelper<TrackingRecord>(viewId, parentViewId, TrackingRecordModel, configs)

    /**
     * The module name and binding tags both carry viewId, so several lists can coexist in one
     * container.
     */
    override val module: DI.Module = DI.Module("EntityList" + viewId) {
        // Each singleton is created on first retrieval from the container.
        bind<EntityListViewState<TrackingRecord>>(tag = viewId) with singleton { helper.viewState(directDI) }
        bind<EntityListCoordinator<TrackingRecord>>(tag = viewId) with singleton { helper.coordinator(directDI) }
        bind<EntityListViewController<TrackingRecord>>(tag = viewId) with singleton { helper.viewController(directDI) }
    }
}
