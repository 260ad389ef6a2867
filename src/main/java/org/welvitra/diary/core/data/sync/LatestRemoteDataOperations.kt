/*
 * Defines a set of latest remote change records that can be read as one list or filtered to a
 * single entity model.
 */
package org.welvitra.diary.core.data.sync

import entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

interface LatestRemoteDataOperations {
    val operations: List<SingleItemSyncData.LatestUpdate<Entity>>

    fun <T: Entity> forModel(model: EntityModel<T>): List<SingleItemSyncData<T>>
}
