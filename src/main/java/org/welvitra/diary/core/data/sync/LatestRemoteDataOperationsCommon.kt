/*
 * Parses a remote log of latest changes, one child per item keyed by its id, into LatestUpdate
 * records, and lets callers pick the records for one model. The list is built once, on first
 * access, and every later forModel call filters that same list.
 */
package org.welvitra.diary.core.data.sync

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.component.sync.FirebaseSnapshot
import entity.Entity
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.lazyFast
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

class LatestRemoteDataOperationsCommon(val snapshot: FirebaseSnapshot, val thisDeviceId: String) : LatestRemoteDataOperations {
    override fun <T : Entity> forModel(model: EntityModel<T>): List<SingleItemSyncData<T>> {
        // Records are matched by equality with the given model. The cast to T holds because each
        // kept record's dataModel is that model.
        return operations.filter {
            it.dataModel == model
        }.map {
            it as SingleItemSyncData<T>
        }
    }

    override val operations: List<SingleItemSyncData.LatestUpdate<Entity>> by lazyFast {
        snapshot.children().mapNotNull { snapshot ->
            try {
                // A missing deleted flag means not deleted, and synced devices are the keys under
                // devices (thisDeviceId among them once this device has synced the item).
                SingleItemSyncData.LatestUpdate(
                        dataModel = EntityModel.fromModelType(snapshot.getString("model")),
                        id = snapshot.key!!,
                        dateLastChanged = snapshot.getLong("dateLastChanged").toDateTimeFromNoTzMillis(),
                        isDeleted = snapshot.getBooleanNullable("deleted") ?: false,
                        devices = snapshot.child("devices").children().mapNotNull { it.key }
                )
            } catch (e: IllegalArgumentException) {
                // A child whose reading throws IllegalArgumentException is logged and turned into
                // null, and mapNotNull drops it, so one bad entry does not stop the others.
                loge { "LatestRemoteDataOperationsNative error: $e" }
                null
            }
        }
    }
}
