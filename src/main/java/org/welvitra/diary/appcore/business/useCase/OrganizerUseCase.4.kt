package org.welvitra.diary.appcore.business.useCase

import business.data.search.OrganizerFilter
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Organizer
import entity.support.Item
import entity.support.ui.UIOrganizer
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import operation.organizing.GetAllChildrenOfOrganizerOperation
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class OrganizerUseCase {
    class FindChildOrganizersWithFilter(
            val filter: OrganizerFilter,
            val includeArchived: Boolean,
            val deepHierarchy: Boolean,
            val repositories: Repositories,
            val event: Event? = null
    ) : UseCase(){

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            // Each child lookup goes two levels deep when deepHierarchy is set, otherwise one. The
            // map is keyed by organizer, so a repeated filter organizer is looked up only once.
            val children =  filter.organizers.map { it to GetAllChildrenOfOrganizerOperation(it, repositories).run(if (deepHierarchy) 2 else 1) }.toMap()
            val organizers = when(filter) {
                is OrganizerFilter.And -> {
                    // keep only the children shared by every organizer of the filter
                    children.values.reduce { acc, listOfOrganizers ->
                        acc.intersect(listOfOrganizers.toSet()).toList()
                    }.filter {
                        includeArchived || !it.archived
                    }
                }
                is OrganizerFilter.Or -> {
                    // The same child can sit under several filter organizers, so the union keeps
                    // one entry per id.
                    children.values.flatten().distinctBy {
                        it.id
                    }.filter {
                        includeArchived || !it.archived
                    }
                }
            }.sortedBy { it.title }

            // uiOrganizers runs inside this scope, so the result is only built after every
            // conversion it starts has finished. Null results are dropped, so the list can be
            // shorter than organizers.
            coroutineScope {
                organizers.uiOrganizers(this)
            }.filterNotNull().let {
                // The request parameters are echoed back with the result.
                Success(it, filter, includeArchived, deepHierarchy, event)
            }
        }

        class Success(val organizers: List<UIOrganizer<Organizer>>,
                      val filter: OrganizerFilter,
                      val includeArchived: Boolean,
                      val deepHierarchy: Boolean,
                      val event: Event?): SuccessResult

        class Error(error: Throwable) : ErrorResult(error)
    }


    class FindOrganizersToAddFromItems(
            val input: List<Item<Organizer>>,
            val models: List<EntityModel<Organizer>>,
            val repositories: Repositories,
            val addImplicitItems: Boolean = true,
            val event: Event? = null
    ): UseCase()
}
