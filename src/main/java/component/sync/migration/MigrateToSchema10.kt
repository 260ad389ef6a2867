/*
 * Migrates stored data to schema 10. When the starting schema is below 10, timeline records,
 * habits and trackers that carry a project label have each such project's organizers added to
 * their labels, and the items are saved in chunked transactions. MigrationHelper then runs for
 * comments and scheduled items on every call.
 */
package component.sync.migration

import data.storingEntity.HabitStoringData
import data.storingEntity.TimelineRecordStoringData
import data.storingEntity.TrackerStoringData
import entity.Entity
import entity.EntityStoringData
import entity.Organizer
import entity.support.Item
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.cancelTransaction
import org.welvitra.diary.core.data.commitTransaction
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.data.startTransaction
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.splitToChunks
import org.welvitra.diary.core.operation.Operation

class MigrateToSchema10(val fromSchema: Int, val repositories: Repositories): Operation {
    suspend fun run() {
        // Only the label rewrite depends on fromSchema; the two helper calls below run whatever
        // the starting schema is.
        if (fromSchema < 10) {
            addProgressLabelsDirectlyToItems()
        }
        MigrationHelper.migrateEntitiesOfModelToSchema(2, repositories.comments)
        MigrationHelper.migrateEntitiesOfModelToSchema(3, repositories.scheduledItems)
    }

    /**
     *  - Projects progress label are included directly to entity labels
     *    - add parent organizers as labels
     */
    private suspend fun addProgressLabelsDirectlyToItems() {
        // Each rewritten item also gets its metaData refreshed through updateEntity with the
        // encryption flag.
        updateLabels(
            repository = repositories.timelineRecords,
            getLabels = { (it as TimelineRecordStoringData).labels },
            update = { entry, labels -> (entry as TimelineRecordStoringData).copy(metaData = entry.metaData.updateEntity(repositories.shouldEncrypt), labels = labels) }
        )

        updateLabels(
            repository = repositories.habits,
            getLabels = { (it as HabitStoringData).labels },
            update = { habit, labels -> (habit as HabitStoringData).copy(metaData = habit.metaData.updateEntity(repositories.shouldEncrypt), labels = labels) }
        )

        updateLabels(
            repository = repositories.trackers,
            getLabels = { (it as TrackerStoringData).labels },
            update = { tracker, labels -> (tracker as TrackerStoringData).copy(metaData = tracker.metaData.updateEntity(repositories.shouldEncrypt), labels = labels) }
        )
    }

    /**
     * The lambdas cast to a concrete storing type, so a repository whose data is of another type
     * throws ClassCastException.
     */
    private suspend fun <T: Entity> updateLabels(
        repository: Repository<T>,
        getLabels: (EntityStoringData<out T>) -> List<Item<out Organizer>>,
        update: (EntityStoringData<out T>, List<Item<out Organizer>>) -> EntityStoringData<out T>
    ) {
        // The whole repository is loaded into memory before any filtering.
        val allData = repository.queryStoringDataDeprecated(OldQuerySpec.allItems())
        loge { "MigrateToSchema10 updateLabels: items count of ${repository.model.modelType}: ${allData.size}" }
        // Items without a ProjectModel label are never saved again, so their metaData is left as
        // it was.
        allData.filter {
            getLabels(it).any { it.model is ProjectModel }
        }.splitToChunks(3000).forEachIndexed { index, itemDatas ->
            val transactionId = "MigrateToSchema10_addProgressLabelsDirectlyToItems_${repository.model.modelType}_$index"
            // Each chunk gets its own transaction, named by model type and chunk index. For
            // example, 7000 matching items make chunks 0, 1 and 2 of 3000, 3000 and 1000 items.
            repositories.startTransaction(transactionId)
            loge { "doInTransaction: start transaction: $transactionId" }
            try {
                itemDatas.forEach {
                    loge { "MigrateToSchema10 updateLabels: for ${repository.model.modelType} - ${it.id}" }
                    val newLabels = convertToNewLabels(getLabels(it))
                    repository.saveStoringData(update(it, newLabels) as EntityStoringData<T>, transactionId)
                }
            } catch (e: Throwable) {
                // Cancel the transaction even if the coroutine is being cancelled
                withContext(NonCancellable) {
                    repositories.cancelTransaction(transactionId)
                }
                // Rethrowing stops the migration. Chunks committed earlier stay committed, and
                // later chunks and repositories are skipped.
                throw e
            }
            // The commit is reached only after every save in the chunk succeeded.
            repositories.commitTransaction(transactionId)
        }
    }

    /**
     * Collects the ids of project labels, loads those projects and adds each project's
     * allOrganizers to the labels.
     */
    private suspend fun convertToNewLabels(oldLabels: List<Item<out Organizer>>): List<Item<out Organizer>> {
        val projects = repositories.projects
        val newProgressLabels = oldLabels
            .filter { it.model is ProjectModel }
            .map { it.id }
            .let { projects.getEntities(it) }

        // The old labels keep their order first, and distinct drops repeats by equality. For
        // example, [P1, L] with P1 organizers [A, L] gives [P1, L, A].
        return (oldLabels + newProgressLabels.flatMap { it.allOrganizers }).distinct()
    }

}
