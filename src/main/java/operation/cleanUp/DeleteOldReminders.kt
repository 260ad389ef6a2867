package operation.cleanUp

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.single.flatMapCompletable
import com.soywiz.klock.MonthSpan
import com.soywiz.klock.TimeSpan
import entity.Reminder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.QuerySpec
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

    /**
     * Two passes, strictly in order: done reminders created over a month ago, then any reminder
     * created over a month ago whose reminder time is over a week past.
     */
    fun run(): Completable {
        // Each emitted list, up to fetchSize 5000, is deleted in its own transaction.
        return repositories.reminders.query(QuerySpec(
                filterFields = mapOf("done" to true),
                filterFieldsLess = mapOf(
                        "dateCreatedNoTz" to (dateTimeNow() + MonthSpan(-1)).noTzMillis
                ),
                fetchSize = 5000
        )).flatMapCompletable { delete(it) }
                .andThenDefer {
                    // Deferred so this query and its cutoffs start only after the first pass
                    // completes.
                    repositories.reminders.query(QuerySpec(
                            filterFieldsLess = mapOf(
                                    "dateCreatedNoTz" to (dateTimeNow() + MonthSpan(-1)).noTzMillis,
                                    "reminderTimeNoTz" to (dateTimeNow() + TimeSpan.fromWeeks(-1)).noTzMillis
                            ),
                            fetchSize = 5000
                    )).flatMapCompletable {
                        delete(it)
                    }

                }
    }
    private fun delete(reminders: List<Reminder>): Completable {
        loge { "DeleteOldReminders run: size: ${reminders.size}" }
        // One id per list, so every delete of a list shares one transaction.
        val transactionId = "DeleteReminder ${IdGenerator.newId()}"
        return reminders.toIterableObservable().flatMapCompletable { reminder ->
            repositories.reminders.delete(reminder.id, transactionId)
        }.doInTransaction(repositories, transactionId)
    }
}
