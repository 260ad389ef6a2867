/*
 * Saves an updated scheduled date item, then emits its UI calendar-session form. Because of
 * andThen, the conversion is subscribed only after the save completes, so a failed save skips it
 * and passes the error on.
 */
package business.useCase

import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.single.Single

import entity.ScheduledDateItem
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

class SaveAndConvertSession(private val parent: DateSchedulerUseCase.PrepareForCalendarSession) : (entity.ScheduledDateItem) -> Single<UIScheduledDateItem.CalendarSession> {
    override fun invoke(updatedSession: ScheduledDateItem): Single<UIScheduledDateItem.CalendarSession> {
        // The cast and the conversion call run as soon as invoke runs, so a non-calendar-session
        // item throws before the save starts.
        return parent.repositories.scheduledDateItems.save(updatedSession).andThen(
            (updatedSession as ScheduledDateItem.CalendarSession).toUIScheduledDateItemCalendarSession(
                parent.repositories,
                true
            )
        )
    }

}
