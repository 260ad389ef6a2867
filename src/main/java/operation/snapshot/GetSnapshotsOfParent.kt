/*
 * Returns the snapshots that the repository's snapshotsOfParent query yields for the given parent
 * item, with no further filtering.
 */
package operation.snapshot

import data.repository.QuerySpec
import entity.Entity
import entity.Snapshot
import entity.support.Item
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetSnapshotsOfParent(parent: Item<out Entity>, val repositories: Repositories): Operation {
    val parent: Item<Entity> = parent
    suspend fun run(): List<Snapshot> {
        return repositories.snapshots.query(QuerySpec.snapshotsOfParent(parent))
    }
}
