/*
 * Maps a full remote snapshot into the sync entries for one EntityModel, so each model's stream in
 * Sync.syncAll gets its own ModelSyncData.
 */
package org.welvitra.diary.appcore.component.sync

import io.reactivex.functions.Function
import org.welvitra.diary.appcore.data.sync.AllRemoteData
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel

internal class AllRemoteToModelSyncDataMapper(val model: EntityModel<Entity>): Function<AllRemoteData, Sync.ModelSyncData<out Entity>> {
  override fun apply(t: AllRemoteData): Sync.ModelSyncData<out Entity> {
      val itemsSync = t.syncDataItemsForModel(model)
      return Sync.ModelSyncData(model, itemsSync)
  }
}
