/*
 * Saves a calendar session through SaveScheduledDateItem with the use case's repositories, then
 * turns the saved session into its UI form. The database-change notice runs only after a
 * successful save, and a failed save skips both later steps and reaches the caller as the Single's
 * error.
 */
package business.useCase

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.flatMap

import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem

import operation.dateScheduler.SaveScheduledDateItem

internal class AddSubtasksSaveSession(private val subtasks: ScheduledDateItemUseCase.AddSubtasks
) : (ScheduledDateItem.CalendarSession) -> Single<UIScheduledDateItem.CalendarSession> {
    override fun invoke(session: ScheduledDateItem.CalendarSession): Single<UIScheduledDateItem.CalendarSession> {
        return SaveScheduledDateItem(
                session,
                subtasks.repositories
        ).run()
                .doOnAfterSuccess(AddSubtasksNotifyDatabaseChanged)
                .flatMap(AddSubtasksToUiSession(session, subtasks))
    }

}
