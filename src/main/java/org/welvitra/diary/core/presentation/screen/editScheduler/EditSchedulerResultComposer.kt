/*
 * Turns use-case results into the next scheduler edit view state. Loading a scheduler's scheduled
 * items is handled here: Started marks the load as begun, Success stores the fetched date items as
 * upcoming sessions, and other results go to the base edit-entity handling.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import business.useCase.ScheduledItemUseCase
import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer
import entity.Scheduler

class EditSchedulerResultComposer(viewState: EditSchedulerViewState) :
    EditEntityResultComposer<Scheduler, EditSchedulerViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: EditSchedulerViewState): EditSchedulerViewState {
        return when (result) {
            is ScheduledItemUseCase.GetScheduledItemsOfScheduler.Success -> state.gotUpcomingSessions(
                result.scheduledDateItems
            )
            is ScheduledItemUseCase.GetScheduledItemsOfScheduler.Started -> state.loadScheduledDateItemsStarted()
            else -> super.updateState(result, state)
        }
    }
}
