/*
 * Wires a Place entity list into Kodein DI: a single EntitiesListModuleHelper, built with
 * PlaceModel and the configs, produces the view state, coordinator and view controller, each
 * created once per container on first lookup.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.EntityListConfigs
import entity.Place
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton

class EntityListOfPlaceModule(val viewId: String, val parentViewId: String?, val configs: EntityListConfigs): EntityListModule {

    val helper = EntitiesListModuleHelper<Place>(viewId, parentViewId, PlaceModel, configs)

    /**
     * Lookups need the Place type argument and the viewId tag together, so this list's bindings
     * stay apart from the Photo module's and from other Place lists that use another viewId.
     */
    override val module = DI.Module("EntityList$viewId") {
        bind<EntityListViewState<Place>>(tag = viewId) with singleton {
            helper.viewState(directDI)
        }

        bind<EntityListCoordinator<Place>>(tag = viewId) with singleton {
            helper.coordinator(directDI)
        }

        bind<EntityListViewController<Place>>(tag = viewId) with singleton {
            helper.viewController(directDI)
        }
    }
}
