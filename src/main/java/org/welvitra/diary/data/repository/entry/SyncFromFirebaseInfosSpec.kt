/*
 * Bundles per-item sync data with a Realm, and the constructor casts the in-projected iterable to
 * exact T.
 */
package org.welvitra.diary.data.repository.entry

import io.realm.Realm
import org.welvitra.diary.data.sync.SingleItemSyncData
import org.welvitra.diary.screen.base.BaseModel

class SyncFromFirebaseInfosSpec<T: BaseModel> (itemInfosSingle: Iterable<SingleItemSyncData<in T>>, val realm: Realm ) {
    val itemInfosSingle = itemInfosSingle as Iterable<SingleItemSyncData<T>>
}
