/*
 * Packs the list of converted UI reminders into the Success result of GetActiveRemindersOfEntity
 * as given, without filtering or sorting.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.GetActiveRemindersOfEntity

import entity.support.ui.UIDateScheduler

internal object GetActiveRemindersOfEntitySuccessWrapper:
        (List<UIDateScheduler.Reminder>) -> GetActiveRemindersOfEntity.Success {
    override fun invoke(p1: List<UIDateScheduler.Reminder>): GetActiveRemindersOfEntity.Success {
        return GetActiveRemindersOfEntity.Success(p1)
    }
}
