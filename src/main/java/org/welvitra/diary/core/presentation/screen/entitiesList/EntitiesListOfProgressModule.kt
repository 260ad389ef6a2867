/*
 * Builds a Kodein DI module for an entity-list screen of Progress entities. A shared helper
 * creates the view state, coordinator and view controller, each bound as a singleton tagged with
 * viewId so several list screens can coexist in one container.
 */
package org.welvitra.diary.core.presentation.screen.entitiesList

import component.architecture.EntityListConfigs
import entity.Progress
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntitiesListOfProgressModule(
    val viewId: String,
    val parentViewId: String?,
    val configs: EntityListConfigs
): EntitiesListModule {

    /**
     * Created once per module instance, so all three bindings share this helper.
     */
    val helper = EntitiesListModuleHelper(viewId, parentViewId, ProgressModel, configs)

    /**
     * The module name includes viewId, giving each screen's module a distinct name.
     */
    override val module = DI.Module(
        name = "EntitiesList$viewId"
    ) {

        bind<EntitiesListViewState<Progress>>(viewId) with singleton {
            helper.viewState(directDI)
        }

        bind<EntitiesListCoordinator<Progress>>(viewId) with singleton {
            helper.coordinator(directDI)
        }

        bind<EntitiesListViewController<Progress>>(viewId) with singleton {
            helper.viewController(directDI)
        }
    }

}
