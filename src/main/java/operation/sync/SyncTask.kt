/*
 * UpdateLocal carries a server entity to write locally; UpdateRemote carries a local entity and
 * its change time for upload.
 */
package operation.sync

import com.soywiz.klock.DateTimeTz
import component.backend.ServerEntity
import entity.EntityFB

sealed class SyncTask {
    data class UpdateLocal(val data: ServerEntity.Valid) : SyncTask()
    data class UpdateRemote(
        val entity: EntityFB<*>,
        val dateLastChanged: DateTimeTz
    ) : SyncTask()
}
