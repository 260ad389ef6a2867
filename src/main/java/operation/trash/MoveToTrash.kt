/*
 * Moves an entity into the trash by saving a snapshot of it and then deleting it. run loads the
 * entity's local stored data through the repository for its model and collects its cascade data.
 * It then serializes both to JSON, with encryption turned off, and saves a TrashItem that holds
 * them. Only after that save does it call the delete operation chosen for the model. So the
 * snapshot is always read while the entity still exists.
 */
package operation.trash

import data.storingEntity.toFB
import entity.Entity
import entity.EntityMetaData
import entity.Organizer
import entity.TrashItem
import entity.support.Item
import operation.UpdateEntityResult
import operation.entity.DeleteOrganizer
import operation.goal.DeleteGoal
import operation.habit.DeleteHabit
import operation.planningItem.DeleteTask
import operation.tracker.DeleteTracker
import org.welvitra.diary.appcore.business.operation.DeleteNote
import org.welvitra.diary.appcore.business.operation.DeleteTimelineRecordAndItsContent
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrashItemModel
import org.welvitra.diary.core.component.EncryptorNoEncryption
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation

class MoveToTrash(item: Item<out Entity>, val fileChoice: FileChoice, val repositories: Repositories): Operation {
    val item: Item<Entity> = item
    suspend fun run(): MoveToTrashResult {
        val repo = repositories.forModel(item.model)
        // If no local data exists, nothing is written or deleted, and the result has an empty
        // trash id.
        val existing = repo.getLocalStoringData(item.id)
                ?: return MoveToTrashResult.alreadyDeleted()

        val cascadeResult = CollectCascadeData(item, repositories).run()
        // The snapshot is serialized with EncryptorNoEncryption, so the metadata flag is cleared
        // to match the plaintext contents.
        val metaData = existing.metaData.copy(encryption = false)
        val updated = existing.updateMetadata(metaData)
        val rawJson = updated.toFB(EncryptorNoEncryption).stringify()
        val cascadeBundle = SerializeToCascadeBundle(cascadeResult, repositories).run()
        // A bundle equal to a default CascadeBundle is stored as null, so an item with no cascade
        // data keeps no cascade JSON.
        val cascadeJson = if (cascadeBundle == CascadeBundle()) null
                          else cascadeBundle.stringify()
        // A blank title becomes a null name rather than an empty string.
        val itemName = existing.title.ifBlank { null }
        val now = dateTimeNow()
        val trashItem = TrashItem(
                IdGenerator.newId(),
                EntityMetaData.newEntity(false),
                item.id,
                item.model,
                itemName,
                null,
                now,
                31,
                rawJson,
                cascadeJson,
                false)
        // The trash record is saved before the delete runs, so if the delete throws, the saved
        // trash item is left in place.
        repositories.trashItems.save(trashItem)
        val deleteResult = deleteEntityPermanently()
        // TrashItemModel is added to the updated databases so callers also see that the trash
        // store changed.
        val deleteResultUpdated = deleteResult.copy(
                updatedDatabase = deleteResult.updatedDatabase + TrashItemModel
        )

        return MoveToTrashResult(trashItem.id, deleteResultUpdated)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun deleteEntityPermanently(): UpdateEntityResult {
        // If the model is not listed here, it throws after the trash item has already been saved.
        return when (item.model) {
            NoteModel           -> DeleteNote(item.id, repositories).run()
            HabitModel          -> DeleteHabit(item.id, repositories).run()
            TrackerModel        -> DeleteTracker(item.id, repositories).run()
            // When the organizer delete returns null, the result is built from the item itself,
            // while a null timeline result falls back to an empty result.
            AreaModel, ProjectModel, ActivityModel, LabelModel, PersonModel -> DeleteOrganizer(item as Item<Organizer>, repositories).run() ?: UpdateEntityResult(item)
            TimelineRecordModel -> DeleteTimelineRecordAndItsContent(item.id, repositories).run() ?: UpdateEntityResult.empty()
            TaskModel -> DeleteTask(item.id, repositories).run()
            GoalModel -> DeleteGoal(item.id, repositories).run()
            else -> throw IllegalArgumentException("Unsupported trash type: ${item.model}. Must match trashSupportedModels() in TrashSupportedModels.kt")
        }
    }
}
