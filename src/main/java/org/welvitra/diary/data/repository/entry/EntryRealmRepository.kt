package org.welvitra.diary.data.repository.entry

import io.reactivex.Completable
import io.reactivex.Maybe
import io.realm.Realm
import org.welvitra.diary.data.BelongingPhotos
import org.welvitra.diary.models.Entry
import org.welvitra.diary.screen.base.EntriesContainer

interface EntryRealmRepository {
    fun getEntryNullable (id: String, realm: Realm): Maybe<Entry>
    fun removeItemFromEntry(entry: Entry, container: EntriesContainer): Completable
    /**
     * Emits the deleted entry's local photo ids, or an empty list when no entry has this id.
     */
    fun deleteEntry(id: String, realm: Realm): Maybe<BelongingPhotos>
}
