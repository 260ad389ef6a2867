/*
 * Maps each command-center event to a list of SearchUseCase instances, built from the current view
 * state and repositories taken from the injector. Text changes, load-more and archive toggles all
 * produce suggestion queries that pass the view state's history. Removing from history produces a
 * single removal use case. Load-more can yield an empty list. The archive toggle changes the view
 * state while the event is being mapped.
 */
package org.welvitra.diary.core.presentation.screen.commandCenter

import org.welvitra.diary.appcore.business.useCase.SearchUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class CommandCenterEventComposer (
    val viewState: CommandCenterViewState,
    val injector: DirectDI) :
    EventComposer<CommandCenterEvent> {
    override fun toUseCase(event: CommandCenterEvent): List<UseCase> =
        when (event) {
            is TextFieldChangedEvent -> listOf(
                SearchUseCase.GetSuggestions(
                    searchBoxText = event.text,
                    history = viewState.history,
                    entitySuggestionLimit = viewState.entitySuggestionLimit,
                    repositories = injector.getRepositories(),
                    includeArchived = viewState.includeArchived
                )
            )
            is RemoveFromHistoryEvent -> listOf(
                SearchUseCase.RemoveCommandCenterActionFromHistory(
                    action = event.action.toCommandCenterAction(),
                    repositories = injector.getRepositories()
                )
            )
            is LoadMoreEvent -> {
                // Returns an empty list, so nothing runs, while a load is in flight or when
                // hasMore is false. Otherwise it re-queries the current searchKey with double the
                // limit, so a limit of 20 asks for 40. The stored entitySuggestionLimit itself is
                // left unchanged.
                if (!viewState.loading && viewState.hasMore) listOf(
                    SearchUseCase.GetSuggestions(
                        searchBoxText = viewState.searchKey,
                        history = viewState.history,
                        entitySuggestionLimit = 2 * viewState.entitySuggestionLimit,
                        repositories = injector.getRepositories(),
                        includeArchived = viewState.includeArchived
                    )
                ) else listOf()
            }
            is ToggleIncludeArchivedEvent -> {
                // Written before the query is built, so later text-change and load-more queries
                // also read the new setting.
                viewState.includeArchived = event.includeArchived
                listOf(
                    SearchUseCase.GetSuggestions(
                        searchBoxText = viewState.searchKey,
                        history = viewState.history,
                        entitySuggestionLimit = viewState.entitySuggestionLimit,
                        repositories = injector.getRepositories(),
                        includeArchived = event.includeArchived
                    )
                )
            }
        }
}
