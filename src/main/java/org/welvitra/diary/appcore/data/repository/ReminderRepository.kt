/*
 * Adds reminder checks and action logging to a generic repository that implementers back with a
 * `helper` and a `model`. Each check builds a query, either a prepared one from QueryBuilder or a
 * QuerySpec on `itemToOpen` and `dateCreated`. It then runs the query synchronously through
 * `hasQueryResults` and reports only whether any reminder matched. `logActionTaken` is
 * asynchronous: it loads one reminder, stamps the user's action and the current time on it, and
 * saves it.
 */
package org.welvitra.diary.appcore.data.repository

import io.reactivex.Completable
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.entity.Reminder
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.ReminderType
import org.welvitra.diary.appcore.entity.support.ReminderUserAction
import org.welvitra.diary.appcore.extensionFunction.applyChange
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.joda.time.DateTime

interface ReminderRepository : NewRepository<Reminder> {
    fun hasForRemoveAdsChallengeForToday() = hasQueryResults(QueryBuilder.reminderForRemoveAdsForToday())

    fun hasTypeForToday(reminderType: ReminderType) = hasQueryResults(QueryBuilder.remindersOfTypeToday(reminderType))

    fun hasForTodayMorning() = hasQueryResults(QueryBuilder.reminderForTodayMorning())

    /**
     * Nothing is loaded or saved until the returned Completable is subscribed, and if the reminder
     * is not found the Completable completes without saving.
     */
    fun logActionTaken(id: String, action: ReminderUserAction): Completable = helper.getItem(id.toItem()).flatMapCompletable { reminder -> helper.save(reminder.applyChange { userAction = action.intValue; userActionTakenTime = currentTime() }) }

    /**
     * Matches reminders whose `itemToOpen` equals `itemChars` exactly and whose `dateCreated` is
     * strictly later than two months before now.
     */
    fun hasThisEntriesCollectionRecently(itemChars: String): Boolean {
        val time = DateTime().plusMonths(-2)
        return hasQueryResults(QuerySpec(equals = hashMapOf("itemToOpen" to itemChars), greaterThan = hashMapOf("dateCreated" to time.millis)))
    }

    /**
     * Uses a six-month window, and the key is `Item(EntryModel, entryId).toString()`, so it only
     * matches reminders whose `itemToOpen` was stored in that same string form.
     */
    fun hasThisEntryRecently(entryId: String): Boolean {
        val time = DateTime().plusMonths(-6)
        return hasQueryResults(QuerySpec(equals = hashMapOf("itemToOpen" to Item(EntryModel, entryId).toString()),
                greaterThan = hashMapOf("dateCreated" to time.millis)))
    }

    /**
     * `blockingGet` blocks the calling thread until the query emits, and rethrows if the query
     * fails.
     */
    private fun hasQueryResults(spec: QuerySpec): Boolean {
        return helper.query(spec, model).blockingGet().isNotEmpty()
    }
}
