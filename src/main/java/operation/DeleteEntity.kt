/*
 * Deletes one item of a supported model, either by moving it to the trash or by handing it to the
 * delete operation for its model. DeleteEntity holds the item, the repositories and two options,
 * and run is its only method, returning an UpdateEntityResult. The trash path is taken first
 * unless skipTrash is set. Otherwise each model type in the when leads to one delete operation or
 * to an inline deletion. A model that no branch matches causes an IllegalArgumentException.
 */
package operation

import entity.Entity
import entity.HasAsset
import entity.Organizer
import entity.support.Item

import operation.entity.DeleteOrganizer
import operation.goal.DeleteGoal
import operation.habit.DeleteHabit
import operation.inbox.DeleteInboxItem
import operation.media.DeleteAssetsContainer
import operation.place.DeletePlace
import operation.planningItem.DeleteTask
import operation.scheduledItem.DeleteScheduledItem
import operation.scheduler.DeleteScheduler
import operation.snapshot.DeleteSnapshot
import operation.timeBlocking.DeleteDayBlockInfo
import operation.timeBlocking.DeleteDayThemeInfo
import operation.tracker.DeleteTracker
import operation.tracker.DeleteTrackingRecord
import operation.trash.FileChoice
import operation.trash.MoveToTrash
import operation.trash.trashSupportedModels

import org.welvitra.diary.appcore.business.operation.DeleteEmbedding
import org.welvitra.diary.appcore.business.operation.DeleteNote
import org.welvitra.diary.appcore.business.operation.DeleteTimelineRecordAndItsContent
import org.welvitra.diary.appcore.business.operation.habit.DeleteHabitRecord
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.deleteIndex
import org.welvitra.diary.core.operation.Operation

/**
 * fileChoice is passed only to MoveToTrash, so it matters only when the trash path runs; skipTrash
 * forces permanent deletion even for models the trash supports.
 */
class DeleteEntity (val item: Item<*>,
                    val repositories: Repositories,
                    val fileChoice: FileChoice = FileChoice.NotApplicable,
                    val skipTrash: Boolean = false): Operation {
    suspend fun run(): UpdateEntityResult {
        // Example: an item whose model is in trashSupportedModels, with skipTrash false, goes to
        // the trash; the same item with skipTrash true, or any model not in that list, falls
        // through to the when below.
        return if (skipTrash.not() && trashSupportedModels().contains(item.model)) {
            // The trash operation's own result is unwrapped to its updateEntityResult, so both
            // paths return the same type.
            MoveToTrash(item as Item<Entity>,fileChoice,repositories).run().updateEntityResult
        } else {

            // Most branches return whatever their operation returns, with two fallbacks: a null
            // from DeleteOrganizer becomes a result holding the item, and a null from
            // DeleteTimelineRecordAndItsContent becomes an empty result. Area, project, activity,
            // label and person models all share DeleteOrganizer.
            when (item.model) {
                is TrackerModel ->  DeleteTracker(item.id, repositories).run()
                is TrackingRecordModel -> DeleteTrackingRecord(item.id, repositories).run()
                is SchedulerModel -> DeleteScheduler(item.id, repositories).run()
                is ScheduledItemModel -> DeleteScheduledItem(item.id, repositories).run()
                is PlaceModel -> DeletePlace(item.id, repositories).run()
                is AreaModel, is ProjectModel, is ActivityModel, is LabelModel, is PersonModel
                -> DeleteOrganizer(item as Item<Organizer>, repositories).run() ?: UpdateEntityResult(item)
                is TaskModel -> DeleteTask(item.id, repositories).run()
                is TimelineRecordModel -> DeleteTimelineRecordAndItsContent(item.id, repositories).run() ?: UpdateEntityResult.empty()
                is NoteModel -> DeleteNote(item.id, repositories).run()
                is DayThemeInfoModel -> DeleteDayThemeInfo(item.id, repositories).run()
                is DayBlockInfoModel -> DeleteDayBlockInfo(item.id, repositories).run()
                is HabitModel -> DeleteHabit(item.id, repositories).run()
                is HabitRecordModel -> DeleteHabitRecord(item.id, repositories).run()
                is StickerModel -> {
                    // Stickers are deleted through their assets container, and the return value of
                    // that operation is discarded.
                    DeleteAssetsContainer(item as Item<HasAsset>, repositories).run()
                    UpdateEntityResult(item)
                }
                is GoalModel -> DeleteGoal(item.id, repositories).run()
                is SnapshotModel -> DeleteSnapshot(item.id, repositories).run()
                is EmbeddingModel -> DeleteEmbedding(item.id, repositories).run()
                is TemplateModel -> {
                    // Templates have no dedicated delete operation here: the index entry for the
                    // item is removed first, then the template record by id.
                    repositories.deleteIndex(item)
                    repositories.templates.delete(item.id)
                    // As with stickers and files, the result is built from the item itself.
                    UpdateEntityResult(item)
                }
                is JIFileModel -> {
                    // Files take the same path as stickers: they are deleted through the assets
                    // container and its return value is ignored.
                    DeleteAssetsContainer(item as Item<HasAsset>, repositories).run()
                    UpdateEntityResult(item)
                }
                is InboxItemModel -> DeleteInboxItem(item.id, repositories).run()
                else -> throw IllegalArgumentException("DeleteEntity operation error no support for ${item.model}")
            }
        }
    }
}
