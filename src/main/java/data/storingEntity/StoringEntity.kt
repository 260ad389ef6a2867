package data.storingEntity

import data.firebaseEntity.toActivityFB
import data.firebaseEntity.toAidingFB
import data.firebaseEntity.toAreaFB
import data.firebaseEntity.toAssetFB
import data.firebaseEntity.toCommentFB
import data.firebaseEntity.toDayBlockInfoFB
import data.firebaseEntity.toDayItemFB
import data.firebaseEntity.toDayThemeInfoFB
import data.firebaseEntity.toEmbeddingFB
import data.firebaseEntity.toEntityIndexFB
import data.firebaseEntity.toFeelFB
import data.firebaseEntity.toFolderFB
import data.firebaseEntity.toGoalFB
import data.firebaseEntity.toHabitFB
import data.firebaseEntity.toHabitRecordFB
import data.firebaseEntity.toInboxItemFB
import data.firebaseEntity.toIntegrationFB
import data.firebaseEntity.toJIFileFB
import data.firebaseEntity.toLabelFB
import data.firebaseEntity.toLocalNotificationFB
import data.firebaseEntity.toNoteFB
import data.firebaseEntity.toPersonFB
import data.firebaseEntity.toPlaceFB
import data.firebaseEntity.toProjectFB
import data.firebaseEntity.toRelationshipFB
import data.firebaseEntity.toReminderFB
import data.firebaseEntity.toScheduledItemFB
import data.firebaseEntity.toSchedulerFB
import data.firebaseEntity.toSnapshotFB
import data.firebaseEntity.toStickerFB
import data.firebaseEntity.toTaskFB
import data.firebaseEntity.toTaskInfoFB
import data.firebaseEntity.toTaskInstanceFB
import data.firebaseEntity.toTemplateFB
import data.firebaseEntity.toTimelineRecordFB
import data.firebaseEntity.toTodoFB
import data.firebaseEntity.toTodoSectionFB
import data.firebaseEntity.toTrackerFB
import data.firebaseEntity.toTrackingRecordFB
import data.firebaseEntity.toTrashItemFB
import data.firebaseEntity.toVideoFB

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
import entity.EntityFB
import entity.EntityIndex
import entity.EntityStoringData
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

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.InboxItemModel
import org.welvitra.diary.appcore.entity.support.IntegrationModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.LocalNotificationModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.appcore.entity.support.TrashItemModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.model

// Dispatches on the entity's model to the matching per-type storing-data conversion.
fun <T: Entity> T.toStoringData(): EntityStoringData<T> {
    // This `when` is used as a value and has no else branch, so Kotlin requires it to cover every
    // possible result of `model()`. A newly added model fails to compile here until it gets a
    // branch. The first matching branch wins, so each model should appear only once.
    return when(model()) {
        // The cast checks the runtime class against the model. If an entity reports a model that
        // does not match its class, this throws ClassCastException. The cast also picks the
        // per-type `toStoringData` overload at compile time. Without it, no overload would accept
        // the generic receiver.
        ActivityModel -> toStoringData(this as Activity)
        AreaModel -> toStoringData(this as Area)
        CommentModel -> toStoringData(this as Comment)
        TimelineRecordModel -> toStoringData(this as TimelineRecord)
        FeelModel -> toStoringData(this as Feel)
        HabitModel -> toStoringData(this as Habit)
        HabitRecordModel -> toStoringData(this as HabitRecord)
        NoteModel -> toStoringData(this as Note)
        EmbeddingModel -> toStoringData(this as Embedding)
        PersonModel -> toStoringData(this as Person)
        JIFileModel -> toStoringData(this as JIFile)
        PlaceModel -> toStoringData(this as Place)
        ProjectModel -> toStoringData(this as Project)
        ReminderModel -> toStoringData(this as Reminder)
        LabelModel -> toStoringData(this as Label)
        TaskInfoModel -> toStoringData(this as TaskInfo)
        TaskInstanceModel -> toStoringData(this as TaskInstance)
        TemplateModel -> toStoringData(this as Template)
        TodoModel -> toStoringData(this as Todo)
        TodoSectionModel -> toStoringData(this as TodoSection)
        AidingModel -> toStoringData(this as Aiding)
        AssetModel -> toStoringData(this as Asset)
        VideoModel -> toStoringData(this as Video)
        TrackerModel -> toStoringData(this as Tracker)
        TrackingRecordModel -> toStoringData(this as TrackingRecord)
        SchedulerModel -> toStoringData(this as Scheduler)
        DayItemModel -> toStoringData(this as DayItem)
        ScheduledItemModel -> toStoringData(this as ScheduledItem)
        TaskModel -> toStoringData(this as Task)
        DayThemeInfoModel -> toStoringData(this as DayThemeInfo)
        DayBlockInfoModel -> toStoringData(this as DayBlockInfo)
        StickerModel -> toStoringData(this as Sticker)
        LocalNotificationModel -> toStoringData(this as LocalNotification)
        EntityIndexModel -> toStoringData(this as EntityIndex)
        GoalModel -> toStoringData(this as Goal)
        SnapshotModel -> toStoringData(this as Snapshot)
        RelationshipModel -> toStoringData(this as Relationship)
        FolderModel -> toStoringData(this as Folder)
        InboxItemModel -> toStoringData(this as InboxItem)
        TrashItemModel -> toStoringData(this as TrashItem)
        // The outer cast to `EntityStoringData<T>` is unchecked because `T` is erased. It relies
        // on each branch returning storing data for the same type as the receiver. A mismatch is
        // not caught here and only surfaces when the caller reads the result as its concrete type.
        IntegrationModel -> toStoringData(this as Integration)
    } as EntityStoringData<T>
}

