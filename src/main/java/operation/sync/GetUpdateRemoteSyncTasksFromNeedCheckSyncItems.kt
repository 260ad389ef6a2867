/*
 * Builds remote-update sync tasks for one entity model that is not local-only: run queries stored
 * rows flagged needCheckSync, lets each row update its encryption flag, converts the result to the
 * remote form with the repositories' encryption, and pairs it with the row's last-changed
 * timestamp.
 */
package operation.sync

import data.storingEntity.dateLastChangedTz
import data.storingEntity.toFB
import entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.operation.Operation

class GetUpdateRemoteSyncTasksFromNeedCheckSyncItems(
   model: EntityModel<out Entity>,
   val repositories: Repositories,
) : Operation {

   val model: EntityModel<Entity>

   init {
      // require throws IllegalArgumentException for a local-only model, so no instance exists for
      // one.
      require(!model.localOnly)
      this.model = model
   }

   suspend fun run(): List<SyncTask.UpdateRemote> {
      return repositories.forModel(model).queryStoringDataDeprecated(OldQuerySpec(equalsTo = hashMapOf("needCheckSync" to true)))
         .map { data ->
            val toSave = data.updateEncryptionFlagIfNeededBeforeSavingToRemote(repositories)
            // Converts toSave rather than data so the updated encryption flag is what gets sent.
            val fbEntity = toSave.toFB(repositories.encryption)
            SyncTask.UpdateRemote(fbEntity, data.metaData.dateLastChangedTz)
         }
   }
}
