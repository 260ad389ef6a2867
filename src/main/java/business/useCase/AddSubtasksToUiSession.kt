/*
 * Builds the UI form of the session captured at construction, using the use case's repositories,
 * once a save has finished.
 */
package business.useCase

import com.badoo.reaktive.single.Single

import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

import operation.UpdateEntityResult

internal class AddSubtasksToUiSession(private val session: ScheduledDateItem.CalendarSession,
                                      private val subtasks: ScheduledDateItemUseCase.AddSubtasks
) : (UpdateEntityResult) -> Single<UIScheduledDateItem.CalendarSession> {
    override fun invoke(it: UpdateEntityResult): Single<UIScheduledDateItem.CalendarSession> {
        // The update result is not read, so the UI item reflects the session as it was passed in,
        // not anything the save returned.
        return session.toUIScheduledDateItemCalendarSession(subtasks.repositories, false)
    }

}
