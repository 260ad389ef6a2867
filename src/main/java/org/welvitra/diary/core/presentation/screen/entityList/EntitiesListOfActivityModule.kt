/*
 * Registers Kodein bindings for an Activity list screen identified by viewId, handing construction
 * of its view state, coordinator and view controller to one shared EntitiesListModuleHelper.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.Activity
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntitiesListOfActivityModule (
        val viewId: String,
        val parentViewId: String?,
        val configs: EntityListConfigs
): EntityListModule {

    val helper = EntitiesListModuleHelper<Activity>(viewId, parentViewId, ActivityModel, configs)

    /**
     * The module name and every binding tag embed viewId, so several list screens can share one
     * container without their bindings colliding.
     */
    override val module = DI.Module(name = "EntityList$viewId") {
        bind<EntityListViewState<Activity>>(viewId) with singleton {
            helper.viewState(directDI)
        }
        bind<EntityListCoordinator<Activity>>(viewId) with singleton {
            helper.coordinator(directDI)
        }
        bind<EntityListViewController<Activity>>(viewId) with singleton {
            helper.viewController(directDI)
        }
    }
}
