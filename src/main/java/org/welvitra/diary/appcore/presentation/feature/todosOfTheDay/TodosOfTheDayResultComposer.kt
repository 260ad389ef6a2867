package org.welvitra.diary.appcore.presentation.feature.todosOfTheDay

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.entity.support.ToWrite

class TodosOfTheDayResultComposer(viewState: TodosOfTheDayViewState):
        BaseResultComposer<TodosOfTheDayViewState>(viewState) {

    override fun updateState(result: Result, state: TodosOfTheDayViewState): TodosOfTheDayViewState {
        var newState = state
        when(result) {
            is TodoUseCase.GetScheduleForToday.Success -> {
                newState = newState.gotOccurrences(result.todoSections, result.diffResult)

            }
            is TodoUseCase.GetScheduleForFutureDate.Success -> {
                newState = newState.gotOccurrences(result.occurrences, null)

            }
            ToClear -> {
                // Clearing passes an empty list with no diff, which is how past dates show
                // nothing.
                newState = newState.gotOccurrences(arrayListOf(), null)
            }
            is ToUpdateQueryInfo -> {
                newState = newState.updateQueryInfo(result.date, result.container)
            }
            is TodoSectionUseCase.MarkAsDone.Success -> {
                // a finished "to write" section opens its entry
                val sectionEntryInfo = result.sectionEntryInfo.takeIf {
                    it?.sectionType == ToWrite
                }
                if (sectionEntryInfo != null) {
                    // startEntry may return null, and in that case the state is left as it was.
                    val state = newState.startEntry(sectionEntryInfo.id)
                    if (state != null) newState = state
                }
            }
            else -> {
                // Results not handled above, including a MarkAsDone success for a section that is
                // not ToWrite, are not passed here and keep the state unchanged.
                newState = super.updateState(result, newState)
            }
        }
        return newState
    }
}
