/*
 * Purges old reminders in two passes, each a single query of up to 5000 rows. The first pass
 * removes done reminders created more than a month ago. The second pass starts only after the
 * first completes, and it removes reminders created more than a month ago whose reminder time is
 * more than a week past, whether done or not. run builds the whole chain lazily. delete turns each
 * batch into deletions of single reminders that share one transaction id.
 */
package operation.cleanUp

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable
import com.soywiz.klock.MonthSpan
import com.soywiz.klock.weeks
import entity.Reminder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.andThenDefer
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.doInTransaction
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation

class DeleteOldReminders(
        val repositories: Repositories
): Operation {

    fun run(): Completable {
        // Each emitted list, up to 5000 reminders, is deleted in its own transaction.
        return singleFromCoroutine { repositories.reminders.queryDeprecated(OldQuerySpec(
                equalsTo = mapOf("done" to true),
                lessThan = mapOf(
                        "dateCreatedNoTz" to (dateTimeNow() + MonthSpan(-1)).noTzMillis
                ),
                limit = 5000
        )) }.flatMapCompletable { delete(it) }
                .andThenDefer {
                    // Both cutoffs are read inside the coroutine, so they use the clock at the
                    // moment this second pass runs.
                    singleFromCoroutine { repositories.reminders.queryDeprecated(OldQuerySpec(
                            lessThan = mapOf(
                                    "dateCreatedNoTz" to (dateTimeNow() + MonthSpan(-1)).noTzMillis,
                                    "reminderTimeNoTz" to (dateTimeNow() + (-1).weeks).noTzMillis
                            ),
                            limit = 5000
                    )) }.flatMapCompletable {
                        delete(it)
                    }

                }
    }
    private fun delete(reminders: List<Reminder>): Completable {
        loge { "DeleteOldReminders run: size: ${reminders.size}" }
        // A new id for each batch ties every delete in that batch to the transaction that
        // doInTransaction wraps around them.
        val transactionId = "DeleteReminder ${IdGenerator.newId()}"
        return reminders.toIterableObservable().flatMapCompletable { reminder ->
            completableFromCoroutine { repositories.reminders.delete(reminder.id, transactionId) }
        }.doInTransaction(repositories, transactionId)
    }
}
