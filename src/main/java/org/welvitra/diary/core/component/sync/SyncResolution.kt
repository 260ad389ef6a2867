/*
 * Names one sync action for one entity by its id: None, UpdateRemote, UpdateLocal or Delete.
 */
package org.welvitra.diary.core.component.sync

import com.soywiz.klock.DateTime

/**
 * None and Delete pass a null dateLastChanged to the base class, while both Update variants
 * require a non-null DateTime, so checking the subtype tells whether a timestamp exists.
 */
sealed class SyncResolution(open val entityId: String, open val dateLastChanged: DateTime?) {
    data class None(override val entityId: String) : SyncResolution(entityId, null)
    data class UpdateRemote(override val entityId: String, override val dateLastChanged: DateTime) : SyncResolution(entityId, dateLastChanged)
    data class UpdateLocal(override val entityId: String, override val dateLastChanged: DateTime) : SyncResolution(entityId, dateLastChanged)
    data class Delete(override val entityId: String) : SyncResolution(entityId, null)
}
