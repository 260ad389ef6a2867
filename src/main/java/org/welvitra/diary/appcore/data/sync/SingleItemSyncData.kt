/*
 * Models one remote item's sync state and decides how it reconciles with a local copy. ItemData
 * wraps a full remote record, while LatestUpdate describes only the latest change for an id. Both
 * feed the shared findSyncResolution, and LatestUpdate also builds the LatestOperation written
 * back after a sync.
 */
package org.welvitra.diary.appcore.data.sync

import org.welvitra.diary.appcore.data.firebase.BaseModelFB
import org.welvitra.diary.appcore.data.firebase.LatestOperation
import org.welvitra.diary.appcore.data.objectBox.BaseModelOB
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType

sealed class SingleItemSyncData<T : Entity> {

    abstract val dataModel: EntityModel<T>
    abstract val id: String
    abstract val dateLastChanged: Long
    abstract val isDeleted: Boolean
    abstract val isCorrupted: Boolean

    /**
     * Findout which data is latest
     * @param [localItem] can be null
     */
    open fun findSyncResolution(localItem: BaseModelOB<out T>?): SyncResolution {
        // A remote deletion wins over every other check, including corruption and timestamps.
        if (isDeleted) return SyncResolution.DELETE
        // When the remote copy is corrupted, it is rewritten from local unless local is also
        // missing or corrupted, in which case nothing is done.
        return if (isCorrupted) { // data from server is corrupted
            if (isMissingOrCorrupted(localItem)) SyncResolution.NONE
            else SyncResolution.UPDATE_REMOTE
        } else if (localItem != null) {
            // Compares timestamps: local 100 against remote 200 gives UPDATE_LOCAL, 300 against
            // 200 gives UPDATE_REMOTE, and equal values give NONE.
            if (localItem.dateLastChanged < dateLastChanged) SyncResolution.UPDATE_LOCAL
            else
                if (localItem.dateLastChanged > dateLastChanged) SyncResolution.UPDATE_REMOTE
                else SyncResolution.NONE

        } else {
            // A valid remote item with no local copy is downloaded.
            SyncResolution.UPDATE_LOCAL
        }
    }

    class ItemData<T : Entity>(override val dataModel: EntityModel<T>, val itemData: BaseModelFB<T>) : SingleItemSyncData<T>() {

        /**
         * A remote record whose id is empty or the literal "empty" counts as corrupted; this is
         * computed once, when the wrapper is built.
         */
        override val isCorrupted = itemData.id == "empty" || itemData.id.isEmpty()
        override var isDeleted = false
            private set
        override val id: String
            get() = itemData.id
        override val dateLastChanged: Long
            get() = itemData.dateLastChanged

        /**
         * Returns the wrapped remote record itself, not a copy.
         */
        fun getFirebaseItem(): BaseModelFB<T> {
            val item = itemData
            if (isCorrupted && (item.id == "empty" || item.id != id)) item.id = id
            return item
        }
    }

    class LatestUpdate<T : Entity> (
            override val dataModel: EntityModel<T>,
            override val id: String,
            override val dateLastChanged: Long,
            override val isDeleted: Boolean,
            /**
             * devices that are newer (or the same) than the versions of this model
             */
            val devices: List<String>,
            val thisDeviceId: String
    ): SingleItemSyncData<T>() {
        /**
         * Starts false, and only code inside LatestUpdate can set it.
         */
        override var isCorrupted: Boolean = false
            private set

        /**
         * Builds the record stored after this device syncs: every listed device plus this device,
         * each mapped to true, with the same timestamp, model type and deletion flag.
         */
        fun getUpdateOperationAfterSync(): LatestOperation {
            // include this device in devices that update correctly
            // other will be include after they sync
            val updateDevices = HashMap<String, Any>()
            for (device in devices) {
                updateDevices[device] = true
            }
            // Added after the loop, so if this device is already listed, the same true entry is
            // simply overwritten.
            updateDevices[thisDeviceId] = true

            return LatestOperation(
                    dateLastChanged = dateLastChanged,
                    model = dataModel.modelType,
                    deleted = isDeleted,
                    devices = updateDevices
            )

        }
    }
}
