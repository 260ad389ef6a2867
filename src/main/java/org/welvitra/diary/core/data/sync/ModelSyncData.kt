/*
 * Groups the sync records for items of one entity model into a single value whose equality comes
 * from the data class.
 */
package org.welvitra.diary.core.data.sync

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.entity.Entity

data class ModelSyncData<T : Entity>(
        val model: EntityModel<out T>,
        val syncData: Iterable<SingleItemSyncData<out T>>
)
