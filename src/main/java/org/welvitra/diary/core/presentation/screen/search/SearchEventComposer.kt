/*
 * Maps each search-screen event to the use cases that should run, and returns an empty list when
 * nothing needs to run. Key and paging events compare against the current viewState, so repeated
 * input causes no new search. Spec events and explicit search events start a search directly.
 * Toggling a parent loads that entity instead.
 */
package org.welvitra.diary.core.presentation.screen.search

import business.data.search.SearchSpec
import business.data.search.normalizedWordsAndPhrases
import business.data.search.withSearchKey
import org.welvitra.diary.appcore.business.useCase.SearchUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import utils.extractToNormalizedWordsAndPhrases

class SearchEventComposer(
        val viewState: SearchViewState,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler
) : EventComposer<SearchEvent> {
    override fun toUseCase(event: SearchEvent): List<UseCase> {
        return when (event) {
            is DoSearchEvent -> search(event.spec, event.limit)
            is SearchKeyUpdateEvent -> {
                return when {
                    // If the new key normalizes to the same words and phrases as the current spec,
                    // no search runs.
                    event.searchKey.extractToNormalizedWordsAndPhrases() == viewState.spec.normalizedWordsAndPhrases -> emptyList()
                    else -> {
                        // A blank key becomes null, which clears the key from the spec. The
                        // default limit then resets paging to 20.
                        val spec = viewState.spec.withSearchKey(event.searchKey.ifBlank { null })
                        search(spec)
                    }
                }
            }
            is SearchSpecUpdateEvent -> search(event.spec.toSearchSpec())
            is LoadMoreEvent -> {
                // For example, a currentLimit of 40 gives 60. If viewState.limit is already 60,
                // nothing runs.
                val l = event.currentLimit.plus(20)
                when (l) {
                    viewState.limit -> emptyList()
                    else -> search(viewState.spec, l)
                }
            }
            is ToggleItemParentEvent -> listOf(
                    EntityUseCase.Load(event.parent.toItem(), repositories, event as Event)
            )
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }

    /**
     * The default of 20 matches the step LoadMoreEvent adds to the limit.
     */
    private fun search(spec: SearchSpec, limit: Long = 20L) = listOf(SearchUseCase.Search(spec, limit, repositories))
}
