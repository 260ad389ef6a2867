/*
 * Routes entities, storing records and Firebase forms through one model-keyed switch per
 * direction. An Entity becomes storing data through toStoringData. Storing data comes back to an
 * Entity through toEntity, which takes the local database and an encryption flag. Storing data
 * goes on to a Firebase form through toFB, which takes an Encryptor. Each switch reads the model
 * tag, downcasts the receiver to the concrete class for that tag, hands off to a per-type
 * converter and casts the result back to the generic type. All three switches list the same 41
 * models in the same order and throw on the same four retired models, so a model added or retired
 * must change in all three together.
 */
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
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.appcore.entity.support.PlanningItemModel
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.model

// Dispatches on the entity's model to the matching per-type storing-data conversion.
fun <T: Entity> T.toStoringData(): EntityStoringData<T> {
    // The when is an expression with no else branch, so the compiler requires it to cover every
    // value model() can return. A new model type will not compile until it gets a branch here and
    // in the two functions below. This switch calls model() on the entity, while the other two
    // read a model property on the storing data.
    return when(model()) {
        // Each branch downcasts the receiver to the class matching its model tag. If an entity
        // reports a model that does not match its runtime class, the cast throws
        // ClassCastException. The inner call binds to a per-type toStoringData because Kotlin
        // prefers an extension with a more specific receiver over this generic T: Entity one.
        // Without such an overload in scope, the call would bind back to this function and
        // recurse.
        ActivityModel -> (this as Activity).toStoringData()
        // For example, an Area whose model() returns AreaModel takes this branch and is cast to
        // Area. Its own toStoringData converts it, and the result leaves this function typed as
        // EntityStoringData<Area>.
        AreaModel -> (this as Area).toStoringData()
        CommentModel -> (this as Comment).toStoringData()
        TimelineRecordModel -> (this as TimelineRecord).toStoringData()
        FeelModel -> (this as Feel).toStoringData()
        HabitModel -> (this as Habit).toStoringData()
        HabitRecordModel -> (this as HabitRecord).toStoringData()
        NoteModel -> (this as Note).toStoringData()
        EmbeddingModel -> (this as Embedding).toStoringData()
        PersonModel -> (this as Person).toStoringData()
        JIFileModel -> (this as JIFile).toStoringData()
        PlaceModel -> (this as Place).toStoringData()
        ProjectModel -> (this as Project).toStoringData()
        ReminderModel -> (this as Reminder).toStoringData()
        LabelModel -> (this as Label).toStoringData()
        TaskInfoModel -> (this as TaskInfo).toStoringData()
        TaskInstanceModel -> (this as TaskInstance).toStoringData()
        TemplateModel -> (this as Template).toStoringData()
        TodoModel -> (this as Todo).toStoringData()
        TodoSectionModel -> (this as TodoSection).toStoringData()
        AidingModel -> (this as Aiding).toStoringData()
        AssetModel -> (this as Asset).toStoringData()
        VideoModel -> (this as Video).toStoringData()
        TrackerModel -> (this as Tracker).toStoringData()
        TrackingRecordModel -> (this as TrackingRecord).toStoringData()
        SchedulerModel -> (this as Scheduler).toStoringData()
        DayItemModel -> (this as DayItem).toStoringData()
        ScheduledItemModel -> (this as ScheduledItem).toStoringData()
        TaskModel -> (this as Task).toStoringData()
        DayThemeInfoModel -> (this as DayThemeInfo).toStoringData()
        DayBlockInfoModel -> (this as DayBlockInfo).toStoringData()
        StickerModel -> (this as Sticker).toStoringData()
        LocalNotificationModel -> (this as LocalNotification).toStoringData()
        EntityIndexModel -> (this as EntityIndex).toStoringData()
        GoalModel -> (this as Goal).toStoringData()
        SnapshotModel -> (this as Snapshot).toStoringData()
        RelationshipModel -> (this as Relationship).toStoringData()
        FolderModel -> (this as Folder).toStoringData()
        InboxItemModel -> (this as InboxItem).toStoringData()
        TrashItemModel -> (this as TrashItem).toStoringData()
        // The when only yields a common supertype of the branch results, so the cast after it
        // restores the caller's T. Generic arguments are erased at runtime, so that cast checks
        // only that the result is an EntityStoringData, not that it matches T.
        IntegrationModel -> (this as Integration).toStoringData()
        // These four models must still be named because the when is exhaustive, but they have no
        // storing form. Reaching this branch throws IllegalArgumentException with the model in its
        // message. Since throw has type Nothing, the branch does not change the type of the when
        // expression.
        PhotoModel, DateSchedulerModel, PlanningItemModel, ScheduledDateItemModel -> throw IllegalArgumentException("Retired model ${model()}: migrated, no longer stored")
    } as EntityStoringData<T>
}

