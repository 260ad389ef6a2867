/*
 * Maps each entity list event to the use cases that serve it, each returned as a single-element
 * list. A query event first checks whether the repositories' database is closed. If it is, the
 * result asks the view to finish. Otherwise the list type is rebuilt from its serializable form
 * and one use case is chosen per type, with the event passed along. Load-more is left to the
 * coordinator. Subtask expanded sections are loaded as a settings entity keyed by the parent.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.ToFinishView
import component.factory.AidingFactory

import entity.support.toItem

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.HandleByCoordinator
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.isDatabaseClosed
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DirectDI

import presentation.screen.entityList.EntityListType
import presentation.screen.entityList.entityModel

import utils.getRepositories

class EntityListEventComposer(val viewState: EntityListViewState, val injector: DirectDI): EventComposer<EntityListEvent> {
    override fun toUseCase(event: EntityListEvent): List<UseCase> = when (event) {
        is QueryEvent -> listOf<UseCase>(
            if (injector.getRepositories().isDatabaseClosed()) {
                loge { "EntitiesListEventComposer toActionObservable: boxStore already closed" }
                JustResult(ToFinishView)
            } else {
                // The event carries its configs in serializable form, so they are converted back
                // here. Because this when is used as a value, it must cover every EntityListType
                // case, so a new list type needs a branch here.
                when (val type = event.configs.toEntityListType()) {
                    is EntityListType.SingleModel -> EntityUseCase.QueryUIEntities(
                        type,
                        event.limit.toInt(),
                        event.searchKey,
                        injector.getRepositories().forModel(type.entityModel),
                        injector.getRepositories(),
                        type.detailed,
                        event
                    )
                    is EntityListType.ByItems -> EntityUseCase.LoadUIEntities(
                        type.items,
                        injector.getRepositories(),
                        type.detailed,
                        event
                    )
                    is EntityListType.ChildOrganizers -> OrganizerUseCase.FindChildOrganizersWithFilter(
                        type.filter,
                        type.includeArchived,
                        type.deepHierarchy,
                        injector.getRepositories(),
                        event
                    )
                    is EntityListType.JourneysOfArea -> OrganizerUseCase.GetJourneysOfArea(
                        type.area,
                        injector.getRepositories(),
                        event
                    )
                }
            }
        )
        // Routed to the coordinator, whose listener doubles the limit and fires a new QueryEvent.
        LoadMoreEvent -> listOf<UseCase>(HandleByCoordinator)
        is LoadSubtasksExpandedSectionsEvent -> listOf<UseCase>(
            EntityUseCase.Load(
                AidingFactory.subtasksSettingsId(event.parent).toItem(AidingModel),
                injector.getRepositories(),
                event
            )
        )
    }
}
