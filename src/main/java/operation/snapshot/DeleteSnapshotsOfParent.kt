/*
 * Deletes each snapshot that the parent query returns, using the single-snapshot deletion, and
 * merges the results with join.
 */
package operation.snapshot

import data.repository.QuerySpec

import entity.Entity
import entity.support.Item

import operation.UpdateEntityResult
import operation.join

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteSnapshotsOfParent(parent: Item<Entity>, val repositories: Repositories): Operation {
    val parent = parent

    suspend fun run(): UpdateEntityResult {
        return repositories.snapshots.query(QuerySpec.snapshotsOfParent(parent)).map {
            // Each deletion reloads its snapshot by id, so a snapshot that is already gone yields
            // an empty result.
            DeleteSnapshot(it.id, repositories).run()
        }.join()
    }

}
