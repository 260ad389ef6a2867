/*
 * Sends local entity changes to the backend in chunks, one update request per chunk, each entry
 * carrying the entity and its last-change date. After each request returns, one transaction clears
 * the need-check-sync flag on every entity in the server's reply, passing the value returned for
 * it.
 */
package operation.sync

import component.backend.Backend
import component.backend.EntityUpdateRequest
import component.backend.UpdateServerDataRequest
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.doInTransaction
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.extensionFunction.splitToChunks
import org.welvitra.diary.core.operation.Operation

class ProcessUpdateRemoteSyncTasks(
        val tasks: List<SyncTask.UpdateRemote>,
        val backend: Backend,
        val repositories: Repositories
): Operation {

    suspend fun run() {
        // Chunks run one after another, so if a request throws, later chunks are never sent while
        // earlier ones stay marked.
        tasks.splitToChunks(UPDATE_DATA_CHUNK_SIZE).forEach { tasks ->
            val result = backend.updateData(
                    UpdateServerDataRequest(
                            tasks.map {
                                EntityUpdateRequest.Update(
                                        data = it.entity,
                                        dateLastChanged = it.dateLastChanged
                                )
                            },
                            null
                    )
            )
            repositories.doInTransaction("syncTextData-markNeedCheckSyncFalse") { transactionId ->
                result.entities.keys.forEach {
                    // The key comes from the same map being read, so the lookup finds its entry.
                    repositories.forModel(it.model).markNeedCheckSyncFalse(it.id, transactionId, result.entities[it]!!)
                }
            }
        }
    }
}