// Rebuilds the entity from its storing data; some types need suspending lookups in the local database.
suspend fun <T: Entity> EntityStoringData<out T>.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): T {
    // This branches on the stored `model` property, not on the runtime class. The `model` and the
    // concrete storing-data class must therefore agree. Otherwise the branch cast throws
    // ClassCastException. As above, the `when` has no else, so every model must be listed to
    // compile.
    return when (model) {
        // The three-argument call resolves to the per-type `toEntity` overload chosen by the
        // cast's static type. It does not resolve to this generic two-argument extension, so there
        // is no recursion. Every branch receives the same `localDatabase` and
        // `encryptionShouldEncrypt`. Whether a type actually reads them is up to its overload, and
        // this dispatcher does not alter either value.
        ActivityModel -> (this as ActivityStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        AreaModel -> (this as AreaStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        CommentModel -> (this as CommentStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        TimelineRecordModel -> (this as TimelineRecordStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        FeelModel -> (this as FeelStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        HabitModel -> (this as HabitStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        HabitRecordModel -> (this as HabitRecordStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        NoteModel -> (this as NoteStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        EmbeddingModel -> (this as EmbeddingStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        PersonModel -> (this as PersonStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        JIFileModel -> (this as JIFileStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        PlaceModel -> (this as PlaceStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        ProjectModel -> (this as ProjectStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        ReminderModel -> (this as ReminderStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        LabelModel -> (this as LabelStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        TaskInfoModel -> (this as TaskInfoStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        TaskInstanceModel -> (this as TaskInstanceStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        TemplateModel -> (this as TemplateStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        TodoModel -> (this as TodoStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        TodoSectionModel -> (this as TodoSectionStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        AidingModel -> (this as AidingStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        AssetModel -> (this as AssetStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        VideoModel -> (this as VideoStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        TrackerModel -> (this as TrackerStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        TrackingRecordModel -> (this as TrackingRecordStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        SchedulerModel -> (this as SchedulerStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        DayItemModel -> (this as DayItemStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        ScheduledItemModel -> (this as ScheduledItemStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        TaskModel -> (this as TaskStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        DayThemeInfoModel -> (this as DayThemeInfoStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        DayBlockInfoModel -> (this as DayBlockInfoStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        StickerModel -> (this as StickerStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        LocalNotificationModel -> (this as LocalNotificationStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        EntityIndexModel -> (this as EntityIndexStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        GoalModel -> (this as GoalStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        SnapshotModel -> (this as SnapshotStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        RelationshipModel -> (this as RelationshipStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        FolderModel -> (this as FolderStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        InboxItemModel -> (this as InboxItemStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        TrashItemModel -> (this as TrashItemStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        // `as T` is unchecked because `T` is not reified. Nothing verifies here that the rebuilt
        // entity matches the caller's expected type. A wrong pairing of model and class fails
        // later, at the caller's first typed use.
        IntegrationModel -> (this as IntegrationStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
    } as T
}

// Converts storing data into its Firebase representation, encrypting through the given encryptor.
fun <T: Entity> EntityStoringData<out T>.toFB(encryptor: Encryptor): EntityFB<T> {
    // This uses the same exhaustive dispatch on `model` as `toEntity`. Here the converters have
    // distinct per-type names instead of one overloaded name. A new model therefore needs both a
    // branch here and its own named conversion function.
    return when (model) {
        // Every branch receives the same encryptor. Which fields get encrypted is decided inside
        // each per-type converter, not here. As in the other dispatchers, a storing data whose
        // `model` disagrees with its class throws ClassCastException at this cast.
        ActivityModel -> toActivityFB(this as ActivityStoringData, encryptor)
        AreaModel -> toAreaFB(this as AreaStoringData, encryptor)
        CommentModel -> toCommentFB(this as CommentStoringData, encryptor)
        TimelineRecordModel -> toTimelineRecordFB(this as TimelineRecordStoringData, encryptor)
        FeelModel -> toFeelFB(this as FeelStoringData, encryptor)
        HabitModel -> toHabitFB(this as HabitStoringData, encryptor)
        HabitRecordModel -> toHabitRecordFB(this as HabitRecordStoringData, encryptor)
        NoteModel -> toNoteFB(this as NoteStoringData, encryptor)
        EmbeddingModel -> toEmbeddingFB(this as EmbeddingStoringData, encryptor)
        PersonModel -> toPersonFB(this as PersonStoringData, encryptor)
        JIFileModel -> toJIFileFB(this as JIFileStoringData, encryptor)
        PlaceModel -> toPlaceFB(this as PlaceStoringData, encryptor)
        ProjectModel -> toProjectFB(this as ProjectStoringData, encryptor)
        ReminderModel -> toReminderFB(this as ReminderStoringData, encryptor)
        LabelModel -> toLabelFB(this as LabelStoringData, encryptor)
        TaskInfoModel -> toTaskInfoFB(this as TaskInfoStoringData, encryptor)
        TaskInstanceModel -> toTaskInstanceFB(this as TaskInstanceStoringData, encryptor)
        TemplateModel -> toTemplateFB(this as TemplateStoringData, encryptor)
        TodoModel -> toTodoFB(this as TodoStoringData, encryptor)
        TodoSectionModel -> toTodoSectionFB(this as TodoSectionStoringData, encryptor)
        AidingModel -> toAidingFB(this as AidingStoringData, encryptor)
        AssetModel -> toAssetFB(this as AssetStoringData, encryptor)
        VideoModel -> toVideoFB(this as VideoStoringData, encryptor)
        TrackerModel -> toTrackerFB(this as TrackerStoringData, encryptor)
        TrackingRecordModel -> toTrackingRecordFB(this as TrackingRecordStoringData, encryptor)
        SchedulerModel -> toSchedulerFB(this as SchedulerStoringData, encryptor)
        DayItemModel -> toDayItemFB(this as DayItemStoringData, encryptor)
        ScheduledItemModel -> toScheduledItemFB(this as ScheduledItemStoringData, encryptor)
        TaskModel -> toTaskFB(this as TaskStoringData, encryptor)
        DayThemeInfoModel -> toDayThemeInfoFB(this as DayThemeInfoStoringData, encryptor)
        DayBlockInfoModel -> toDayBlockInfoFB(this as DayBlockInfoStoringData, encryptor)
        StickerModel -> toStickerFB(this as StickerStoringData, encryptor)
        LocalNotificationModel -> toLocalNotificationFB(this as LocalNotificationStoringData, encryptor)
        EntityIndexModel -> toEntityIndexFB(this as EntityIndexStoringData, encryptor)
        GoalModel -> toGoalFB(this as GoalStoringData, encryptor)
        SnapshotModel -> toSnapshotFB(this as SnapshotStoringData, encryptor)
        RelationshipModel -> toRelationshipFB(this as RelationshipStoringData, encryptor)
        FolderModel -> toFolderFB(this as FolderStoringData, encryptor)
        InboxItemModel -> toInboxItemFB(this as InboxItemStoringData, encryptor)
        TrashItemModel -> toTrashItemFB(this as TrashItemStoringData, encryptor)
        // The cast to `EntityFB<T>` is unchecked because `T` is erased. It assumes each converter
        // returns the Firebase form of the receiver's own entity type.
        IntegrationModel -> toIntegrationFB(this as IntegrationStoringData, encryptor)
    } as EntityFB<T>
}
