/*
 * Wraps one Firebase snapshot used in sync and decides how the matching local item is reconciled
 * with it. LatestUpdate reads an update record, meaning its model location, change date, deleted
 * flag and device keys, and turns it into a LatestOperation that also lists this device. ItemData
 * reads a full item snapshot, flags it as corrupted when it fails the structural checks, and
 * converts it into the model class. findSyncResolution is shared by both forms and checks deletion
 * first, then corruption, then change dates against the local item.
 */
package org.welvitra.diary.data.sync

import com.google.firebase.database.DataSnapshot
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.data.ConvertDataSnapshotToModelFail
import org.welvitra.diary.data.SyncResolution
import org.welvitra.diary.models.LatestOperation
import org.welvitra.diary.screen.base.BaseModel
import org.welvitra.diary.core.entity.TimeStamp

sealed class SingleItemSyncData<T : BaseModel> {
    abstract val isCorrupted: Boolean
    abstract val id: String
    abstract val dataModel: DataModel
    abstract val dateLastChanged: TimeStamp
    abstract val isDeleted: Boolean

    class LatestUpdate<T : BaseModel>(private val updateSnapshot: DataSnapshot) : SingleItemSyncData<T>() {

        override val isCorrupted: Boolean = false

        init {
            // requireNotNull throws when the "model" child is absent, so a constructed
            // LatestUpdate always has a model string. The dataModel getter relies on this when it
            // uses !!.
            DataModel.confirmFirebaseLocation(requireNotNull(updateSnapshot.child("model").getValue(String::class.java)))
        }

        val latestUpdate: DataSnapshot
            get() = updateSnapshot

        override val dataModel: DataModel
            get() = DataModel.fromFirebaseLocation(updateSnapshot.child("model").getValue(String::class.java)!!)

        override val id: String
            get() = updateSnapshot.key
        override val dateLastChanged: TimeStamp
            get() = updateSnapshot.child("dateLastChanged").getValue(TimeStamp::class.java)!!

        override val isDeleted: Boolean
            get() = updateSnapshot.child("deleted").getValue(Boolean::class.java) == true

        val devices: List<String>
            get() = updateSnapshot.child("devices")?.children?.map { it.key } ?: emptyList()

        /**
         * The devices map holds every device key already on the snapshot plus
         * Environment.deviceId, each mapped to true. If this device is already listed, the second
         * put only rewrites the same true value.
         */
        fun getUpdateOperationAfterSync(): LatestOperation {
            return LatestOperation(
                    dateLastChanged,
                    dataModel.firebaseLocation,
                    isDeleted,
                    HashMap<String, Any>().apply {
                        devices.forEach { put(it, true) }
                        put(Environment.deviceId, true)
                    }

            )
        }
    }


    class ItemData<T : BaseModel>(override val dataModel: DataModel, val itemData: DataSnapshot) : SingleItemSyncData<T>() {

        /**
         * This is evaluated once at construction. It is true when id, dateCreated or
         * dateLastChanged is missing, or when either helper check below matches.
         */
        override val isCorrupted: Boolean = !itemData.hasChild("id")
                || !itemData.hasChild("dateCreated")
                || !itemData.hasChild("dateLastChanged")
                || isLegacyEntryData(itemData)
                || hasInvalidBlankTitle(itemData)

        override val id: String
            get() = itemData.key

        override val dateLastChanged: TimeStamp
            get() = itemData.child("dateLastChanged").getValue(TimeStamp::class.java) ?: 0

        private var deleted: Boolean = false
        override val isDeleted: Boolean
            get() = deleted

        /**
         * Deserializes the snapshot into dataModel.clazz. For a corrupted snapshot, an absent or
         * mismatched id is replaced with the snapshot key. A null result throws
         * ConvertDataSnapshotToModelFail.
         */
        fun getFirebaseItem(): T {
            val item = itemData.getValue(dataModel.clazz) as BaseModel?
            if (item != null) {
                if (isCorrupted && (item.id == null || item.id != id)) {
                    item.id = this.id
                }
                return item as T
            } else
                throw ConvertDataSnapshotToModelFail(dataModel, itemData)
        }

        /**
         * An entry-model snapshot counts as legacy when it has no title and its "type" child is
         * the integer 0.
         */
        private fun isLegacyEntryData(itemSnapshot: DataSnapshot) =
                !itemSnapshot.hasChild("title") &&
                        dataModel == EntryDataModel &&
                        itemSnapshot.hasChild("type") &&
                        itemSnapshot.child("type").getValue(Int::class.java)!! == 0

        private fun hasInvalidBlankTitle(itemSnapshot: DataSnapshot) =
                itemSnapshot.hasChild("title") &&
                        itemSnapshot.child("title").getValue(String::class.java).isNullOrBlank() &&
                        dataModel != EntryDataModel &&
                        dataModel != TodoSectionDataModel &&
                        dataModel != TodoDataModel
    }

    /**
     * Example: with a local date of 200 and a remote date of 150, the result is FIREBASE. Equal
     * dates give NONE, and an older or null local item gives REALM. For a corrupted snapshot, a
     * valid local item gives FIREBASE and an invalid one gives CORRUPTED.
     */
    fun findSyncResolution(localItem: T?) = when {
        isDeleted -> SyncResolution.DELETE
        isCorrupted -> if (isInvalidModel(localItem)) SyncResolution.CORRUPTED else SyncResolution.FIREBASE
        localItem != null && localItem.dateLastChanged >= dateLastChanged ->
            if (localItem.dateLastChanged > dateLastChanged) SyncResolution.FIREBASE else SyncResolution.NONE
        else -> SyncResolution.REALM
    }

}
