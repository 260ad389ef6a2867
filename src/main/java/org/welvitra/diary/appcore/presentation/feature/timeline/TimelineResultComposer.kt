package org.welvitra.diary.appcore.presentation.feature.timeline

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.EntryUseCase
import org.welvitra.diary.appcore.business.useCase.NoteUseCase
import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase

class TimelineResultComposer(
        viewState: TimelineViewState
)
    : BaseResultComposer<TimelineViewState>(viewState) {

    override fun updateState(result: Result, state: TimelineViewState): TimelineViewState {
        return when (result) {
            is TimelineUseCase.Query.Success -> {
                // A success is applied only if its spec equals the one recorded by the latest
                // Started result. A success from an earlier query leaves the state unchanged.
                if (result.querySpec == state.querySpec) {
                    state.showEntries(result.result, result.diff, result.querySpec)
                } else {
                    state
                }
            }
            is TimelineUseCase.Query.Started -> {
                // Recording the spec here is what lets the equality check above drop stale
                // successes.
                state.updateQuerySpec(result.querySpec)
            }
            EntryUseCase.DeleteMultiple.Success -> {
                // The casts here and below narrow the base-typed result of the progress methods
                // back to TimelineViewState.
                state.deleteEntriesComplete().hideProgress() as TimelineViewState
            }
            EntryUseCase.DeleteMultiple.Start -> {
                state.showProgress() as TimelineViewState
            }
            EntryUseCase.Delete.Before -> {
                state.showProgress() as TimelineViewState
            }
            EntryUseCase.Delete.Success -> {
                state.hideProgress() as TimelineViewState
            }
            is ToClearEntries -> state.showEntries(emptyList(), null, state.querySpec)
            is EntityUseCase.AddDetailItem.Success -> state.addItemSuccess()
            is StartMultipleChoiceMode -> state.startPickingEntriesMode().selectEntry(result.selectedEntry)
            is StopMultipleChoiceMode -> state.stopPickingEntriesMode()
            is ToSelectEntry -> state.selectEntry(result.entry)
            is ToDeselectEntry -> state.deselectEntry(result.entry)
            is ToOpenEntry -> state.openEntry(result.id)
            is ToChooseActionOnSingleEntry -> state.chooseActionOnSingleEntry(result.entry)
            is UserUseCase.LoadAds.Success -> {
                state.showAd(result.nativeAd)
            }
            is TodoUseCase.NewForNoteItem.Success -> {
                state.newTodoSuccess(result.todo)
            }
            is NoteUseCase.Delete.Success -> {
                state.hideProgress() as TimelineViewState
            }
            else -> super.updateState(result, state)
        }
    }

}
