/*
 * Refreshes the local database for selected entity models during a sync migration, depending on
 * the schema version being migrated from. run() passes each model and the schema version that
 * needs its refresh to a private helper. The helper skips models whose target schema is below
 * fromSchema. Otherwise it runs the refresh through a preferences-backed doOnce, keyed by model
 * type, target schema and user id. The calls do not depend on each other, so their order only sets
 * the order of the refreshes.
 */
package component.sync.migration

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.component.doOnce
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.operation.Operation

class RefreshLocalDatabaseIfNeeded(private val fromSchema: Int, val repositories: Repositories): Operation {
    suspend fun run() {
        //26
        refreshForModelIfNeededOnce(ScheduledItemModel, 26)
        refreshForModelIfNeededOnce(SchedulerModel, 26)

        //22
        refreshForModelIfNeededOnce(EmbeddingModel, 22)
        refreshForModelIfNeededOnce(JIFileModel, 22)
        refreshForModelIfNeededOnce(AssetModel, 22)
        refreshForModelIfNeededOnce(RelationshipModel, 22)
        refreshForModelIfNeededOnce(AreaModel, 22)
        refreshForModelIfNeededOnce(ProjectModel, 22)
        refreshForModelIfNeededOnce(ActivityModel, 22)
        refreshForModelIfNeededOnce(PersonModel, 22)

        //25
        refreshForModelIfNeededOnce(TaskModel, 25)

        //27
        refreshForModelIfNeededOnce(FolderModel, 27)

        //25
        refreshForModelIfNeededOnce(LabelModel, 25)
    }

    // Refreshes the model's local data at most once per model, schema and user
    private suspend fun refreshForModelIfNeededOnce(model: EntityModel<*>, targetSchema: Int) {
        // A refresh applies when the migration starts at or below the target schema. For example,
        // with fromSchema 23 the 25, 26 and 27 refreshes run and the 22 group is skipped.
        if (fromSchema <= targetSchema) {
            // With the user id in the key, each account keeps its own record. With the target
            // schema in the key, a later schema can refresh the same model again.
            val key = "refresh_${model.modelType}_${targetSchema}_${repositories.uid}"
            repositories.preferences.doOnce(key) {
                MigrationHelper.refreshLocalDatabaseForModel(model, repositories.forModel(model))
            }
        }
    }
}
