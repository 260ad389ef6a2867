/*
 * Default repository operations for any type extending EntriesContainer. Each method turns string
 * ids into Item keys and delegates to helper, passing one of this package's function objects as
 * the change to apply. The favorite toggles also name the stored field and its new value alongside
 * the matching function.
 */
package org.welvitra.diary.data.repository.entriesContainer.base

import io.reactivex.Completable
import io.reactivex.Maybe
import io.realm.Realm
import org.welvitra.diary.data.Item
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.screen.base.EntriesContainer

interface EntriesContainerRepository<T: EntriesContainer>: Repository<T> {
    fun addEntry(containerId: String, entryId: String, realm: Realm?): Completable {
        return helper
                .doAddItemToContainer(containerId.toItem(), Item.entry(entryId), realm, AddEntryFunction)
    }

    fun removeEntry(containerId: String, entryId: String, realm: Realm?): Completable {
        return helper
                .doRemoveItemFromContainer(containerId.toItem(), Item.entry(entryId), realm, RemoveEntryFunction)
    }

    fun favorite(id: String, realm: Realm?): Completable {
        return helper
                .doUpdateSingleField(id.toItem(), realm, "favorite", true, FavoriteFunction)
    }

    fun unFavorite(id: String, realm: Realm?): Completable {
        return helper
                .doUpdateSingleField(id.toItem(), realm, "favorite", false, UnFavoriteFunction)
    }

    fun findIdByTitle(title: String, realm: Realm): Maybe<T> {
        // fromCallable delays the query until the Maybe is subscribed. If findFirst returns null
        // because no title matches, the Maybe completes empty instead of emitting a value.
        return Maybe.fromCallable<T> {
            realm.where(clazz).equalTo("title", title).findFirst()
        }
    }
}
