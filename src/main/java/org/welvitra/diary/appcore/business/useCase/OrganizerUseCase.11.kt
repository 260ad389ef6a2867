package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow

import data.repository.QuerySpec

import entity.Area
import entity.Journey
import entity.Organizer
import entity.support.Item
import entity.support.embedding.PanelConfigs
import entity.support.ui.UIJourney
import entity.support.ui.UIOrganizer
import entity.support.ui.UIPanelConfigs
import entity.support.ui.toUI
import entity.support.ui.toUIJourney
import entity.support.ui.toUIOrganizer

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.SortOption

// Use cases that load organizers, their contents and the file manager lists.
// Each use case builds its flow from an error mapper and the loading steps;
// the result types are nested in their use case.
class OrganizerUseCase {

    class LoadFileManagerOrganizers(
            val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val areas = repositories.areas.query(QuerySpec.unarchivedItems(SortOption.order()))
                val projectItems = repositories.projects.query(QuerySpec.unarchivedItems(SortOption.order()))
                // Journeys are built concurrently in their own scope
                val projects = coroutineScope {
                    // awaitAll keeps the query order, and if one conversion throws, coroutineScope
                    // cancels the rest and the exception reaches the error mapper.
                    projectItems.map { async { it.toUIJourney(repositories) } }.awaitAll()
                }
                val activityItems = repositories.activities.query(QuerySpec.unarchivedItems(SortOption.order()))
                // This group starts only after every project journey is built, so the two groups
                // never run at the same time.
                val activities = coroutineScope {
                    activityItems.map { async { it.toUIJourney(repositories) } }.awaitAll()
                }
                // The journeys list holds projects first, then activities, each in its query
                // order.
                Success(areas, projects + activities)
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(
                val areas: List<Area>,
                val journeys: List<UIJourney<Journey>>
        ) : SuccessResult
    }

    class LoadContent(
            val organizer: Item<Organizer>,
            val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // A missing organizer, or one that has no UI form, ends the block with null rather
                // than a Success.
                val item = repositories.getItem(organizer) ?: return@useCaseFlow null
                val ui = item.toUIOrganizer(repositories, true) ?: return@useCaseFlow null
                Success(ui)
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(val ui: UIOrganizer<Organizer>) : SuccessResult
    }

    class Load(
            val item: Item<Organizer>,
            val repositories: Repositories,
            val event: Event? = null
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                // Unlike LoadContent, a missing organizer is not cut short here: Success carries a
                // null item along with the event.
                val item = repositories.getItem(item)
                Success(item, event)
            }
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(
                val item: Organizer?,
                val event: Event?
        ) : SuccessResult
    }

    class GetUIPanelConfigs(
            val data: PanelConfigs,
            val repositories: Repositories
    ) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Success returns the input configs together with their UI form, so callers get both
            // from one result.
            val ui = data.toUI(repositories)
            Success(data, ui)
        }

        class Error(error: Throwable) : ErrorResult(error)

        class Success(
                val data: PanelConfigs,
                val ui: UIPanelConfigs
        ) : SuccessResult
    }
}
