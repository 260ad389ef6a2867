/*
 * Implements remote entry storage on the injected Firebase wrapper. The mapper builds the update
 * map used for deletion. The wrapper supplies snapshots, single items and the corrupted section.
 * Work inside these Completables and Maybes runs only once subscribed.
 */
package org.welvitra.diary.data.repository.entry

import io.reactivex.Completable
import io.reactivex.Maybe
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.repository.Firebase
import org.welvitra.diary.data.repository.entry.spec.QueryEntrySpec
import org.welvitra.diary.data.repository.firebaseUpdateMapper.FirebaseUpdateMapperInterface
import org.welvitra.diary.data.repository.helper.FirebaseRepositoryHelper
import org.welvitra.diary.data.sync.EntryDataModel
import org.welvitra.diary.models.Entry

class EntryFirebaseRepositoryImpl(val firebase: Firebase, val mapper: FirebaseUpdateMapperInterface, val helper: FirebaseRepositoryHelper): EntryFirebaseRepository {
    /**
     * fromAction defers both building the delete map and the updateChildren call until
     * subscription.
     */
    override fun deleteEntry(firebaseEntry: Entry): Completable = Completable.fromAction {
        firebase.updateChildren(mapper.getMapToDeleteItem(firebaseEntry))
    }

    /**
     * Copies the item's raw stored map into the corrupted section under the same id. If no data is
     * stored (a null snapshot value), it completes without writing.
     */
    override fun markAsCorrupted(itemId: ItemId): Completable =
            firebase.getDataSnapshotForSingleItem(Entry::class.java, itemId.id)
                    .flatMapCompletable { snapshot ->
                        if (snapshot.value != null) {
                            firebase.putToCorruptedSection(
                                    snapshot.value as Map<String, Any?>,
                                    itemId,
                                    EntryDataModel
                            )
                        } else Completable.complete()
                    }

    /**
     * Only spec.id is used from the query spec.
     */
    override fun getEntry(spec: QueryEntrySpec): Maybe<Entry> = firebase.getFirebaseItem(Entry::class.java, spec.id)

}
