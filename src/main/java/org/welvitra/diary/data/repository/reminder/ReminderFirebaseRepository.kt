/*
 * Writes chosen reminder fields through the helper's multi-field update, using property references
 * for the keys so they follow field renames.
 */
package org.welvitra.diary.data.repository.reminder

import io.reactivex.Completable
import org.welvitra.diary.data.repository.helper.FirebaseRepositoryHelper
import org.welvitra.diary.models.Reminder

class ReminderFirebaseRepository(val helper: FirebaseRepositoryHelper) {

    fun markAsScheduledOnThisDevice(reminder: Reminder): Completable {
        // Sends the device list as it stands; the Realm repository's method of the same name does
        // the appending.
        return helper.updateMultipleField(reminder, mapOf(reminder::scheduledDevices.name to reminder.scheduledDevices))
    }

    fun logUserTakenAction(reminder: Reminder): Completable {
        return helper.updateMultipleField(reminder, mapOf(reminder::userAction.name to reminder.userAction,
                reminder::userActionTakenTime.name to reminder.userActionTakenTime))
    }


}
