/*
 * Brings the stored and scheduled reminders of a calendar session in line with the reminders the
 * session should have now. It loads the existing reminders and works out the valid set with
 * RemindersProducer. When the two differ, it cancels all existing reminders and then schedules all
 * valid ones.
 */
package operation.reminder

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.singleOf
import entity.Reminder
import entity.toItem
import entity.support.calendarPin.CalendarItemState
import entity.support.ui.UIScheduledDateItem
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.RemindersProducer
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation

class SaveOrUpdateRemindersForCalendarSession(
    val session: UIScheduledDateItem.CalendarSession,
    val repositories: Repositories,
    val notifyScheduler: NotificationScheduler
): Operation {
    fun run(): Completable {
         // Without premium, it completes at once and leaves any existing reminders and
         // notifications untouched.
         return if (!repositories.preferences.premium) completableOfEmpty()
         else {
             // The existing reminders come from the repository, queried by the session entity
             // converted with toItem.
             singleFromCoroutine { repositories.reminders.query(QueryBuilder.remindersOfEntity(session.entity.toItem())) }
                 .flatMapCompletable { existingReminders ->
                     (if (session.state is CalendarItemState.InEffect) {
                         // Only an in-effect session produces reminders. In any other state the
                         // valid set is empty, so any existing reminders are cancelled and none
                         // are scheduled. Lists are compared with ==, so a change in any
                         // reminder's content or order triggers a full rebuild. For example,
                         // existing [A, B] against valid [A, C] cancels A and B, then schedules A
                         // and C.
                         RemindersProducer(null, repositories, repositories.preferences).forCalendarSession(session)
                     } else singleOf(emptyList<Reminder>())).flatMapCompletable { validReminders ->
                         if (validReminders == existingReminders) completableOfEmpty()
                         else existingReminders.flatMapCompletableEach { reminder -> CancelSingleReminder(reminder, notifyScheduler, repositories).run() }.andThen(
                             validReminders.flatMapCompletableEach { reminder -> ScheduleSingleReminder(reminder, notifyScheduler, repositories, DI.environment).run() }
                         )
                     }
                 }
         }
    }
}
