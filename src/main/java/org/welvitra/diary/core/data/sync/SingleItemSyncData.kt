/*
 * Describes one item's sync state in one of two forms. LatestUpdate comes from the change list and
 * carries a deletion flag and device ids. ItemData wraps a stored remote item. Both give the
 * model, id, last change time and deletion state, so callers can compare them without checking
 * which kind they hold.
 */
package org.welvitra.diary.core.data.sync

import com.soywiz.klock.DateTime
import entity.Entity
import entity.EntityFB
import org.welvitra.diary.appcore.entity.support.EntityModel

sealed class SingleItemSyncData<T: Entity> {
    abstract val dataModel: EntityModel<T>
    abstract val dateLastChanged: DateTime
    abstract val id: String
    abstract val isDeleted: Boolean


    data class LatestUpdate<T: Entity>(override val dataModel: EntityModel<T>,
                                                        override val id: String,
                                                        override val dateLastChanged: DateTime,
                                                        override val isDeleted: Boolean,
                                                        val devices: List<String>): SingleItemSyncData<T>()

    /**
     * An item as stored remotely. Its id and last change come from the stored item; a stored item
     * is never a deletion.
     */
    class ItemData<T: Entity>(override val dataModel: EntityModel<T>, val itemData: EntityFB<T>) : SingleItemSyncData<T>() {
        override val id: String get() = itemData.id
        /**
         * Converts the stored number with klock's DateTime.fromUnix, which reads it as
         * milliseconds since the epoch.
         */
        override val dateLastChanged: DateTime get() = DateTime.fromUnix(itemData.dateLastChanged)
        override val isDeleted: Boolean get() = false
    }
}
