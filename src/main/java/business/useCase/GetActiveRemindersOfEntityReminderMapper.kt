/*
 * Converts one reminder scheduler into its UI form asynchronously, using the repositories carried
 * by the GetActiveRemindersOfEntity use case it is built with.
 */
package business.useCase

import business.useCase.DateSchedulerUseCase.GetActiveRemindersOfEntity

import com.badoo.reaktive.single.Single

import entity.DateScheduler
import entity.support.ui.UIDateScheduler
import entity.support.ui.toUIDateSchedulerReminder

internal class GetActiveRemindersOfEntityReminderMapper(private val useCase: GetActiveRemindersOfEntity):
        (DateScheduler.Reminder) -> Single<UIDateScheduler.Reminder>{
   override fun invoke(p1: DateScheduler.Reminder): Single<UIDateScheduler.Reminder> =
            p1.toUIDateSchedulerReminder(useCase.repositories)
}
