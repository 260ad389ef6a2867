/*
 * Builds a Kodein DI module for a Photo entity list: one EntitiesListModuleHelper, made with
 * PhotoModel and the given configs, supplies the view state, coordinator and view controller, each
 * bound lazily as a singleton.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.Photo
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntityListOfPhotoModule(val viewId: String, val parentViewId: String?, val configs: EntityListConfigs): EntityListModule {

    val helper = EntitiesListModuleHelper<Photo>(viewId, parentViewId, PhotoModel, configs)

    /**
     * The module name and every binding tag come from viewId, so each list screen gets its own
     * instances; two modules built with the same viewId would share the same name and tags.
     */
    override val module = DI.Module("EntityList$viewId") {
        bind<EntityListViewState<Photo>>(tag = viewId) with singleton {
            helper.viewState(directDI)
        }

        bind<EntityListCoordinator<Photo>>(tag = viewId) with singleton {
            helper.coordinator(directDI)
        }

        bind<EntityListViewController<Photo>>(tag = viewId) with singleton {
            helper.viewController(directDI)
        }
    }
}
