/*
 * Removes every reminder attached to a scheduled calendar session. It queries the reminders
 * repository for reminders tied to the session, then hands each result to CancelSingleReminder.
 * That cancels the notification and deletes the record.
 */
package operation.reminder

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.flatMapCompletable
import entity.support.ScheduledDateItemIdentifier
import entity.support.storingId
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation

class DeleteRemindersOfCalendarSession(
    val session: ScheduledDateItemIdentifier,
    val repositories: Repositories,
    val notificationScheduler: NotificationScheduler
): Operation {
    fun run(): Completable {
        // The session's storingId is turned into an item of ScheduledDateItemModel, so the query
        // matches reminders stored against that model. The query runs as a coroutine only when the
        // Completable is subscribed.
        return singleFromCoroutine { repositories.reminders
            .query(QueryBuilder.remindersOfEntity(session.storingId.toItem(ScheduledDateItemModel))) }
            .flatMapCompletable { it.flatMapCompletableEach { CancelSingleReminder(it, notificationScheduler, repositories).run() } }
    }
}
