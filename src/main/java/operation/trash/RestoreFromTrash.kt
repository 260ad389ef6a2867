/*
 * Restores a trashed entity, and the sub-entities stored with it, from the JSON kept in a
 * TrashItem back into their repositories. run looks up the trash item and decodes the main entity
 * through parseEntityFB. It then gives that entity fresh metadata and refuses to go on if an
 * entity with the same id already exists. After that it saves the main entity, hands the optional
 * CascadeBundle to saveCascade, reindexes, and deletes the trash item last. The returned
 * UpdateEntityResult names the restored item and the models that changed: TrashItemModel, plus one
 * model for each non-empty cascade map, as chosen by cascadeModels.
 */
package operation.trash

import data.firebaseEntity.ActivityFB
import data.firebaseEntity.AreaFB
import data.firebaseEntity.GoalFB
import data.firebaseEntity.HabitFB
import data.firebaseEntity.LabelFB
import data.firebaseEntity.NoteFB
import data.firebaseEntity.PersonFB
import data.firebaseEntity.ProjectFB
import data.firebaseEntity.ScheduledItemFB
import data.firebaseEntity.TaskFB
import data.firebaseEntity.TimelineRecordFB
import data.firebaseEntity.TrackerFB
import entity.Entity
import entity.EntityFB
import entity.support.Item
import entity.support.toItem
import operation.UpdateEntityResult
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.appcore.entity.support.TrashItemModel
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.DecryptorNoEncryption
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.indexEntities
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation

/**
 * Holds only the id of the trash item to restore and the repositories it reads from and writes to;
 * all work happens in run.
 */
