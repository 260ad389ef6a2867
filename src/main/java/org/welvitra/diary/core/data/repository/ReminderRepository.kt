/*
 * Reminder checks and updates built on the generic Repository. Most checks turn a query spec into
 * a count through countDeprecated inside a coroutine, block the caller until that count returns,
 * and test it against zero. logActionTaken instead loads a local reminder, copies it with the
 * user's action and the current time, and saves the copy.
 */
package org.welvitra.diary.core.data.repository

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.single.blockingGet
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.ReminderType
import org.welvitra.diary.appcore.entity.support.ReminderUserAction
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.entity.Reminder
import org.welvitra.diary.core.extensionFunction.applyChangeCopy
import org.joda.time.DateTime

interface ReminderRepository : Repository<Reminder> {

    fun hasForTodosOfTheDayToday(): Boolean {
        return notEmpty(QueryBuilder.reminderForTodosOfTheDayToday())
    }

    fun hasForRemoveAdsChallengeForToday(): Boolean {
        return notEmpty(QueryBuilder.reminderForRemoveAdsForToday())
    }

    /**
     * If no local reminder has this id, the Maybe completes empty and flatMapCompletable completes
     * without saving anything.
     */
    fun logActionTaken(id: String, action: ReminderUserAction): Completable {
        return getLocalItem(id).flatMapCompletable { reminder ->
            completableFromCoroutine { save(reminder.applyChangeCopy {
                userAction = action.intValue
                userActionTakenTime = currentTime()
            }, null) }
        }
    }

    /**
     * itemToOpen must equal the given string exactly, and only reminders created within the last
     * two months count.
     */
    fun hasThisEntriesCollectionRecently(itemChars: String): Boolean {
        val pastTime = DateTime().plusMonths(-2)
        return notEmpty(OldQuerySpec(
                equalsTo = hashMapOf("itemToOpen" to itemChars),
                greaterThan = hashMapOf("dateCreated" to pastTime.millis)
        ))
    }

    /**
     * The key is Item(EntryModel, entryId) turned into a string and compared for equality, and the
     * window is six months rather than two.
     */
    fun hasThisEntryRecently(entryId: String): Boolean {
        val pastTime = DateTime().plusMonths(-6)
        return notEmpty(OldQuerySpec(
                equalsTo = hashMapOf("itemToOpen" to Item(EntryModel, entryId).toString()),
                greaterThan = hashMapOf("dateCreated" to pastTime.millis)
        ))
    }

    fun hasTypeForToday(reminderType: ReminderType): Boolean {
        return notEmpty(QueryBuilder.remindersOfTypeToday(reminderType))
    }

    /**
     * Blocks the calling thread until the count finishes, so the has-checks must not be called
     * where blocking is not allowed.
     */
    private fun notEmpty(querySpec: OldQuerySpec): Boolean {
        return singleFromCoroutine { countDeprecated(querySpec) }.blockingGet() > 0
    }
}
