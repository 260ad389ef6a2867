/*
 * Maps use-case results for the date scheduler edit screen onto its view state. Loading the
 * scheduler's scheduled date items has its own start and success steps. The four
 * apply-to-upcoming-sessions use cases share one progress indicator, which is shown on start and
 * hidden on success. Any other result, including failures of those use cases, goes to the generic
 * edit-entity result composer.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import business.useCase.DateSchedulerUseCase.ApplyDefaultBlockToUpcomingSessions
import business.useCase.DateSchedulerUseCase.ApplyNewOrganizersToUpcomingSessions
import business.useCase.DateSchedulerUseCase.ApplyNewPriorityToUpcomingSessions
import business.useCase.DateSchedulerUseCase.ApplyNewSwatchToUpcomingSessions
import business.useCase.ScheduledDateItemUseCase.GetScheduledDateItemsOfScheduler
import component.architecture.UseCaseResult
import component.architecture.editEntity.EditEntityResultComposer
import entity.DateScheduler

class EditDateSchedulerResultComposer(viewState: EditDateSchedulerViewState): EditEntityResultComposer<DateScheduler, EditDateSchedulerViewState>(
        viewState
) {
    /**
     * The loading branches return whatever the state method returns. The progress branches return
     * the same state object they were given.
     */
    override fun updateState(result: UseCaseResult, state: EditDateSchedulerViewState): EditDateSchedulerViewState =
            when(result) {
                is GetScheduledDateItemsOfScheduler.Success -> {
                    state.gotUpcomingSessions(result.scheduledDateItems)
                }
                is GetScheduledDateItemsOfScheduler.Started -> {
                    state.loadScheduledDateItemsStarted()
                }
                is ApplyNewPriorityToUpcomingSessions.Started,
                is ApplyNewSwatchToUpcomingSessions.Started,
                is ApplyNewOrganizersToUpcomingSessions.Started,
                is ApplyDefaultBlockToUpcomingSessions.Started
                -> {
                    // The result of showProgress is discarded and the incoming state is returned.
                    // So the change must take effect on this object itself.
                    state.showProgress()
                    state
                }
                is ApplyNewPriorityToUpcomingSessions.Success,
                is ApplyNewSwatchToUpcomingSessions.Success,
                is ApplyNewOrganizersToUpcomingSessions.Success,
                is ApplyDefaultBlockToUpcomingSessions.Success
                -> {
                    // Only Success hides progress. A failure from these use cases falls through to
                    // the parent composer, which then decides the indicator's fate.
                    state.hideProgress()
                    state
                }
                else -> {
                    // Unmatched results go to EditEntityResultComposer together with the current
                    // state.
                    super.updateState(result, state)
                }
            }
}
