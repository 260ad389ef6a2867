/*
 * Keeps reminder records in a local Realm store and a Firebase store. The today checks are
 * answered from Realm only. The two write methods find a reminder by id inside a Realm
 * transaction, update the Realm copy, then update the Firebase copy. The two recent checks search
 * reminders by their itemToOpen key and creation time, and block until the search returns.
 */
package org.welvitra.diary.data.repository.reminder

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.ItemsInfo
import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.entity.ReminderType
import org.welvitra.diary.entity.ReminderUserAction
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Reminder
import org.welvitra.diary.utils.extensionFunction.andThenDefer
import org.welvitra.diary.utils.extensionFunction.getNewRealm
import org.joda.time.DateTime

class ReminderRepositoryImpl(override val helper: RepositoryHelper,
                             val realmRepository: ReminderRealmRepository,
                             val firebaseRepository: ReminderFirebaseRepository
                             ): ReminderRepository {
    override val clazz: Class<Reminder>
        get() = Reminder::class.java

    override fun hasForRemoveAdsChallengeForToday(): Boolean = realmRepository.hasForRemoveAdsChallengeForToday()

    override fun hasForTodayMorning(): Boolean = realmRepository.hasForTodayMorning()

    override fun hasForTodayEvening(): Boolean = realmRepository.hasForTodayEvening()

    override fun hasTypeForToday(reminderType: ReminderType):Boolean = realmRepository.hasTypeForToday(reminderType)

    /**
     * Deferred, so the realm and the transaction are set up per subscription, not when the method
     * is called. A caller's realm is used as given. A transaction is begun only if none is open,
     * so a transaction the caller began is left for the caller to commit.
     */
    override fun markAsScheduledOnThisDevice(id: String, realm: Realm?): Completable {
        return Completable.defer {
            val r = realm ?: getNewRealm()
            val isNotInTransaction = !r.isInTransaction
            if (isNotInTransaction) r.beginTransaction()

            helper.getRealmItemOrError(id.toItem(), r)
                    .flatMapCompletable {
                        // andThenDefer builds the Firebase step only after the Realm update
                        // completes, so Firebase is never touched if that update errors.
                        realmRepository.markAsScheduledOnThisDevice(it)
                                .andThenDefer { firebaseRepository.markAsScheduledOnThisDevice(it) }
                    }
                    .doOnTerminate {
                        if (isNotInTransaction) r.commitTransaction()
                        if (realm == null) r.close()
                    }
        }
    }

    /**
     * Uses the same transaction and realm pattern as markAsScheduledOnThisDevice. The action is
     * written to Realm first, then the Firebase step gets the item only.
     */
    override fun logActionTaken(id: String, action: ReminderUserAction, realm: Realm?): Completable {
        return Completable.defer {
            val r = realm ?: getNewRealm()
            val isNotInTransaction = !r.isInTransaction
            if (isNotInTransaction) r.beginTransaction()

            helper.getRealmItemOrError(id.toItem(), r)
                    .flatMapCompletable {
                        realmRepository.logActionTaken(it, action)
                                .andThenDefer { firebaseRepository.logUserTakenAction(it) }
                    }
                    .doOnTerminate {
                        if (isNotInTransaction) r.commitTransaction()
                        if (realm == null) r.close()
                    }
        }
    }

    override fun hasThisEntriesCollectionRecently(itemChars: String, realm: Realm): Boolean {
        // The window is two months back from now. Only reminders whose dateCreated is above that
        // cutoff in millis are counted.
        val twoMonthAgo = DateTime().plusMonths(-2)
        val fields = hashMapOf<String, Any>("dateCreated" to twoMonthAgo.millis)
        val query = hashMapOf<String, Any?>("itemToOpen" to itemChars)

        // blockingGet holds the calling thread until the query emits. The method returns true when
        // at least one reminder matches.
        return !helper.query(Reminder::class.java, itemsInfo = ItemsInfo(equals = query, greaterThan = fields), realm = realm)
                .blockingGet()
                .isEmpty()
    }

    override fun hasThisEntryRecently(entryId: String, realm: Realm): Boolean {
        // Same check as hasThisEntriesCollectionRecently, but with a six-month window. The
        // itemToOpen key is built here from the Entry class and entryId.
        val sixMonthsAgo = DateTime().plusMonths(-6)
        val fields = hashMapOf<String, Any>("dateCreated" to sixMonthsAgo.millis)
        val item = Item(Entry::class.java, entryId)
        val query = hashMapOf<String, Any?>("itemToOpen" to item.toChars())

        return !helper.query(Reminder::class.java, itemsInfo = ItemsInfo(equals = query, greaterThan = fields), realm = realm)
                .blockingGet()
                .isEmpty()
    }


}
