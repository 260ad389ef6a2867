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
import entity.entityData.ActivityData
import entity.entityData.toData
import entity.support.EntityData

import org.welvitra.diary.appcore.component.factory.ActivityFactory
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.model

// Picks the data conversion that matches the entity's model.
fun <T: Entity> T.toData(): EntityData<T> {
    // The branch is chosen by model(), not by the runtime class, so an entity whose model()
    // disagrees with its class fails the cast. Casting first makes each call resolve to the
    // type-specific toData instead of recursing into this generic one. The outer cast back to
    // EntityData<T> is unchecked and holds only because each model maps to its own entity type.
    // With no else branch, a new model needs a branch here or this stops compiling.
    return when (model()) {
        ActivityModel -> (this as Activity).toData() as EntityData<T>
        AreaModel -> (this as Area).toData() as EntityData<T>
        CommentModel -> (this as Comment).toData() as EntityData<T>
        TimelineRecordModel -> (this as TimelineRecord).toData() as EntityData<T>
        FeelModel -> (this as Feel).toData() as EntityData<T>
        HabitModel -> (this as Habit).toData() as EntityData<T>
        HabitRecordModel -> (this as HabitRecord).toData() as EntityData<T>
        NoteModel -> (this as Note).toData() as EntityData<T>
        EmbeddingModel -> (this as Embedding).toData() as EntityData<T>
        PersonModel -> (this as Person).toData() as EntityData<T>
        JIFileModel -> (this as JIFile).toData() as EntityData<T>
        PlaceModel -> (this as Place).toData() as EntityData<T>
        ProjectModel -> (this as Project).toData() as EntityData<T>
        ReminderModel -> (this as Reminder).toData() as EntityData<T>
        LabelModel -> (this as Label).toData() as EntityData<T>
        TaskInfoModel -> (this as TaskInfo).toData() as EntityData<T>
        TaskInstanceModel -> (this as TaskInstance).toData() as EntityData<T>
        TemplateModel -> (this as Template).toData() as EntityData<T>
        TodoModel -> (this as Todo).toData() as EntityData<T>
        TodoSectionModel -> (this as TodoSection).toData() as EntityData<T>
        AidingModel -> (this as Aiding).toData() as EntityData<T>
        AssetModel -> (this as Asset).toData() as EntityData<T>
        VideoModel -> (this as Video).toData() as EntityData<T>
        TrackerModel -> (this as Tracker).toData() as EntityData<T>
        TrackingRecordModel -> (this as TrackingRecord).toData() as EntityData<T>
        SchedulerModel -> (this as Scheduler).toData() as EntityData<T>
        DayItemModel -> (this as DayItem).toData() as EntityData<T>
        ScheduledItemModel -> (this as ScheduledItem).toData() as EntityData<T>
        TaskModel -> (this as Task).toData() as EntityData<T>
        DayThemeInfoModel -> (this as DayThemeInfo).toData() as EntityData<T>
        DayBlockInfoModel -> (this as DayBlockInfo).toData() as EntityData<T>
        StickerModel -> (this as Sticker).toData() as EntityData<T>
        LocalNotificationModel -> (this as LocalNotification).toData() as EntityData<T>
        EntityIndexModel -> (this as EntityIndex).toData() as EntityData<T>
        GoalModel -> (this as Goal).toData() as EntityData<T>
        SnapshotModel -> (this as Snapshot).toData() as EntityData<T>
        RelationshipModel -> (this as Relationship).toData() as EntityData<T>
        FolderModel -> (this as Folder).toData() as EntityData<T>
        InboxItemModel -> (this as InboxItem).toData() as EntityData<T>
        TrashItemModel -> (this as TrashItem).toData() as EntityData<T>
        IntegrationModel -> (this as Integration).toData() as EntityData<T>
    }
}

/**
 * The id may be null and is passed through to the factory unchanged. Whether the result is
 * encrypted follows repositories.shouldEncrypt at the time of conversion.
 */
fun ActivityData.toEntity(id: String?, repositories: Repositories): Activity {
    return ActivityFactory.fromData(this, id, repositories.shouldEncrypt)
}

fun Activity.update(repositories: Repositories, edit: (ActivityData).() -> Unit): Activity {
    // Encryption follows the repositories' current setting, not the setting in force when the
    // activity was created.
    return ActivityFactory.update(this, repositories.shouldEncrypt) {
        // The factory's receiver is cast so the caller's edit block can change ActivityData fields
        // directly.
        edit(this as ActivityData)
    }
}
