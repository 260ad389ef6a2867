/*
 * Maps the latest-operations snapshot into the sync entries for one EntityModel, so
 * Sync.syncLatestItems gets one ModelSyncData per model.
 */
package org.welvitra.diary.appcore.component.sync

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.data.sync.LatestSyncData
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

internal class LatestSyncDataToModelSyncDataMapper(val model: EntityModel<Entity>): Function<LatestSyncData, Sync.ModelSyncData<out Entity>> {
  override fun apply(t: LatestSyncData): Sync.ModelSyncData<out Entity> {
      val itemsSync = t.syncDataItemsForModel(model)
      return Sync.ModelSyncData(model, itemsSync)
  }
}
