/*
 * Local entry storage on Realm. Deletion looks the entry up and turns a missing entry into an
 * empty result instead of no value. It then deletes the entry inside a transaction and returns the
 * ids of its local photos. Container removal runs as a deferred action.
 */
package org.welvitra.diary.data.repository.entry

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.realm.Realm
import io.realm.RealmObject
import org.welvitra.diary.data.BelongingPhotos
import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.utils.extensionFunction.getItemMaybe
import org.welvitra.diary.utils.extensionFunction.markAsChangedTogetherWith

class EntryRealmRepositoryImpl: EntryRealmRepository {
    override fun deleteEntry(id: String, realm: Realm): Maybe<BelongingPhotos> {
        return getEntryNullable(id, realm)
                .map { GetItemResult(it, id) }
                .switchIfEmpty(MaybeSource<GetItemResult<Entry>> { observer -> observer.onSuccess(GetItemResult<Entry>(null, id)) })
                .map { result ->
                    if (!result.isNull()) {
                        val item = result.item!!
                        // The ids are read before deletion because a deleted Realm object can no
                        // longer be read.
                        val ids: List<String> = item.photosLocal.map { it.id }
                        // Only open a transaction when the caller is not already in one
                        val needTransaction = !realm.isInTransaction
                        if (needTransaction) {
                            realm.beginTransaction()
                        }
                        // The finally block commits a transaction opened here even when the delete
                        // throws.
                        try {
                            RealmObject.deleteFromRealm(item)
                        } finally {
                            if (needTransaction) {
                                realm.commitTransaction()
                            }
                        }
                        // For example, an entry with two local photos yields both photo ids, while
                        // a missing entry yields an empty list.
                        BelongingPhotos(ids)
                    } else {
                        BelongingPhotos(listOf())
                    }
                }
    }

    override fun getEntryNullable(id: String, realm: Realm): Maybe<Entry> = getItemMaybe(realm, Entry::class.java, id)

    /**
     * The entry is removed from the container before the container is marked changed with it, and
     * neither step runs until subscription.
     */
    override fun removeItemFromEntry(entry: Entry, container: EntriesContainer): Completable = CompletableFromAction(Action { container.removeRealmEntry(entry); container.markAsChangedTogetherWith(entry) })
}
