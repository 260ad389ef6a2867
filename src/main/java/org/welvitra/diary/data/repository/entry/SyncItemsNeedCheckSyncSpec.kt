/*
 * Bundles Firebase sync data with a Realm, and T only types the spec.
 */
package org.welvitra.diary.data.repository.entry

import io.realm.Realm
import org.welvitra.diary.data.sync.SyncData
import org.welvitra.diary.screen.base.BaseModel

class SyncItemsNeedCheckSyncSpec <T: BaseModel> (val firebaseSyncData: SyncData,  val realm: Realm ) {

}
