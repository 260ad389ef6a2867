/*
 * Turns use-case results into new view states for the add-planner-item screen. Each known result
 * type calls one transition method on the current state, and that method's return value is the new
 * state. Results this class does not handle go to the base composer. The results it handles cover
 * loading defaults and the NLP parser, parsing input lines, switching modes, choosing habits and
 * schedulers, querying entities and loading block history.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import business.useCase.NLPUseCase
import business.useCase.PlannerUseCase

import component.architecture.UseCaseResult

import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UITask

import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

/**
 * The view state is handed to the base class, which then calls updateState with each result and
 * the current state.
 */
class AddPlannerItemResultComposer(viewState: AddPlannerItemViewState) : BaseResultComposer<AddPlannerItemViewState>(viewState) {

    /**
     * The casts of QueryUIEntities items to typed lists are unchecked. Only the list is checked,
     * not its element types, so a mismatch would fail later, when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun updateState(
        result: UseCaseResult,
        state: AddPlannerItemViewState
    ): AddPlannerItemViewState {
        // The first matching branch wins. QueryUIEntities results go on to be sorted by the event
        // that started them, and unknown events leave the state unchanged. LoadBlockHistory
        // reports Started, with block, limit and types, before Success, which adds hasMore for
        // paging.
        return when (result) {
            is EntityUseCase.LoadDefaultValuesNewPlannerItem.Success -> state.gotDefaultValues(result.defaultTimeOfDay)
            is NLPUseCase.LoadNLPParser.Success -> state.gotParser(result.parser)
            is NLPUseCase.ParsePlannerInputLine.Success -> state.updatePlannerInputLine(result.line)
            is NLPUseCase.ApplyRepeat.Success -> state.updatePlannerInputLine(result.line)
            is SwitchedToNewPlannerItemMode -> state.switchMode(AddPlannerItemMode.NewPlannerItem)
            is SwitchedToFromHabitsMode -> state.switchMode(AddPlannerItemMode.FromHabits)
            is SwitchedToFromHistoryMode -> state.switchMode(AddPlannerItemMode.FromHistory)
            is UpdatedHabitFilter -> state.updateHabitFilter(result.filter)
            is ClearedSelectedHabit -> state.selectHabit(null)
            is SelectedScheduler -> state.selectScheduler(result.scheduler)
            is PlannerUseCase.ConvertScheduledItemInfoToUI.Success -> state.updateHabitItemInfo(result.itemInfo)
            is EntityUseCase.LoadHabitWithSchedulers.Success -> {
                state.selectHabit(result.habit)
                state.gotSchedulers(result.schedulers)
            }

            is EntityUseCase.QueryUIEntities.Success -> when (val event = result.event) {
                is LoadActiveTasksEvent -> state.gotTasks(result.items as List<UITask>)
                is LoadActiveGoalsEvent -> state.gotGoals(result.items as List<UIGoal>)
                is LoadHabitsEvent -> state.gotHabits(result.items as List<UIHabit>)
                else -> state
            }
            is PlannerUseCase.LoadBlockHistory.Started -> state.startedLoadingHistory(result.block, result.limit, result.types)
            is PlannerUseCase.LoadBlockHistory.Success -> state.gotHistory(result.history, result.hasMore, result.limit, result.block)
            else -> super.updateState(result, state)
        }

    }

}
