package org.welvitra.diary.core.data.sync

import entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

/**
 * Has no records: operations and every forModel query return empty lists, whatever model is given.
 */
object LatestRemoteDataOperationsEmpty: LatestRemoteDataOperations {
    override val operations: List<SingleItemSyncData.LatestUpdate<Entity>>
        get() = emptyList()


    override fun <T : Entity> forModel(model: EntityModel<T>): List<SingleItemSyncData<T>> {
        return emptyList()
    }

}
