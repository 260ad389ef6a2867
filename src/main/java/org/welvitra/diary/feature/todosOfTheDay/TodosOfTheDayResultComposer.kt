/*
 * Folds each use-case result into the screen's view state. The state object is changed in place
 * and returned. Both schedule results and ToClear replace the occurrence list. ToUpdateQueryInfo
 * records the date and container. A finished writing section can request a new entry.
 */
package org.welvitra.diary.feature.todosOfTheDay

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.business.usecase.todoSection.TodoSectionUseCase
import org.welvitra.diary.entity.ToWrite

class TodosOfTheDayResultComposer(
        viewState: TodosOfTheDayViewState
) : BaseResultComposer<TodosOfTheDayViewState>(viewState){
    override fun updateState(result: Result, state: TodosOfTheDayViewState): TodosOfTheDayViewState {
        var currentState = state
        when(result) {
            is TodoUseCase.GetScheduleForToday.Success -> {
                currentState = currentState.gotOccurrences(result.todoSections)
            }
            is TodoUseCase.GetScheduleForFutureDate.Success -> {
                currentState = currentState.gotOccurrences(result.occurrences)
            }
            is ToClear -> {
                currentState = currentState.gotOccurrences(arrayListOf())
            }
            is ToUpdateQueryInfo -> {
                currentState = currentState.updateQueryInfo(result.date, result.container)
            }
            is TodoSectionUseCase.MarkAsDone.Success -> {
                // A null sectionEntryInfo leaves the state unchanged. Only ToWrite sections set
                // startNewEntryWithId, from the section entry's id.
                result.sectionEntryInfo?.let {
                    if (it.sectionType == ToWrite) currentState = currentState.startEntry(it.id)
                }
            }
            else -> {
                // Any result not matched above falls through to the base composer's default
                // handling.
                currentState = super.updateState(result, currentState)
            }
        }
        return currentState
    }
}
