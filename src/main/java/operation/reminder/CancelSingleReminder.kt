/*
 * Cancels one reminder in two steps: first its pending notification through the
 * NotificationScheduler, then its record in the reminders repository.
 */
package operation.reminder

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import entity.Reminder
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class CancelSingleReminder(
    val reminder: Reminder,
    val notificationScheduler: NotificationScheduler,
    val repositories: Repositories
) : Operation {
    fun run(): Completable {
        // The delete is chained with andThen, so it runs only after the cancel completes. If the
        // cancel fails, the reminder record stays in the repository.
        return notificationScheduler.cancel(reminder).andThen(completableFromCoroutine { repositories.reminders.delete(reminder.id) })
    }
}
