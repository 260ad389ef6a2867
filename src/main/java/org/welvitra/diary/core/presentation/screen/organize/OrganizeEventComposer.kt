/*
 * Turns each organize-screen event into the use cases that carry it out. All branches but
 * SearchEvent build OrganizeUseCase.LoadOrganizeViewSuggestions with the same base taken from
 * viewState: models, recentlyUsedLimit, excluded items, current suggestions and
 * recentlyUsedHasMore. They differ only in what is added to or removed from the selection,
 * alsoAddParents, refreshOrder, the recently-used limit and the objectives-and-habits flag.
 * currentSuggestions is null while viewState has no suggestions. SearchEvent builds
 * SearchUseCase.SearchOrganizers instead. The event itself is handed to each suggestions use case
 * unchanged.
 */
package org.welvitra.diary.core.presentation.screen.organize

import business.data.search.SearchSpec
import org.welvitra.diary.appcore.business.useCase.OrganizeUseCase
import org.welvitra.diary.appcore.business.useCase.SearchUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import serializable.toItems
import ui.toOrganizeSuggestions

/**
 * Keeps no state of its own. Each call depends only on the event and on viewState as it is at that
 * moment, so two identical events can give different use cases if the view state changed between
 * them.
 */
class OrganizeEventComposer(
    val viewState: OrganizeViewState,
    val repositories: Repositories,
) : EventComposer<OrganizeEvent> {
    /**
     * Maps each event to the use cases to run, reading viewState at call time. Every branch
     * returns exactly one use case, except LoadMoreEvent while loading and the older events, which
     * return none.
     */
    override fun toUseCase(event: OrganizeEvent): List<UseCase> {
        // The when has no else branch over the sealed OrganizeEvent, so a new event subclass fails
        // to compile here until it gets a branch.
        return when (event) {
            is InitialLoadEvent -> {
                // First load, with refreshOrder on.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        toAddToSelected = event.items,
                        alsoAddParents = false,
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        exclusions = viewState.configs.excludedItems,
                        currentSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        refreshOrder = true,
                        repositories = repositories,
                        event = event,
                        cachedRecentlyUsedHasMore = viewState.recentlyUsedHasMore
                    )
                )
            }
            is DatabaseChangedEvent -> {
                // A background data change passes no selection and leaves refreshOrder off.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        toAddToSelected = emptyList(),
                        alsoAddParents = false,
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        exclusions = viewState.configs.excludedItems,
                        currentSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        refreshOrder = false,
                        repositories = repositories,
                        event = event,
                        cachedRecentlyUsedHasMore = viewState.recentlyUsedHasMore
                    )
                )
            }
            is AddItemsEvent -> {
                // refreshOrder comes from the event here. Only items the user adds bring their
                // parents along; the view state then notifies those also-added items.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        toAddToSelected = event.organizers.toItems(),
                        alsoAddParents = true,
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        exclusions = viewState.configs.excludedItems,
                        currentSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        refreshOrder = event.refreshOrder,
                        repositories = repositories,
                        event = event,
                        cachedRecentlyUsedHasMore = viewState.recentlyUsedHasMore
                    )
                )
            }
            is SetSelectedItemsEvent -> {
                // Passes event.items as the selection, with refreshOrder on.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        toAddToSelected = event.items.map { it.toItem() },
                        alsoAddParents = false,
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        exclusions = viewState.configs.excludedItems,
                        currentSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        refreshOrder = true,
                        repositories = repositories,
                        event = event,
                        cachedRecentlyUsedHasMore = viewState.recentlyUsedHasMore
                    )
                )
            }
            is RemoveItemEvent -> {
                // The removed organizer is passed as toRemoveFromSelected rather than as a
                // selection, and toAddToSelected stays empty.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        toAddToSelected = emptyList(),
                        alsoAddParents = false,
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        exclusions = viewState.configs.excludedItems,
                        currentSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        refreshOrder = false,
                        repositories = repositories,
                        event = event,
                        cachedRecentlyUsedHasMore = viewState.recentlyUsedHasMore,
                        toRemoveFromSelected = listOf(event.organizer.toItem()),
                    )
                )
            }
            is LoadMoreEvent -> {
                // While suggestions are still loading, this returns no use case, so repeated
                // load-more triggers do not start overlapping loads. Nothing here records the
                // skipped event, so it is simply lost and not run later.
                if (viewState.loadingSuggestions) emptyList()
                else {
                    // The limit sent is the current one plus 100, capped at 1000. For example, 250
                    // gives 350, 950 gives 1000, and 1000 stays 1000, so once the cap is reached
                    // further load-more events repeat the same limit. Only the use case receives
                    // the raised value; viewState.recentlyUsedLimit is not changed here.
                    listOf(
                        OrganizeUseCase.LoadOrganizeViewSuggestions(
                            toAddToSelected = emptyList(),
                            alsoAddParents = false,
                            models = viewState.models,
                            recentlyUsedLimit = (viewState.recentlyUsedLimit + 100).coerceAtMost(1000L),
                            exclusions = viewState.configs.excludedItems,
                            currentSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                            refreshOrder = false,
                            repositories = repositories,
                            event = event,
                            cachedRecentlyUsedHasMore = viewState.recentlyUsedHasMore
                        )
                    )
                }
            }
            is SearchEvent -> {
                // The search key and archive filter come from the event, while the types searched
                // and the result limit come from viewState. A search therefore covers the same
                // models as the suggestions. The coordinator builds the filter with
                // toSerializable, and toArchiveFilter converts it back here.
                listOf(
                    SearchUseCase.SearchOrganizers(
                        searchSpec = SearchSpec.Organizer(
                            searchKey = event.searchKey,
                            types = viewState.models,
                            archiveFilter = event.archiveFilter.toArchiveFilter()
                        ),
                        limit = viewState.searchResultLimit,
                        repositories = repositories
                    )
                )
            }
            is LoadObjectivesAndHabitsEvent -> {
                // Only branch that sets loadObjectivesAndHabits. Otherwise its arguments match
                // RemoveItemEvent, without toRemoveFromSelected.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        toAddToSelected = emptyList(),
                        alsoAddParents = false,
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        exclusions = viewState.configs.excludedItems,
                        currentSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        refreshOrder = false,
                        repositories = repositories,
                        event = event,
                        loadObjectivesAndHabits = true,
                        cachedRecentlyUsedHasMore = viewState.recentlyUsedHasMore
                    )
                )
            }
            // Older events of this screen that nothing fires any more.
            is AddItemEvent, is DoLoadMoreEvent, is LoadInitialItemsEvent, is LoadOrganizersEvent,
            is RefreshOrderEvent, is RefreshWithSelectedItemsEvent -> emptyList()
        }
    }
}
