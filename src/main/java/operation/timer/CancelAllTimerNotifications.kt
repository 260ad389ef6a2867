/*
 * Cancels the notifications of up to two reminders: the first stored reminder of type 16 and the
 * first of type 15. Both lookups run as coroutine-backed Singles and are joined with zip. The
 * reminders that exist are collected into a list, and each one is passed to CancelSingleReminder.
 * The per-reminder Completables are combined into the one Completable this class returns.
 */
package operation.timer

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.zip
import entity.Reminder
import operation.reminder.CancelSingleReminder
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.operation.Operation

class CancelAllTimerNotifications constructor(
        val notificationScheduler: NotificationScheduler,
        val repositories: Repositories
) : Operation {

    /**
     * notNull().asSingleOfNullable() turns each lookup into a Single of a nullable Reminder, so a
     * missing reminder arrives as null and zip can still emit. listOfNotNull then drops that null,
     * which leaves zero, one or two reminders to cancel.
     */
    fun run(): Completable {
        return zip(
                singleFromCoroutine { repositories.reminders.firstDeprecated(
                        OldQuerySpec(equalsTo = mapOf("type" to 16))
                ) }.notNull().asSingleOfNullable(),
                singleFromCoroutine { repositories.reminders.firstDeprecated(
                        OldQuerySpec(equalsTo = mapOf("type" to 15))
                ) }.notNull().asSingleOfNullable()
        ) { t1: Reminder?, t2: Reminder? -> listOfNotNull(t1, t2) }
                .flatMapCompletable { it.flatMapCompletableEach { reminder -> CancelSingleReminder(reminder, notificationScheduler, repositories).run() }}
    }
}
