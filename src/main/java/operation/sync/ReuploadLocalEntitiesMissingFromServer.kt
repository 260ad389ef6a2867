package operation.sync

import component.backend.Backend
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.allExceptLocalOnly
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation

/**
 * Compares the local rows of every model except the local-only ones with the
 * just-fetched [serverItems]. Local rows whose ids the server doesn't have are
 * reflagged by saving them to local again, then the pending update tasks of that
 * model are collected by [GetUpdateRemoteSyncTasksFromNeedCheckSyncItems] and
 * uploaded by [ProcessUpdateRemoteSyncTasks].
 */
class ReuploadLocalEntitiesMissingFromServer(
    val serverItems: Set<Item<*>>,
    val backend: Backend,
    val repositories: Repositories
) : Operation {

    suspend fun run() {
        // Ids are grouped per model, so a local row counts as present only when the server has its
        // id under the same model.
        val serverIds = serverItems.groupBy { it.model }.mapValues { (_, v) -> v.map { it.id }.toSet() }
        for (model in EntityModel.allExceptLocalOnly) {
            val repo = repositories.forModel(model)
            val localRows = repo.queryStoringDataDeprecated(OldQuerySpec())
            // A model with no server items gets an empty set, so every local row of it is
            // reflagged.
            val serverIdsForModel = serverIds[model].orEmpty()

            val stranded = localRows.filter { it.id !in serverIdsForModel }
            if (stranded.isNotEmpty()) {
                loge { "ReuploadLocalEntitiesMissingFromServer: reflag ${stranded.size} stranded for $model" }
                // Saving the rows back unchanged marks them dirty for the task lookup below.
                repo.saveStoringDataToLocal(stranded, true)
            }

            // Drain whatever we just marked dirty (and whatever was already dirty).
            val updateTasks = GetUpdateRemoteSyncTasksFromNeedCheckSyncItems(model, repositories).run()
            // The upload runs only when the lookup returns tasks.
            if (updateTasks.isNotEmpty()) {
                ProcessUpdateRemoteSyncTasks(updateTasks, backend, repositories).run()
            }
        }
    }
}
