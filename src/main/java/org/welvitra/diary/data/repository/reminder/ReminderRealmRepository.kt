/*
 * Answers whether reminders matching QueryBuilder presets for today exist, and updates a
 * reminder's scheduled-device and user-action fields. Each has-check opens its own Realm, runs the
 * query synchronously and closes the Realm. The update methods change the passed reminder inside a
 * deferred Completable and then call markAsChanged.
 */
package org.welvitra.diary.data.repository.reminder

import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.converter.QueryBuilder
import org.welvitra.diary.data.repository.helper.RealmRepositoryHelper
import org.welvitra.diary.entity.ReminderType
import org.welvitra.diary.entity.ReminderUserAction
import org.welvitra.diary.models.Reminder
import org.welvitra.diary.appcore.extensionFunction.currentTime
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.welvitra.diary.utils.extensionFunction.markAsChanged

class ReminderRealmRepository(val helper: RealmRepositoryHelper) {

    fun hasForRemoveAdsChallengeForToday(): Boolean {
        return hasItemsMatching(QueryBuilder.reminderForRemoveAdsForToday())
    }

    fun hasTypeForToday(reminderType: ReminderType): Boolean {
        return hasItemsMatching(QueryBuilder.remindersOfTypeToday(reminderType))
    }

    fun hasForTodayMorning(): Boolean {
        return hasItemsMatching(QueryBuilder.reminderForTodayMorning())
    }

    fun hasForTodayEvening(): Boolean {
        return hasItemsMatching(QueryBuilder.reminderForTodayEvening())
    }

    fun markAsScheduledOnThisDevice(reminder: Reminder): Completable {
        // Nothing changes until the Completable is subscribed, and each subscription runs the
        // action again, so a second subscription appends the id once more.
        return CompletableFromAction(Action {
            val s = reminder.scheduledDevices
            // isBlank also counts whitespace-only as empty. For example, with device id B, a blank
            // value becomes "B" and "A" becomes "A/B".
            reminder.scheduledDevices = if (s.isBlank()) Environment.deviceId else "${reminder.scheduledDevices}/${Environment.deviceId}"
            markAsChanged(reminder)
        })
    }

    fun logActionTaken(reminder: Reminder, action: ReminderUserAction): Completable {
        return CompletableFromAction(Action {
            reminder.userAction = action.intValue
            reminder.userActionTakenTime = currentTime()
            markAsChanged(reminder)
        })
    }

    private fun hasItemsMatching(info: ItemsInfo): Boolean {
        // Opens a Realm of its own and blocks on the query, so the result is read before that
        // instance is closed.
        val realm = getNewRealm()
        val isEmpty = helper.query(Reminder::class.java, info, realm).blockingGet().isEmpty()
        realm.close()
        return !isEmpty
    }
}
