package org.welvitra.diary.core.data.sync

import com.soywiz.klock.DateTime
import entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

/**
 * The sync state of one item, identified by its model and id.
 */
sealed class SingleItemSyncData<T: Entity> {
    abstract val dataModel: EntityModel<T>
    abstract val dateLastChanged: DateTime
    abstract val id: String
    abstract val isDeleted: Boolean


    /**
     * devices lists only the device keys from the remote entry, and is empty when there are none.
     */
    data class LatestUpdate<T: Entity>(override val dataModel: EntityModel<T>,
                                                        override val id: String,
                                                        override val dateLastChanged: DateTime,
                                                        override val isDeleted: Boolean,
                                                        val devices: List<String>): SingleItemSyncData<T>()
}
