package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Descriptor
import entity.Organizer
import entity.support.Item
import kotlinx.coroutines.flow.Flow
import operation.aiding.GetRecentUsedOrganizersOperation
import operation.organizing.SuggestDescriptorsForAreasAndJourneys
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class OrganizerUseCase {

    class SuggestDescriptorsToAdd(val withAreasAndJourneys: List<Item<Organizer>>,
                                  val repositories: Repositories): UseCase() {

        // Suggestions from areas and journeys come first, then recently used descriptors; duplicates are dropped by id
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val areas = withAreasAndJourneys.filter { it.model is AreaModel }
            val recentUsedDescriptors = GetRecentUsedOrganizersOperation(repositories).runForDescriptors(100L)
            // Both sorts are stable, so the second sort only moves descriptors whose id matches an
            // area to the front. Within each group, higher second values still come first.
            val allSortedRecentUsedDescriptors = recentUsedDescriptors
                    .sortedByDescending {  it.second }
                    .map { it.first }
                    .sortedByDescending { descriptor -> areas.any { it.id == descriptor.id } }

            val (fromAreas, fromJourneys)= SuggestDescriptorsForAreasAndJourneys(withAreasAndJourneys, withItems = emptyList(), limit = 40, repositories = repositories).run()
            // distinctBy keeps the first occurrence, so a descriptor suggested from an area or
            // journey keeps that position, and its later recently used copy is dropped.
            return@useCaseFlow Success(
                     (fromAreas
                    + fromJourneys
                    + allSortedRecentUsedDescriptors).distinctBy { it.id })

        }

        class Success(val descriptors: List<Descriptor>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
