/*
 * Declares the reminder operations on top of Repository<Reminder>. The recent-entry checks take a
 * Realm from the caller, the id-based updates return a Completable, and the today checks take no
 * Realm, like the ones in ReminderRealmRepository.
 */
package org.welvitra.diary.data.repository.reminder

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.entity.ReminderType
import org.welvitra.diary.entity.ReminderUserAction
import org.welvitra.diary.models.Reminder

interface ReminderRepository: Repository<Reminder> {
    fun hasThisEntriesCollectionRecently(itemChars: String, realm: Realm): Boolean
    fun hasThisEntryRecently(entryId: String, realm: Realm): Boolean
    /**
     * Here the Realm may be null, while the two recent-entry checks above require one.
     */
    fun markAsScheduledOnThisDevice(id: String, realm: Realm?): Completable
    fun logActionTaken(id: String, action: ReminderUserAction, realm: Realm?): Completable
    fun hasForRemoveAdsChallengeForToday(): Boolean
    fun hasTypeForToday(reminderType: ReminderType): Boolean
    fun hasForTodayMorning(): Boolean
    fun hasForTodayEvening(): Boolean
}
