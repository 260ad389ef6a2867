/*
 * Turns a Firebase snapshot of per-item change records into latest-update sync entries, then lets
 * callers select those for one entity model. The list is built lazily on the first read of
 * operations by passing each child of the snapshot through the inner loader. Every later forModel
 * call reuses that list.
 */
package org.welvitra.diary.data.repository

import com.google.firebase.database.DataSnapshot
import org.welvitra.diary.appcore.data.firebase.LatestRemoteDataOperations
import org.welvitra.diary.appcore.data.sync.SingleItemSyncData
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.appcore.extensionFunction.lazyFast

class LatestRemoteDataOperationsImpl(val dataSnapshot: DataSnapshot, val thisDeviceId: String): LatestRemoteDataOperations {

    /**
     * Built once on first access, so the snapshot is parsed at most once per instance.
     */
    override val operations: List<SingleItemSyncData.LatestUpdate<Entity>> by lazyFast {
        UpdatesLoader().loadUpdates()
    }

    private inner class UpdatesLoader {
        fun loadUpdates(): List<SingleItemSyncData.LatestUpdate<Entity>> {
            val updates = mutableListOf<SingleItemSyncData.LatestUpdate<Entity>>()
            // A child whose builder returns null is dropped, so the list can be shorter than the
            // child count, and it is empty when the snapshot has no children.
            dataSnapshot.children.forEach { createLatestRemoteUpdateOperation(it)?.let { updates.add(it) } }
            return updates
        }

        // Entries with an unknown model type are skipped
        private fun createLatestRemoteUpdateOperation(dataSnapshot: DataSnapshot): SingleItemSyncData.LatestUpdate<Entity>? {
            // Only IllegalArgumentException is caught, so a child missing model or dateLastChanged
            // fails requireNotNull and is skipped.
            return try {
                // The child's key becomes the item id, and device ids come from the keys under its
                // devices node. A missing deleted value counts as not deleted, because only an
                // explicit true passes the comparison.
                SingleItemSyncData.LatestUpdate(
                        dataModel = EntityModel.fromModelType(requireNotNull(dataSnapshot.child("model").getValue(String::class.java))),
                        id = dataSnapshot.key!!,
                        dateLastChanged = requireNotNull(dataSnapshot.child("dateLastChanged").getValue(Long::class.java)),
                        isDeleted = dataSnapshot.child("deleted").getValue(Boolean::class.java) == true,
                        devices = dataSnapshot.child("devices").children.mapNotNull { it.key },
                        thisDeviceId = thisDeviceId
                )
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    /**
     * Matches by equality with the given model; the cast to T is not checked at run time.
     */
    override fun <T: Entity> forModel(model: EntityModel<T>): List<SingleItemSyncData<T>> {
        @Suppress("UNCHECKED_CAST")
        return operations.filter { it.dataModel == model }.map { it as SingleItemSyncData<T> }
    }

}
