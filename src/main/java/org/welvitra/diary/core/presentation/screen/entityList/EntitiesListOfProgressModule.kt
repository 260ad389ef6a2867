/*
 * Registers, under the tag viewId, the view state, coordinator and view controller for a list of
 * Progress entities in a Kodein DI module. Each binding delegates construction to one shared
 * helper.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.Progress
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.kodein.di.DI
import org.kodein.di.DirectDI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntitiesListOfProgressModule(
    val viewId: String,
    val parentViewId: String?,
    val configs: EntityListConfigs
): EntityListModule {

    /**
     * The helper is built once per module instance, so all three bindings share one configuration
     * of ids, ProgressModel and configs.
     */
    val helper: EntitiesListModuleHelper<Progress> = EntitiesListModuleHelper(
        viewId = viewId,
        parentViewId = parentViewId,
        model = ProgressModel,
        configs = configs
    )

    /**
     * Both the module name and each binding tag use viewId, so several lists can live in one
     * container.
     */
    override val module = DI.Module("EntityList$viewId") {
        // Each singleton is created on first retrieval and reused afterwards.
        bind<EntityListViewState<Progress>>(viewId) with singleton {
            helper.viewState(directDI)
        }
        bind<EntityListCoordinator<Progress>>(viewId) with singleton {
            helper.coordinator(directDI)
        }
        bind<EntityListViewController<Progress>>(viewId) with singleton {
            helper.viewController(directDI)
        }
    }
}
