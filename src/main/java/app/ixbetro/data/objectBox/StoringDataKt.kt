/*
 * Turns a storing-data record into the ObjectBox entity that holds it, by picking a converter for
 * the record's model. One extension function does the dispatch: it reads the model, casts the
 * receiver to the storing-data class paired with that model, and calls that class's converter.
 * Forty-one models are listed, each exactly once, and any other model ends in
 * IllegalArgumentException. A new stored type needs both a branch here and its own converter, or
 * converting it always fails at the else branch.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.ActivityStoringData
import data.storingEntity.AidingStoringData
import data.storingEntity.AreaStoringData
import data.storingEntity.AssetStoringData
import data.storingEntity.CommentStoringData
import data.storingEntity.DayBlockInfoStoringData
import data.storingEntity.DayItemStoringData
import data.storingEntity.DayThemeInfoStoringData
import data.storingEntity.EmbeddingStoringData
import data.storingEntity.EntityIndexStoringData
import data.storingEntity.FeelStoringData
import data.storingEntity.FolderStoringData
import data.storingEntity.GoalStoringData
import data.storingEntity.HabitRecordStoringData
import data.storingEntity.HabitStoringData
import data.storingEntity.InboxItemStoringData
import data.storingEntity.IntegrationStoringData
import data.storingEntity.JIFileStoringData
import data.storingEntity.LabelStoringData
import data.storingEntity.LocalNotificationStoringData
import data.storingEntity.NoteStoringData
import data.storingEntity.PersonStoringData
import data.storingEntity.PlaceStoringData
import data.storingEntity.ProjectStoringData
import data.storingEntity.RelationshipStoringData
import data.storingEntity.ReminderStoringData
import data.storingEntity.ScheduledItemStoringData
import data.storingEntity.SchedulerStoringData
import data.storingEntity.SnapshotStoringData
import data.storingEntity.StickerStoringData
import data.storingEntity.TaskInfoStoringData
import data.storingEntity.TaskInstanceStoringData
import data.storingEntity.TaskStoringData
import data.storingEntity.TemplateStoringData
import data.storingEntity.TimelineRecordStoringData
import data.storingEntity.TodoSectionStoringData
import data.storingEntity.TodoStoringData
import data.storingEntity.TrackerStoringData
import data.storingEntity.TrackingRecordStoringData
import data.storingEntity.TrashItemStoringData
import data.storingEntity.VideoStoringData

import entity.Entity
import entity.EntityOB
import entity.EntityStoringData

import io.objectbox.BoxStore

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

/**
 * Converts storing data into the matching ObjectBox entity, chosen by its model.
 */