// Rebuilds the entity from its storing data; some types need suspending lookups in the local database.
suspend fun <T: Entity> EntityStoringData<out T>.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): T {
    // Dispatch reads the model property carried by the storing data, so the tag it holds decides
    // which concrete storing class it is cast to. The receiver is EntityStoringData<out T>, so a
    // caller can pass data typed with a subtype of T and still get a T back.
    return when (model) {
        // Both arguments pass unchanged to the per-type toEntity, so whatever
        // encryptionShouldEncrypt controls happens inside those converters, not here. This
        // function is suspend, so any per-type call may suspend, and callers must invoke it from a
        // coroutine or another suspend function.
        ActivityModel -> (this as ActivityStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        AreaModel -> (this as AreaStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        CommentModel -> (this as CommentStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        TimelineRecordModel -> (this as TimelineRecordStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        FeelModel -> (this as FeelStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        HabitModel -> (this as HabitStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        HabitRecordModel -> (this as HabitRecordStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        // For example, storing data whose model is NoteModel is cast to NoteStoringData. Its own
        // toEntity rebuilds it with the same database and flag, and the result is cast to the
        // caller's T.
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
        // The cast to T after this when is unchecked because of erasure. If T and the rebuilt
        // entity's class disagree, the error surfaces only later, where the caller uses the value
        // as T.
        IntegrationModel -> (this as IntegrationStoringData).toEntity(localDatabase, encryptionShouldEncrypt)
        // Storing data tagged with one of these four models cannot be rebuilt. The call throws
        // IllegalArgumentException naming the model, and the exception propagates to whoever asked
        // for the entity.
        PhotoModel, DateSchedulerModel, PlanningItemModel, ScheduledDateItemModel -> throw IllegalArgumentException("Retired model ${model}: migrated, no longer stored")
    } as T
}

// Converts storing data into its Firebase representation, encrypting through the given encryptor.
fun <T: Entity> EntityStoringData<out T>.toFB(encryptor: Encryptor): EntityFB<T> {
    // Every converter branch here calls a function with a type-specific name imported from
    // data.firebaseEntity. No overload resolution is involved, so a branch cannot bind back into
    // this function. The same Encryptor is passed to every converter branch, and this function
    // does no encryption itself.
    return when (model) {
        // Each branch casts the receiver to the storing class matching its tag. If the model
        // property disagrees with the data's runtime class, the cast throws ClassCastException.
        ActivityModel -> (this as ActivityStoringData).toActivityFB(encryptor)
        AreaModel -> (this as AreaStoringData).toAreaFB(encryptor)
        CommentModel -> (this as CommentStoringData).toCommentFB(encryptor)
        TimelineRecordModel -> (this as TimelineRecordStoringData).toTimelineRecordFB(encryptor)
        FeelModel -> (this as FeelStoringData).toFeelFB(encryptor)
        HabitModel -> (this as HabitStoringData).toHabitFB(encryptor)
        HabitRecordModel -> (this as HabitRecordStoringData).toHabitRecordFB(encryptor)
        NoteModel -> (this as NoteStoringData).toNoteFB(encryptor)
        EmbeddingModel -> (this as EmbeddingStoringData).toEmbeddingFB(encryptor)
        PersonModel -> (this as PersonStoringData).toPersonFB(encryptor)
        JIFileModel -> (this as JIFileStoringData).toJIFileFB(encryptor)
        PlaceModel -> (this as PlaceStoringData).toPlaceFB(encryptor)
        ProjectModel -> (this as ProjectStoringData).toProjectFB(encryptor)
        ReminderModel -> (this as ReminderStoringData).toReminderFB(encryptor)
        LabelModel -> (this as LabelStoringData).toLabelFB(encryptor)
        TaskInfoModel -> (this as TaskInfoStoringData).toTaskInfoFB(encryptor)
        TaskInstanceModel -> (this as TaskInstanceStoringData).toTaskInstanceFB(encryptor)
        TemplateModel -> (this as TemplateStoringData).toTemplateFB(encryptor)
        TodoModel -> (this as TodoStoringData).toTodoFB(encryptor)
        TodoSectionModel -> (this as TodoSectionStoringData).toTodoSectionFB(encryptor)
        AidingModel -> (this as AidingStoringData).toAidingFB(encryptor)
        // For example, AssetStoringData tagged AssetModel goes through toAssetFB with the given
        // encryptor. It comes back as an EntityFB typed for the caller's T.
        AssetModel -> (this as AssetStoringData).toAssetFB(encryptor)
        VideoModel -> (this as VideoStoringData).toVideoFB(encryptor)
        TrackerModel -> (this as TrackerStoringData).toTrackerFB(encryptor)
        TrackingRecordModel -> (this as TrackingRecordStoringData).toTrackingRecordFB(encryptor)
        SchedulerModel -> (this as SchedulerStoringData).toSchedulerFB(encryptor)
        DayItemModel -> (this as DayItemStoringData).toDayItemFB(encryptor)
        ScheduledItemModel -> (this as ScheduledItemStoringData).toScheduledItemFB(encryptor)
        TaskModel -> (this as TaskStoringData).toTaskFB(encryptor)
        DayThemeInfoModel -> (this as DayThemeInfoStoringData).toDayThemeInfoFB(encryptor)
        DayBlockInfoModel -> (this as DayBlockInfoStoringData).toDayBlockInfoFB(encryptor)
        StickerModel -> (this as StickerStoringData).toStickerFB(encryptor)
        LocalNotificationModel -> (this as LocalNotificationStoringData).toLocalNotificationFB(encryptor)
        EntityIndexModel -> (this as EntityIndexStoringData).toEntityIndexFB(encryptor)
        GoalModel -> (this as GoalStoringData).toGoalFB(encryptor)
        SnapshotModel -> (this as SnapshotStoringData).toSnapshotFB(encryptor)
        RelationshipModel -> (this as RelationshipStoringData).toRelationshipFB(encryptor)
        FolderModel -> (this as FolderStoringData).toFolderFB(encryptor)
        InboxItemModel -> (this as InboxItemStoringData).toInboxItemFB(encryptor)
        TrashItemModel -> (this as TrashItemStoringData).toTrashItemFB(encryptor)
        // As in the other two switches, the cast to EntityFB<T> after this when is unchecked at
        // runtime because of erasure.
        IntegrationModel -> (this as IntegrationStoringData).toIntegrationFB(encryptor)
        // Retired models are rejected here with the same IllegalArgumentException as in the other
        // switches. This function never produces a Firebase form for them.
        PhotoModel, DateSchedulerModel, PlanningItemModel, ScheduledDateItemModel -> throw IllegalArgumentException("Retired model ${model}: migrated, no longer stored")
    } as EntityFB<T>
}
