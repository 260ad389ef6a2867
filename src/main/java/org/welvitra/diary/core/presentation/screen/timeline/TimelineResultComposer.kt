/*
 * Maps use-case results and screen intents to a new timeline view state, one result per call. A
 * Started result records the query spec first, and a later Success is applied only if its spec
 * still matches. Deletions show progress when they start and hide it when they succeed. Results
 * with no case here go to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.timeline

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.EntryUseCase
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.core.extensionFunction.loge

class TimelineResultComposer(
    viewState: TimelineViewState
): BaseResultComposer<TimelineViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: TimelineViewState): TimelineViewState {
        var newState = state
        when(result) {
            is TimelineUseCase.Query.Success -> {
                loge { "TimelineResultComposer updateState: TimelineUseCase.Query.Success, size = ${result.result.size}" }
                // Drops stale results: a query whose spec differs from the state's current one is
                // ignored, so a slow earlier query that finishes after a new one has started
                // cannot overwrite the list.
                if (result.querySpec == newState.querySpec) {
                    newState = newState.showEntries(result.result, result.querySpec)
                }

            }
            is TimelineUseCase.Query.Started -> newState = newState.updateQuerySpec(result.querySpec)
            // The progress helpers return a wider type, so the result is cast back to
            // TimelineViewState.
            EntryUseCase.DeleteMultiple.Success -> newState = newState.deleteEntriesComplete().hideProgress() as TimelineViewState
            EntryUseCase.DeleteMultiple.Start,
            EntryUseCase.Delete.Started -> newState = newState.showProgress() as TimelineViewState
            EntryUseCase.Delete.Success -> newState = newState.hideProgress() as TimelineViewState
            is ToClearEntries -> {
                // Clears the list but keeps the current query spec, so later matching results
                // still apply.
                newState = newState.showEntries(listOf(), state.querySpec)
            }
            is EntityUseCase.AddDetailItem.Success -> newState = newState.addItemSuccess()
            is StartMultipleChoiceMode ->newState = newState.startPickingEntriesMode().selectEntry(result.selectedEntry)
            is StopMultipleChoiceMode -> newState = newState.stopPickingEntriesMode()
            is ToSelectEntry -> newState = newState.selectEntry(result.entry)
            is ToDeselectEntry -> newState = newState.deselectEntry(result.entry)
            is ToOpenEntry -> newState = newState.openEntry(result.id)
            is ToChooseActionOnSingleEntry -> newState = newState.chooseActionOnSingleEntry(result.getEntry())
            is TodoUseCase.NewForNoteItem.Success -> newState = newState.newTodoSuccess(result.todo)
            is TimelineUseCase.Delete.Success -> newState = newState.hideProgress() as TimelineViewState
            is ReminderUseCase.ForEntity.Success -> newState = newState.setReminderSuccess(result.periodFromNow)
            else -> newState = super.updateState(result, newState)
        }
        return newState
    }
}
