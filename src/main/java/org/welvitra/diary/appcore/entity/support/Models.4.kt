package org.welvitra.diary.appcore.entity.support

import entity.Activity
import entity.Aiding
import entity.Area
import entity.Asset
import entity.Comment
import entity.DayBlockInfo
import entity.DayItem
import entity.DayThemeInfo
import entity.Embedding
import entity.Entity
import entity.EntityIndex
import entity.Feel
import entity.Folder
import entity.Goal
import entity.Habit
import entity.HabitRecord
import entity.InboxItem
import entity.Integration
import entity.JIFile
import entity.Label
import entity.LocalNotification
import entity.Note
import entity.Person
import entity.Place
import entity.Project
import entity.Relationship
import entity.Reminder
import entity.ScheduledItem
import entity.Scheduler
import entity.Snapshot
import entity.Sticker
import entity.Task
import entity.TaskInfo
import entity.TaskInstance
import entity.Template
import entity.TimelineRecord
import entity.Todo
import entity.TodoSection
import entity.Tracker
import entity.TrackingRecord
import entity.TrashItem
import entity.Video

/**
 * Branches are tested top to bottom and the first matching type wins, so a subtype must sit above
 * any supertype it extends. The final cast is unchecked because of erasure: it only holds if each
 * model object belongs to exactly the entity type it is paired with, and a wrong pairing surfaces
 * later at the caller rather than here.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Entity> EntityModel.Companion.fromEntity(entity: T): EntityModel<T> = when (entity) {
    is Activity -> ActivityModel
    is Area -> AreaModel
    is Comment -> CommentModel
    is TimelineRecord -> TimelineRecordModel
    is Feel -> FeelModel
    is Habit -> HabitModel
    is HabitRecord -> HabitRecordModel
    is Note -> NoteModel
    is Embedding -> EmbeddingModel
    is Person -> PersonModel
    is JIFile -> JIFileModel
    is Place -> PlaceModel
    is Project -> ProjectModel
    is Reminder -> ReminderModel
    is Label -> LabelModel
    is TaskInfo -> TaskInfoModel
    is TaskInstance -> TaskInstanceModel
    is Template -> TemplateModel
    is Todo -> TodoModel
    is TodoSection -> TodoSectionModel
    is Aiding -> AidingModel
    is Asset -> AssetModel
    is Video -> VideoModel
    is Tracker -> TrackerModel
    is TrackingRecord -> TrackingRecordModel
    is Scheduler -> SchedulerModel
    is DayItem -> DayItemModel
    is ScheduledItem -> ScheduledItemModel
    is Task -> TaskModel
    is DayThemeInfo -> DayThemeInfoModel
    is DayBlockInfo -> DayBlockInfoModel
    is Sticker -> StickerModel
    is LocalNotification -> LocalNotificationModel
    is EntityIndex -> EntityIndexModel
    is Goal -> GoalModel
    is Snapshot -> SnapshotModel
    is Relationship -> RelationshipModel
    is Folder -> FolderModel
    is InboxItem -> InboxItemModel
    is TrashItem -> TrashItemModel
    is Integration -> IntegrationModel

    else -> {
        // Any entity type without a branch above ends up here, so a new entity type needs a branch
        // here and an entry in getAll.
        throw IllegalArgumentException("get dataModel from $entity")
    }

} as EntityModel<T>

/**
 * Lists the same models that fromEntity returns, so keep both in step. A new list is built on
 * every call.
 */
fun EntityModel.Companion.getAll(): Iterable<EntityModel<*>>  = arrayListOf(
        ActivityModel,
        AreaModel,
        CommentModel,
        TimelineRecordModel,
        FeelModel,
        HabitModel,
        HabitRecordModel,
        NoteModel,
        EmbeddingModel,
        PersonModel,
        JIFileModel,
        PlaceModel,
        ProjectModel,
        ReminderModel,
        LabelModel,
        TaskInfoModel,
        TaskInstanceModel,
        TemplateModel,
        TodoModel,
        TodoSectionModel,
        AidingModel,
        AssetModel,
        VideoModel,
        TrackerModel,
        TrackingRecordModel,
        SchedulerModel,
        DayItemModel,
        ScheduledItemModel,
        TaskModel,
        DayThemeInfoModel,
        DayBlockInfoModel,
        StickerModel,
        LocalNotificationModel,
        EntityIndexModel,
        GoalModel,
        SnapshotModel,
        RelationshipModel,
        FolderModel,
        InboxItemModel,
        TrashItemModel,
        IntegrationModel
)
