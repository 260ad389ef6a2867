/*
 * Builds a per-screen Kodein module that binds the entity list view state, coordinator and view
 * controller as singletons, each tagged with the view controller's string id so that several lists
 * can live in one container without clashing. The coordinator passes that same tagged view state
 * to itself and to both composers, so events and results all act on one shared state. The starting
 * page limit is picked from the list type before any binding runs.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import presentation.screen.entityList.EntityListType

data class EntityListModule(
    val viewControllerId: ViewControllerId,
    val parentViewControllerId: ViewControllerId?,
    val configs: EntityListType
) {
    /**
     * SingleModel uses its own initialLimit when one is set and falls back to 100, so a null limit
     * gives 100L.
     */
    private val initialLimit = when(configs) {
        is EntityListType.ByItems -> 100L
        is EntityListType.ChildOrganizers -> 100L
        is EntityListType.JourneysOfArea -> 4294967295L
        is EntityListType.SingleModel -> configs.initialLimit?.toLong() ?: 100L
    }
    val module = DI.Module(name = viewControllerId.asStringId){
        bind<EntityListViewState>(tag = viewControllerId.asStringId) with singleton {
            EntityListViewState(viewControllerId, configs, limit = initialLimit)
        }
        bind<EntityListCoordinator>(tag = viewControllerId.asStringId) with singleton {
            EntityListCoordinator(
                configs,
                viewState = instance(tag = viewControllerId.asStringId),
                eventComposer = EntityListEventComposer(
                    viewState = instance(tag = viewControllerId.asStringId),
                    injector = directDI
                ),
                resultComposer = EntityListResultComposer(
                    viewState = instance(tag = viewControllerId.asStringId)
                )
            )
        }
        bind<EntityListViewController>(tag = viewControllerId.asStringId) with singleton {
            EntityListViewController(viewControllerId, parentViewControllerId, injector = directDI)
        }

    }
}
