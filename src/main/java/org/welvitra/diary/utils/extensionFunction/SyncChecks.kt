package org.welvitra.diary.utils.extensionFunction

import org.welvitra.diary.data.SyncResolution
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.TodoSection
import org.welvitra.diary.screen.base.BaseModel

/**
 * Same rule as the ObjectBox models': no creation date, or a blank title where one is required
 * (entries and todo sections may have none).
 */
fun BaseModel.isDataCorrupted(): Boolean =
        dateCreated == 0L || title.isNullOrBlank() && this !is Entry && this !is TodoSection

/**
 * Which side takes the other's copy of one item: a missing or corrupted remote copy is replaced by
 * a sound local one (FIREBASE), both corrupted gives CORRUPTED; otherwise the newer
 * dateLastChanged wins (REALM when the remote one is newer) and equal dates give NONE.
 */
fun shouldUpdateIn(localItem: BaseModel, remoteItem: BaseModel?): SyncResolution = when {
    remoteItem == null -> SyncResolution.FIREBASE
    remoteItem.isDataCorrupted() -> if (localItem.isDataCorrupted()) SyncResolution.CORRUPTED else SyncResolution.FIREBASE
    localItem.dateLastChanged > remoteItem.dateLastChanged -> SyncResolution.FIREBASE
    localItem.dateLastChanged < remoteItem.dateLastChanged -> SyncResolution.REALM
    else -> SyncResolution.NONE
}
