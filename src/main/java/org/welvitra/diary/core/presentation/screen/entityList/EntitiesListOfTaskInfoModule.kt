/*
 * Wires one TaskInfo entity list into Kodein DI by binding its view state, coordinator and view
 * controller as singletons tagged with viewId. A shared helper builds all three from the DI
 * context.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.TaskInfo
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntitiesListOfTaskInfoModule(
    val viewId: String,
    val parentViewId: String?,
    val configs: EntityListConfigs
): EntityListModule {
    /**
     * The helper is created once per module and shared by all three bindings.
     */
    val helper: EntitiesListModuleHelper<TaskInfo> =
        EntitiesListModuleHelper(viewId, parentViewId, TaskInfoModel, configs)

    /**
     * Both the module name and the binding tags carry viewId, so each list view gets its own
     * distinct bindings.
     */
    override val module: DI.Module = DI.Module(name = "EntityList${viewId}") {
        // view states
        bind<EntityListViewState<TaskInfo>>(tag = viewId) with singleton{
            // Each singleton is built on its first lookup, using the DI container's directDI.
            helper.viewState(directDI)
        }

        // coordinators
        bind<EntityListCoordinator<TaskInfo>>(tag = viewId) with singleton {
            helper.coordinator(directDI)
        }

        // view controllers
        bind<EntityListViewController<TaskInfo>>(tag = viewId) with singleton {
            helper.viewController(directDI)
        }
    }
}
