/*
 * Contract for remote entry storage: delete an entry, move an item's stored data into a corrupted
 * section, and fetch one entry by spec, each returned as a lazy Rx type.
 */
package org.welvitra.diary.data.repository.entry

import io.reactivex.Completable
import io.reactivex.Maybe
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.repository.entry.spec.QueryEntrySpec
import org.welvitra.diary.models.Entry

interface EntryFirebaseRepository {

    fun deleteEntry(firebaseEntry: Entry): Completable

    fun markAsCorrupted(itemId: ItemId): Completable

    fun getEntry (spec: QueryEntrySpec): Maybe<Entry>
}
