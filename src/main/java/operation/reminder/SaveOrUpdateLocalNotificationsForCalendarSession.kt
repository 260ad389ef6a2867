/*
 * Replaces the local notifications tied to one calendar session. It first deletes and cancels the
 * notifications filed under the session's target tag, then asks the factory for a fresh list and
 * saves and schedules each one. Both steps are joined into a single Completable.
 */
package operation.reminder

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.single.flatMapCompletable
import component.factory.LocalNotificationFactory
import entity.LocalNotification
import entity.support.LocalNotificationIdentifier
import entity.support.ui.UIScheduledDateItem
import operation.notification.SaveAndScheduleLocalNotification
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation

class SaveOrUpdateLocalNotificationsForCalendarSession(
        val session: UIScheduledDateItem.CalendarSession,
        val repositories: Repositories,
        val notifyScheduler: NotificationScheduler
        ) : Operation {

    /**
     * Nothing is deleted or saved until the returned Completable is subscribed.
     */
    fun run(): Completable {
        // Wrapping the coroutine-based deletion in a Completable lets it be chained with the
        // Reaktive creation step.
        val delete = completableFromCoroutine { DeleteAndCancelLocalNotificationsOfTarget(
                LocalNotificationIdentifier.targetTagCalendarSession(session.identifier),
                repositories,
                notifyScheduler
        ).run() }

        val create = LocalNotificationFactory.forCalendarSession(session, repositories).flatMapCompletable {  it: List<LocalNotification> ->
            it.flatMapCompletableEach {
                // Each notification gets its own save-and-schedule Completable, and
                // flatMapCompletableEach combines them.
                completableFromCoroutine { SaveAndScheduleLocalNotification(it, notifyScheduler, repositories).run() }
            }
        }
        // With andThen, the creation step is subscribed only after the deletion completes; if the
        // deletion errors, no new notification is made.
        return delete.andThen(create)
    }
}
