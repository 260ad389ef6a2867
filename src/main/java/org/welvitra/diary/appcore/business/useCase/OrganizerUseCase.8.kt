package org.welvitra.diary.appcore.business.useCase

import business.data.search.OrganizerFilter
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.Journey
import entity.Organizer
import entity.support.Item
import entity.support.toItem
import entity.support.ui.UIJourney
import entity.support.ui.toUIJourney
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.OrganizerModel
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class OrganizerUseCase {

    class GetJourneysOfArea(val area: String, val repositories: Repositories, val event: Event? = null): UseCase() {

        class Error(error: Throwable): ErrorResult(error)
        class Success(val area: String, val journeys: List<UIJourney<Journey>>, val event: Event?): SuccessResult

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // The "placeHolder" area has no journeys to look up
            val journeys = if (area == "placeHolder") {
                listOf()
            } else {
                // Projects and activities are both filtered by the same single-area filter.
                val projects = repositories.projects.query(
                    QuerySpec.projects(OrganizerFilter.and(area.toItem(AreaModel)))
                )
                val activities = repositories.activities.query(
                    QuerySpec.activities(OrganizerFilter.and(area.toItem(AreaModel)))
                )
                // Conversions run concurrently. awaitAll keeps input order, so projects come
                // before activities, and if one conversion fails, coroutineScope cancels the rest
                // and rethrows. Journeys whose conversion yields null are dropped.
                coroutineScope {
                    (projects + activities).map { async { it.toUIJourney(repositories) } }.awaitAll()
                }.filterNotNull()
            }
            // The request's event is returned unchanged with the result.
            return@useCaseFlow Success(area, journeys, event)
        }
    }

    class GetOrganizerContentInfo(
        val organizer: Item<Organizer>,
        val repositories: Repositories
    ):  UseCase() {
        private val model = organizer.model as EntityModel<Organizer>
        /**
         * The cast throws ClassCastException during construction if the item's model is not an
         * OrganizerModel.
         */
        private val childOrganizers = EntityModel.childOrganizersOfModel(model as OrganizerModel<Organizer>)

    }
}