fun <T : Entity> EntityStoringData<out T>.toOB(boxStore: BoxStore, needCheckSync: Boolean): EntityOB<*> {
    // The property is read once into a local, so the branch match and the exception message both
    // use the same value even if the getter returned a new one on each read.
    val model = model
    // This `when` must cover every model of this version; the models of older versions have no
    // ObjectBox row and fail at run time. Each branch
    // casts `this` unchecked, so the data's model must match its concrete storing-data class. A
    // mismatch throws ClassCastException. Both `boxStore` and `needCheckSync` go unchanged to
    // every converter. The result is star-projected because each converter yields a different
    // entity type.
    return when (model) {
        // Branches compare the model with equals from top to bottom, and the first match wins.
        // Since each model appears once, the order of branches has no effect, but a model listed
        // twice would leave its later branch unreachable.
        ActivityModel -> (this as ActivityStoringData).toActivityOB(boxStore, needCheckSync)
        // Converter names do not always follow the model: AreaModel goes to toCategoryOB. When
        // tracing a type, follow the cast to its storing-data class rather than searching for the
        // model name.
        AreaModel -> (this as AreaStoringData).toCategoryOB(boxStore, needCheckSync)
        CommentModel -> (this as CommentStoringData).toCommentOB(boxStore, needCheckSync)
        // TimelineRecordModel is served by toEntryOB. The cast, not the converter name, ties this
        // model to its storing-data class.
        TimelineRecordModel -> (this as TimelineRecordStoringData).toEntryOB(boxStore, needCheckSync)
        FeelModel -> (this as FeelStoringData).toFeelOB(boxStore, needCheckSync)
        HabitModel -> (this as HabitStoringData).toHabitOB(boxStore, needCheckSync)
        HabitRecordModel -> (this as HabitRecordStoringData).toHabitRecordOB(boxStore, needCheckSync)
        NoteModel -> (this as NoteStoringData).toNoteOB(boxStore, needCheckSync)
        // EmbeddingModel has its own converter, toNoteItemOB, separate from the toNoteOB used for
        // NoteModel just above. Records of the two models never share a branch.
        EmbeddingModel -> (this as EmbeddingStoringData).toNoteItemOB(boxStore, needCheckSync)
        PersonModel -> (this as PersonStoringData).toPersonOB(boxStore, needCheckSync)
        // JIFileModel maps to toPhotoOB. The receiver must be a JIFileStoringData for the cast to
        // succeed before the converter is called.
        JIFileModel -> (this as JIFileStoringData).toPhotoOB(boxStore, needCheckSync)
        PlaceModel -> (this as PlaceStoringData).toPlaceOB(boxStore, needCheckSync)
        // ProjectModel maps to toProgressOB and, two branches down, LabelModel maps to toTagOB.
        // These are more converters whose names differ from their model.
        ProjectModel -> (this as ProjectStoringData).toProgressOB(boxStore, needCheckSync)
        ReminderModel -> (this as ReminderStoringData).toReminderOB(boxStore, needCheckSync)
        LabelModel -> (this as LabelStoringData).toTagOB(boxStore, needCheckSync)
        // TaskInfoModel, TaskInstanceModel and the TaskModel further down are three separate
        // models, each with its own storing-data class and converter. Matching is by equality, so
        // none of them catches records of the others.
        TaskInfoModel -> (this as TaskInfoStoringData).toTaskInfoOB(boxStore, needCheckSync)
        TaskInstanceModel -> (this as TaskInstanceStoringData).toTaskInstanceOB(boxStore, needCheckSync)
        TemplateModel -> (this as TemplateStoringData).toTemplateOB(boxStore, needCheckSync)
        TodoModel -> (this as TodoStoringData).toTodoOB(boxStore, needCheckSync)
        TodoSectionModel -> (this as TodoSectionStoringData).toTodoSectionOB(boxStore, needCheckSync)
        // AidingModel, AssetModel, VideoModel, TrackerModel and TrackingRecordModel follow the
        // plain pattern, where the converter name repeats the model name.
        AidingModel -> (this as AidingStoringData).toAidingOB(boxStore, needCheckSync)
        AssetModel -> (this as AssetStoringData).toAssetOB(boxStore, needCheckSync)
        VideoModel -> (this as VideoStoringData).toVideoOB(boxStore, needCheckSync)
        TrackerModel -> (this as TrackerStoringData).toTrackerOB(boxStore, needCheckSync)
        TrackingRecordModel -> (this as TrackingRecordStoringData).toTrackingRecordOB(boxStore, needCheckSync)
        // SchedulerModel and ScheduledItemModel are different models with different converters:
        // toDateSchedulerOB here and toScheduledDateItemOB two branches down. Swapping them in a
        // branch would cast to the wrong storing-data class.
        SchedulerModel -> (this as SchedulerStoringData).toDateSchedulerOB(boxStore, needCheckSync)
        // DayItemModel maps to toCalendarPinOB, another converter named differently from its
        // model.
        DayItemModel -> (this as DayItemStoringData).toCalendarPinOB(boxStore, needCheckSync)
        ScheduledItemModel -> (this as ScheduledItemStoringData).toScheduledDateItemOB(boxStore, needCheckSync)
        TaskModel -> (this as TaskStoringData).toTaskOB(boxStore, needCheckSync)
        // DayThemeInfoModel and DayBlockInfoModel each have their own storing-data class and
        // converter, even though both describe day information.
        DayThemeInfoModel -> (this as DayThemeInfoStoringData).toDayThemeInfoOB(boxStore, needCheckSync)
        DayBlockInfoModel -> (this as DayBlockInfoStoringData).toDayBlockInfoOB(boxStore, needCheckSync)
        StickerModel -> (this as StickerStoringData).toStickerOB(boxStore, needCheckSync)
        LocalNotificationModel -> (this as LocalNotificationStoringData).toLocalNotificationOB(boxStore, needCheckSync)
        // EntityIndexModel goes through this same dispatch as every other model, so index records
        // are converted with the same box store and sync flag as the records they sit beside.
        EntityIndexModel -> (this as EntityIndexStoringData).toEntityIndexOB(boxStore, needCheckSync)
        // Goal, Snapshot, Relationship, Folder, InboxItem, TrashItem and Integration all follow
        // the plain pattern, where the converter name matches the model.
        GoalModel -> (this as GoalStoringData).toGoalOB(boxStore, needCheckSync)
        SnapshotModel -> (this as SnapshotStoringData).toSnapshotOB(boxStore, needCheckSync)
        RelationshipModel -> (this as RelationshipStoringData).toRelationshipOB(boxStore, needCheckSync)
        FolderModel -> (this as FolderStoringData).toFolderOB(boxStore, needCheckSync)
        InboxItemModel -> (this as InboxItemStoringData).toInboxItemOB(boxStore, needCheckSync)
        TrashItemModel -> (this as TrashItemStoringData).toTrashItemOB(boxStore, needCheckSync)
        // This is the last model listed. Anything not matched by this point reaches the else
        // branch, including a null model if the property allows one. The message embeds the
        // model's string form, so the log shows which model had no branch.
        IntegrationModel -> (this as IntegrationStoringData).toIntegrationOB(boxStore, needCheckSync)
        else -> throw IllegalArgumentException("No ObjectBox row for $model")
    }
}
