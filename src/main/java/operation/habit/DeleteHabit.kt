/*
 * Deletes a habit and its dependent data: records, schedulers, relationships, snapshots and
 * embeddings, then the habit itself and its search index entry. The per-step change results are
 * joined into one result for the caller.
 */
package operation.habit

import entity.support.toItem

import operation.UpdateEntityResult
import operation.join
import operation.embedding.DeleteEmbeddingsOfParent
import operation.relationship.DeleteRelationshipsOfDeletingEntity
import operation.scheduler.DeleteSchedulersOfParent
import operation.search.DeleteEntityIndex
import operation.snapshot.DeleteSnapshotsOfParent

import org.welvitra.diary.appcore.business.operation.habit.DeleteHabitRecord
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

/**
 * habit is the habit's id string, not an entity.
 */
class DeleteHabit(val habit: String, val repositories: Repositories): Operation {
    suspend fun run(): UpdateEntityResult {
        // One item reference built from the id and model is passed to every cleanup step.
        val item = habit.toItem(HabitModel)
        //habit records
        repositories.habitRecords.queryDeprecated(QueryBuilder.latestHabitRecordsOfHabit(habit))
                .forEach { DeleteHabitRecord(it.id, repositories).run() }
        // The record step reports an empty result, as the relationship step does below.
        val updateHabitRecordsResult = UpdateEntityResult.empty()
        //schedulers
        val updateSchedulerResult = DeleteSchedulersOfParent(item, repositories).run()
        //relationships
        DeleteRelationshipsOfDeletingEntity(item, repositories).run()
        val updateRelationshipsResult = UpdateEntityResult.empty()
        //snapshots
        val updateSnapshotsResult = DeleteSnapshotsOfParent(item, repositories).run()
        //embeddings
        DeleteEmbeddingsOfParent(item, repositories).run()
        // Embedding changes are reported as the whole embedding model, not per item.
        val updateEmbeddingResult = UpdateEntityResult.models(EmbeddingModel)
        //habit
        repositories.habits.delete(habit)
        //search index
        DeleteEntityIndex(item, repositories).run()
        // The last entry reports the deleted habit with the habit record model as affected.
        return listOf(
                updateHabitRecordsResult,
                updateSchedulerResult,
                updateRelationshipsResult,
                updateSnapshotsResult,
                updateEmbeddingResult,
                UpdateEntityResult(item, listOf(HabitRecordModel))
        ).join()
    }
}
