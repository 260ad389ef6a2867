package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Organizer
import entity.support.Item
import entity.support.ui.UIOrganizer
import entity.support.ui.toUIOrganizer
import kotlinx.coroutines.flow.Flow
import operation.organizing.GetOrganizersNestedOperation
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.model

class OrganizerUseCase {

    class FindOrganizersToAddFromItems(val input: List<Item<Organizer>>, val repositories: Repositories, val event: Event): UseCase() {
        /**
         * Anything thrown while collecting organizers is reported as an Error result, not as a
         * partial Success.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val lists: MutableList<List<UIOrganizer<Organizer>>> = mutableListOf()
            input.forEach {
                if (addImplicitItems) {
                    // With addImplicitItems each input expands to every organizer this operation
                    // returns for it.
                    val organizers = GetOrganizersNestedOperation(repositories).runFor(it)
                    lists.add(organizers.map {it.toUIOrganizer(repositories)})
                } else {
                    val item = repositories.getItem(it)
                    // Inputs missing from repositories add nothing.
                    if (item != null) {
                        // Items whose organizer can't be turned into a UI organizer are skipped
                        val uiOrganizer = item.toUIOrganizer(repositories)
                        if (uiOrganizer != null) {
                            lists.add(listOf(uiOrganizer))
                        }
                    }
                }
            }
            // Lists are merged in input order and only organizers whose model is in models are
            // kept. distinct drops an organizer reached from several inputs and keeps its first
            // occurrence.
            val organizers = lists.flatten().filter { models.contains(it.entity.model()) }.distinct()
            Success(input, organizers, event)
        }

        class Success(input: List<Item<Organizer>>, val organizers: List<UIOrganizer<Organizer>>, val event: Event?): SuccessResult {
            val input: List<Item<Organizer>> = input
        }

        class Error(error: Throwable): ErrorResult(error)
    }

    class GetContentSummary(val organizer: Item<Organizer>, val repositories: Repositories): UseCase()

}
