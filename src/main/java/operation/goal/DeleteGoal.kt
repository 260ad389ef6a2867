/*
 * Deletes the goal named by the string goal. Each step is awaited in turn: the helper operations
 * for its schedulers, relationships, snapshots and embeddings run first, then the goal is removed
 * from repositories.goals, and DeleteEntityIndex runs last. The gathered UpdateEntityResult values
 * are joined into one.
 */
package operation.goal

import entity.Goal
import entity.support.Item
import entity.support.toItem
import operation.UpdateEntityResult
import operation.join
import operation.embedding.DeleteEmbeddingsOfParent
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.scheduler.DeleteSchedulersOfParent
import operation.search.DeleteEntityIndex
import operation.snapshot.DeleteSnapshotsOfParent
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteGoal(
        val goal: String,
        val repositories: Repositories
): Operation {
    /**
     * Each step below calls this again, so every helper gets its own Item built from the same
     * string.
     */
    private fun getItem(): Item<Goal> = goal.toItem(GoalModel)

    suspend fun run(): UpdateEntityResult {
        val results = mutableListOf<UpdateEntityResult>()
        val schedulers = DeleteSchedulersOfParent(getItem(), repositories)
        results.add(schedulers.run())
        DeleteRelationshipsOfDeletingEntity(getItem(), repositories).run()
        // The relationship step's return value is not kept; an empty result stands in its place.
        results.add(UpdateEntityResult.empty())
        val snapshots = DeleteSnapshotsOfParent(getItem(), repositories)
        results.add(snapshots.run())
        val embedding = DeleteEmbeddingsOfParent(getItem(), repositories)
        embedding.run()
        // The embedding step's result is also dropped; a models result for EmbeddingModel is added
        // instead.
        results.add(UpdateEntityResult.models(EmbeddingModel))
        repositories.goals.delete(goal)
        DeleteEntityIndex(getItem(), repositories).run()
        // The final entry names the deleted goal item itself.
        results.add(UpdateEntityResult.items(getItem()))
        return results.join()
    }
}
