package org.welvitra.diary.core.presentation.screen.organize

import business.data.search.SearchSpec
import org.welvitra.diary.appcore.business.useCase.OrganizeUseCase
import org.welvitra.diary.appcore.business.useCase.SearchUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import serializable.toItems
import ui.toOrganizeSuggestions

class OrganizeEventComposer(
    val viewState: OrganizeViewState,
    val repositories: Repositories,
) : EventComposer<OrganizeEvent> {
    /**
     * Maps each event to the use cases to run, reading viewState at call time. Every branch
     * returns exactly one use case, except LoadMoreEvent while loading, which returns none.
     */
    override fun toUseCase(event: OrganizeEvent): List<UseCase> {
        return when (event) {
            is InitialLoadEvent -> {
                // First load. This is the only branch that sets both resetSuggestionsItems and
                // refreshOrder while leaving loadMore off.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        selectedItems = event.items,
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        excludingItems = viewState.configs.excludedItems,
                        oldSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        resetSuggestionsItems = true,
                        refreshOrder = true,
                        repositories = repositories,
                        originalEvent = event,
                        needRemoveSelectedItemsFromRecentlyUsedList = false,
                        loadMore = false,
                        recentlyUsedHasMore = viewState.recentlyUsedHasMore
                    )
                )
            }
            is DatabaseChangedEvent -> {
                // A background data change passes no selection and leaves both
                // resetSuggestionsItems and refreshOrder off.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        selectedItems = emptyList(),
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        excludingItems = viewState.configs.excludedItems,
                        oldSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        resetSuggestionsItems = false,
                        refreshOrder = false,
                        repositories = repositories,
                        originalEvent = event,
                        needRemoveSelectedItemsFromRecentlyUsedList = false,
                        loadMore = false,
                        recentlyUsedHasMore = viewState.recentlyUsedHasMore
                    )
                )
            }
            is AddItemsEvent -> {
                // refreshOrder comes from the event here. This is the only branch that sets both
                // resetSuggestionsItems and loadMore.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        selectedItems = event.organizers.toItems(),
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        excludingItems = viewState.configs.excludedItems,
                        oldSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        resetSuggestionsItems = true,
                        refreshOrder = event.refreshOrder,
                        repositories = repositories,
                        originalEvent = event,
                        needRemoveSelectedItemsFromRecentlyUsedList = true,
                        loadMore = true,
                        recentlyUsedHasMore = viewState.recentlyUsedHasMore
                    )
                )
            }
            is SetSelectedItemsEvent -> {
                // Passes event.items as the selection, with refreshOrder on but
                // resetSuggestionsItems off.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        selectedItems = event.items.map { it.toItem() },
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        excludingItems = viewState.configs.excludedItems,
                        oldSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        resetSuggestionsItems = false,
                        refreshOrder = true,
                        repositories = repositories,
                        originalEvent = event,
                        needRemoveSelectedItemsFromRecentlyUsedList = false,
                        loadMore = false,
                        recentlyUsedHasMore = viewState.recentlyUsedHasMore
                    )
                )
            }
            is RemoveItemEvent -> {
                // The removed organizer is passed as filteredItems rather than as a selection, and
                // selectedItems stays empty.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        selectedItems = emptyList(),
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        excludingItems = viewState.configs.excludedItems,
                        oldSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        resetSuggestionsItems = false,
                        refreshOrder = false,
                        repositories = repositories,
                        originalEvent = event,
                        recentlyUsedHasMore = viewState.recentlyUsedHasMore,
                        needRemoveSelectedItemsFromRecentlyUsedList = true,
                        loadMore = true,
                        filteredItems = listOf(event.organizer.toItem()),
                    )
                )
            }
            is LoadMoreEvent -> {
                // A LoadMoreEvent that arrives while suggestions are still loading maps to no use
                // case, so a second load never starts on top of the running one.
                if (viewState.loadingSuggestions) emptyList()
                else {
                    // Each load asks for 100 more recently used items, capped at 1000. For
                    // example, 950 becomes 1000, and 1000 stays 1000.
                    listOf(
                        OrganizeUseCase.LoadOrganizeViewSuggestions(
                            selectedItems = emptyList(),
                            models = viewState.models,
                            recentlyUsedLimit = (viewState.recentlyUsedLimit + 100).coerceAtMost(1000L),
                            excludingItems = viewState.configs.excludedItems,
                            oldSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                            resetSuggestionsItems = false,
                            refreshOrder = false,
                            repositories = repositories,
                            originalEvent = event,
                            needRemoveSelectedItemsFromRecentlyUsedList = false,
                            loadMore = true,
                            recentlyUsedHasMore = viewState.recentlyUsedHasMore
                        )
                    )
                }
            }
            is SearchEvent -> {
                // Uses the key and archive filter carried by the event, not the ones in viewState,
                // so a search re-fired by the coordinator runs with the values captured when it
                // fired.
                listOf(
                    SearchUseCase.SearchOrganizers(
                        searchSpec = SearchSpec.Organizer(
                            text = event.searchKey,
                            models = viewState.models,
                            filter = event.archiveFilter.toArchiveFilter()
                        ),
                        limit = viewState.searchResultLimit,
                        repositories = repositories
                    )
                )
            }
            is LoadObjectivesAndHabitsEvent -> {
                // Only branch that sets needLoadObjectivesAndHabitsAtTop. Otherwise its flags
                // match RemoveItemEvent, without filteredItems.
                listOf(
                    OrganizeUseCase.LoadOrganizeViewSuggestions(
                        selectedItems = emptyList(),
                        models = viewState.models,
                        recentlyUsedLimit = viewState.recentlyUsedLimit,
                        excludingItems = viewState.configs.excludedItems,
                        oldSuggestions = viewState.suggestions?.toOrganizeSuggestions(),
                        resetSuggestionsItems = false,
                        refreshOrder = false,
                        repositories = repositories,
                        originalEvent = event,
                        needLoadObjectivesAndHabitsAtTop = true,
                        needRemoveSelectedItemsFromRecentlyUsedList = true,
                        loadMore = true,
                        recentlyUsedHasMore = viewState.recentlyUsedHasMore
                    )
                )
            }
        }
    }
}
