/*
 * Registers, per view id, singleton Kodein bindings for a tracker list's view state, coordinator
 * and view controller, each built by one shared helper from the injector.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.Tracker
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntityListOfTrackerModule(val viewId: String, val parentViewId: String?, val configs: EntityListConfigs): EntityListModule {
    /**
     * TrackerModel is cast to EntityModel<Tracker> so the generic helper gets a typed model.
     */
    val helper = EntitiesListModuleHelper<Tracker>(viewId, parentViewId, TrackerModel as EntityModel<Tracker>, configs)
    /**
     * Naming and tagging by viewId keeps several tracker lists' bindings apart.
     */
    override val module = DI.Module("EntityList$viewId") {
        bind<EntityListViewState<Tracker>>(tag = viewId) with singleton { helper.viewState(directDI) }
        bind<EntityListCoordinator<Tracker>>(tag = viewId) with singleton { helper.coordinator(directDI) }
        bind<EntityListViewController<Tracker>>(tag = viewId) with singleton { helper.viewController(directDI) }
    }
}
