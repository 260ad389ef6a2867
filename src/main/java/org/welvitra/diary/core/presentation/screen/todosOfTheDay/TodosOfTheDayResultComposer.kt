package org.welvitra.diary.core.presentation.screen.todosOfTheDay

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.ReminderUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class TodosOfTheDayResultComposer(viewState: TodosOfTheDayViewState) : BaseResultComposer<TodosOfTheDayViewState>(viewState) {
    /**
     * The matched branch replaces the starting state, and that state is returned at the end.
     * Unmatched results return the base class's state directly.
     */
    override fun updateState(result: UseCaseResult, state: TodosOfTheDayViewState): TodosOfTheDayViewState {
        var newState = state
        when(result) {
            is TodoUseCase.GetScheduleForToday.Success -> newState = state.gotOccurrences(result.todoSections)
            is TodoUseCase.GetScheduleForFutureDate.Success -> newState = state.gotOccurrences(result.occurrences)
            // `ToClear` is matched by equality. It empties the list by passing a fresh empty list
            // to the same method used for loaded occurrences.
            ToClear -> newState = state.gotOccurrences(ArrayList())
            is ToUpdateQueryInfo -> newState = state.updateQueryInfo(result.date, result.container)
            is TodoSectionUseCase.MarkAsDone.Success -> {
                // A `ToWrite` section starts an entry for its id instead of being reported as
                // consumed. A null `sectionEntryInfo` fails the comparison and takes the else
                // branch.
                newState = if (result.sectionEntryInfo?.sectionType == ToWrite) {
                    state.startEntry(result.sectionEntryInfo!!.id)
                } else {
                    state.notifyTodoSectionConsumed(result.todoSection)
                }
            }
            is ReminderUseCase.ForEntity.Success -> {
                newState = state.setReminderSuccess(result.periodFromNow)
            }
            else -> return super.updateState(result, state)
        }

        return newState
    }
}