class RestoreFromTrash(
    val trashItemId: String,
    val repositories: Repositories
) : Operation {

    /**
     * Throws IllegalStateException if the trash item is missing or the entity already exists. Both
     * checks, and the parsing, come before any write, so a refusal leaves the repositories and the
     * trash item as they were.
     */
    suspend fun run(): UpdateEntityResult {
        val trashItem = repositories.trashItems.getItem(trashItemId)
            ?: throw IllegalStateException("TrashItem not found: $trashItemId")

        // 1. Parse the entity FB and refresh its storing metadata
        val entityFB = parseEntityFB(trashItem.entityModel, trashItem.serializedEntity)
        // The trash JSON is turned into storing form with DecryptorNoEncryption, so no
        // repository-specific decryptor takes part in this step.
        val storingData = entityFB.toStoringData(DecryptorNoEncryption)
        // Stamping dateLastChanged with the current time marks the restored copy as the newest version,
        // and encryption follows the repository's current setting rather than the one saved in
        // the trash.
        val restoreMeta = storingData.metaData.copy(
            dateLastChanged = dateTimeNow(),
            encryption = repositories.shouldEncrypt
        )
        val restoredData = storingData.updateMetadata(restoreMeta)

        // 2. Parse cascade bundle
        val bundle = trashItem.serializedCascadeData?.let { CascadeBundle.parse(it) }

        // 3. Refuse to restore over an existing entity
        val existingEntity = repositories.forModel(trashItem.entityModel)
            .getItem(trashItem.entityId)
        if (existingEntity != null) {
            throw IllegalStateException("Entity already exists: ${trashItem.entityId}")
        }

        // The same Item value serves both as the first entry to reindex and as the item reported
        // in the result.
        val entityItem = trashItem.entityId.toItem(trashItem.entityModel)

        // 4. Save entity via forModel().saveStoringData(restoredData)
        repositories.forModel(trashItem.entityModel).saveStoringData(restoredData)

        // 5. Save cascade data per sub-entity type
        saveCascade(bundle)

        // 6. Reindex entity + all cascade entities
        reindexAll(entityItem, bundle)

        // 7. Remove TrashItem from repository
        repositories.trashItems.delete(trashItemId)

        // Example: a bundle whose only non-empty maps are comments and habitRecords gives
        // [TrashItemModel, HabitRecordModel, CommentModel]. HabitRecordModel comes before
        // CommentModel because cascadeModels checks the maps in that order.
        return UpdateEntityResult(
            entityItem,
            listOf(TrashItemModel) + cascadeModels(bundle)
        )
    }

    /**
     * Writes each cascade map through saveFBMap, one map per model, in the fixed order listed
     * below; a null bundle writes nothing.
     */
    private suspend fun saveCascade(cascade: CascadeBundle?) {
        if (cascade == null) return

        saveFBMap(cascade.jiFiles, JIFileModel)
        saveFBMap(cascade.assets, AssetModel)
        saveFBMap(cascade.embeddings, EmbeddingModel)
        saveFBMap(cascade.habitRecords, HabitRecordModel)
        saveFBMap(cascade.trackingRecords, TrackingRecordModel)
        saveFBMap(cascade.timelineRecords, TimelineRecordModel)
        saveFBMap(cascade.comments, CommentModel)
        saveFBMap(cascade.relationships, RelationshipModel)
        saveFBMap(cascade.snapshots, SnapshotModel)
        saveFBMap(cascade.schedulers, SchedulerModel)
        saveFBMap(cascade.scheduledItems, ScheduledItemModel)
        saveFBMap(cascade.aidings, AidingModel)
        saveFBMap(cascade.privateLabels, LabelModel)
    }

    /**
     * The map keys are ignored here: the existence lookup and the save both use fb.id. An empty
     * map returns before any repository is fetched. Entries whose id is already stored are left
     * untouched and are not overwritten.
     */
    private suspend fun <T : Entity> saveFBMap(
        fbMap: Map<String, EntityFB<T>>,
        model: EntityModel<out T>
    ) {
        if (fbMap.isEmpty()) return
        val repo = repositories.forModel(model)
        for ((_, fb) in fbMap) {
            // Skip entities that already exist
            val existing = repo.getItem(fb.id)
            if (existing == null) {
                // Cascade entities get the same metadata refresh as the main entity: dateLastChanged
                // is set to now and encryption follows the current setting.
                val cascadeStoringData = fb.toStoringData(DecryptorNoEncryption)
                val cascadeMeta = cascadeStoringData.metaData.copy(
                    dateLastChanged = dateTimeNow(),
                    encryption = repositories.shouldEncrypt
                )
                val updatedData = cascadeStoringData.updateMetadata(cascadeMeta)
                repo.saveStoringData(updatedData)
            }
        }
    }

    /**
     * A model is listed whenever its map is non-empty, even if saveFBMap skipped every entry
     * because it already existed. The order here differs from the save order in saveCascade.
     */
    private fun cascadeModels(cascade: CascadeBundle?): List<EntityModel<*>> {
        if (cascade == null) return emptyList()
        val result = mutableListOf<EntityModel<*>>()
        if (cascade.embeddings.isNotEmpty()) result.add(EmbeddingModel)
        if (cascade.relationships.isNotEmpty()) result.add(RelationshipModel)
        if (cascade.snapshots.isNotEmpty()) result.add(SnapshotModel)
        if (cascade.schedulers.isNotEmpty()) result.add(SchedulerModel)
        if (cascade.scheduledItems.isNotEmpty()) result.add(ScheduledItemModel)
        if (cascade.aidings.isNotEmpty()) result.add(AidingModel)
        if (cascade.habitRecords.isNotEmpty()) result.add(HabitRecordModel)
        if (cascade.trackingRecords.isNotEmpty()) result.add(TrackingRecordModel)
        if (cascade.privateLabels.isNotEmpty()) result.add(LabelModel)
        if (cascade.timelineRecords.isNotEmpty()) result.add(TimelineRecordModel)
        if (cascade.comments.isNotEmpty()) result.add(CommentModel)
        if (cascade.jiFiles.isNotEmpty()) result.add(JIFileModel)
        if (cascade.assets.isNotEmpty()) result.add(AssetModel)
        return result
    }

    /**
     * The main entity is always indexed first. Of the cascade types, only habit records, tracking
     * records, timeline records and scheduled items are added, and their ids come from the map
     * keys rather than from fb.id. Example: an entity with two habit records and one comment
     * indexes three items, the entity and the two habit records; the comment is not indexed.
     */
    private suspend fun reindexAll(entityItem: Item<out Entity>, cascade: CascadeBundle?) {
        val itemsToReindex = mutableListOf<Item<out Entity>>(entityItem)
        if (cascade != null) {
            for (id in cascade.habitRecords.keys) {
                itemsToReindex.add(id.toItem(HabitRecordModel))
            }
            for (id in cascade.trackingRecords.keys) {
                itemsToReindex.add(id.toItem(TrackingRecordModel))
            }
            for (id in cascade.timelineRecords.keys) {
                itemsToReindex.add(id.toItem(TimelineRecordModel))
            }
            for (id in cascade.scheduledItems.keys) {
                itemsToReindex.add(id.toItem(ScheduledItemModel))
            }
        }
        repositories.indexEntities(itemsToReindex)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun parseEntityFB(model: EntityModel<*>, json: String): EntityFB<Entity> {
            val result = when (model) {
                NoteModel -> JSON.parse(NoteFB.serializer(), json)
                HabitModel -> JSON.parse(HabitFB.serializer(), json)
                TrackerModel -> JSON.parse(TrackerFB.serializer(), json)
                AreaModel -> JSON.parse(AreaFB.serializer(), json)
                ProjectModel -> JSON.parse(ProjectFB.serializer(), json)
                ActivityModel -> JSON.parse(ActivityFB.serializer(), json)
                LabelModel -> JSON.parse(LabelFB.serializer(), json)
                PersonModel -> JSON.parse(PersonFB.serializer(), json)
                TimelineRecordModel -> JSON.parse(TimelineRecordFB.serializer(), json)
                ScheduledItemModel -> JSON.parse(ScheduledItemFB.serializer(), json)
                TaskModel -> JSON.parse(TaskFB.serializer(), json)
                GoalModel -> JSON.parse(GoalFB.serializer(), json)
                else -> throw IllegalArgumentException("Unsupported restore type: $model")
            }
            // Each branch yields a specific FB type, so the common result is cast to
            // EntityFB<Entity>. The cast is unchecked, as the suppression above notes.
            return result as EntityFB<Entity>
        }
    }
}
