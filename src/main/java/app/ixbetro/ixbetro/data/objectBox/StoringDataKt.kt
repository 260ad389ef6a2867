/*
 * Converts a storing-data entity into its ObjectBox entity form by choosing a converter from the
 * entity's model value. The single extension function reads model and casts the receiver to the
 * storing-data class paired with that model. It then passes the BoxStore and the needCheckSync
 * flag unchanged to that class's own converter. The converters live with their entity types, and
 * several are imported from app.ixbetro.data.objectBox, so this file only routes. Callers get back
 * an EntityOB with an unknown type argument and must narrow it themselves if they need the
 * concrete type.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.ActivityStoringData
import data.storingEntity.AidingStoringData
import data.storingEntity.AreaStoringData
import data.storingEntity.AssetStoringData
import data.storingEntity.CommentStoringData
import data.storingEntity.DateSchedulerStoringData
import data.storingEntity.DayBlockInfoStoringData
import data.storingEntity.DayItemStoringData
import data.storingEntity.DayThemeInfoStoringData
import data.storingEntity.EmbeddingStoringData
import data.storingEntity.EntityIndexStoringData
import data.storingEntity.FeelStoringData
import data.storingEntity.GoalStoringData
import data.storingEntity.HabitRecordStoringData
import data.storingEntity.HabitStoringData
import data.storingEntity.LocalNotificationStoringData
import data.storingEntity.NoteStoringData
import data.storingEntity.PersonStoringData
import data.storingEntity.PhotoStoringData
import data.storingEntity.PlaceStoringData
import data.storingEntity.ProjectStoringData
import data.storingEntity.RelationshipStoringData
import data.storingEntity.ReminderStoringData
import data.storingEntity.ScheduledDateItemStoringData
import data.storingEntity.SnapshotStoringData
import data.storingEntity.StickerStoringData
import data.storingEntity.TagStoringData
import data.storingEntity.TaskInfoStoringData
import data.storingEntity.TaskInstanceStoringData
import data.storingEntity.TaskStoringData
import data.storingEntity.TemplateStoringData
import data.storingEntity.TimelineRecordStoringData
import data.storingEntity.TodoSectionStoringData
import data.storingEntity.TodoStoringData
import data.storingEntity.TrackerStoringData
import data.storingEntity.TrackingRecordStoringData
import data.storingEntity.VideoStoringData

import entity.Entity
import entity.EntityOB
import entity.EntityStoringData

import app.ixbetro.data.objectBox.toDayBlockInfoOB
import app.ixbetro.data.objectBox.toGoalOB
import app.ixbetro.data.objectBox.toHabitOB
import app.ixbetro.data.objectBox.toLocalNotificationOB
import app.ixbetro.data.objectBox.toRelationshipOB
import app.ixbetro.data.objectBox.toReminderOB
import app.ixbetro.data.objectBox.toSnapshotOB
import app.ixbetro.data.objectBox.toStickerOB
import app.ixbetro.data.objectBox.toTodoSectionOB
import io.objectbox.BoxStore

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.AssetModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.LocalNotificationModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.RelationshipModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.StickerModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.appcore.entity.support.VideoModel

/**
 * The type parameter T only ties the receiver to some Entity subtype. The result is widened to
 * EntityOB<*> so one call site can handle every entity kind. boxStore is handed to the chosen
 * converter; the TaskInfo converter, for one, uses it to look up the long id through findLongId.
 * needCheckSync goes through untouched for the converter to store.
 */
fun <T : Entity> EntityStoringData<out T>.toOB(boxStore: BoxStore, needCheckSync: Boolean): EntityOB<*> {
    // The when has no else branch and is used as a value, so it compiles only while its branches
    // cover every value model can take. Adding a model means adding a branch here, with its
    // matching storing-data class and converter.
    return when(model) {
        // Each branch casts the receiver by hand, so model must agree with the receiver's runtime
        // class. A TaskStoringData whose model said ActivityModel would fail this cast with a
        // ClassCastException instead of being converted.
        ActivityModel -> (this as ActivityStoringData).toActivityOB(boxStore, needCheckSync)
        // Converter names do not always follow the model name. AreaModel goes to toCategoryOB
        // here, TimelineRecordModel to toEntryOB, EmbeddingModel to toNoteItemOB, ProjectModel to
        // toProgressOB and DayItemModel to toCalendarPinOB. Search by converter name when tracing
        // a branch.
        AreaModel -> (this as AreaStoringData).toCategoryOB(boxStore, needCheckSync)
        CommentModel -> (this as CommentStoringData).toCommentOB(boxStore, needCheckSync)
        TimelineRecordModel -> (this as TimelineRecordStoringData).toEntryOB(boxStore, needCheckSync)
        FeelModel -> (this as FeelStoringData).toFeelOB(boxStore, needCheckSync)
        // toHabitOB and the other converters imported from app.ixbetro.data.objectBox come from a
        // different package than this file. The rest resolve without an explicit import.
        HabitModel -> (this as HabitStoringData).toHabitOB(boxStore, needCheckSync)
        HabitRecordModel -> (this as HabitRecordStoringData).toHabitRecordOB(boxStore, needCheckSync)
        NoteModel -> (this as NoteStoringData).toNoteOB(boxStore, needCheckSync)
        EmbeddingModel -> (this as EmbeddingStoringData).toNoteItemOB(boxStore, needCheckSync)
        PersonModel -> (this as PersonStoringData).toPersonOB(boxStore, needCheckSync)
        PhotoModel -> (this as PhotoStoringData).toPhotoOB(boxStore, needCheckSync)
        PlaceModel -> (this as PlaceStoringData).toPlaceOB(boxStore, needCheckSync)
        ProjectModel -> (this as ProjectStoringData).toProgressOB(boxStore, needCheckSync)
        ReminderModel -> (this as ReminderStoringData).toReminderOB(boxStore, needCheckSync)
        TagModel -> (this as TagStoringData).toTagOB(boxStore, needCheckSync)
        // TaskInfo storing data goes through toTaskInfoOB, which fills a TaskInfoOB argument by
        // argument.
        TaskInfoModel -> (this as TaskInfoStoringData).toTaskInfoOB(boxStore, needCheckSync)
        TaskInstanceModel -> (this as TaskInstanceStoringData).toTaskInstanceOB(boxStore, needCheckSync)
        TemplateModel -> (this as TemplateStoringData).toTemplateOB(boxStore, needCheckSync)
        TodoModel -> (this as TodoStoringData).toTodoOB(boxStore, needCheckSync)
        TodoSectionModel -> (this as TodoSectionStoringData).toTodoSectionOB(boxStore, needCheckSync)
        AidingModel -> (this as AidingStoringData).toAidingOB(boxStore, needCheckSync)
        AssetModel -> (this as AssetStoringData).toAssetOB(boxStore, needCheckSync)
        VideoModel -> (this as VideoStoringData).toVideoOB(boxStore, needCheckSync)
        TrackerModel -> (this as TrackerStoringData).toTrackerOB(boxStore, needCheckSync)
        TrackingRecordModel -> (this as TrackingRecordStoringData).toTrackingRecordOB(boxStore, needCheckSync)
        DateSchedulerModel -> (this as DateSchedulerStoringData).toDateSchedulerOB(boxStore, needCheckSync)
        DayItemModel -> (this as DayItemStoringData).toCalendarPinOB(boxStore, needCheckSync)
        ScheduledDateItemModel -> (this as ScheduledDateItemStoringData).toScheduledDateItemOB(boxStore, needCheckSync)
        TaskModel -> (this as TaskStoringData).toTaskOB(boxStore, needCheckSync)
        DayThemeInfoModel -> (this as DayThemeInfoStoringData).toDayThemeInfoOB(boxStore, needCheckSync)
        DayBlockInfoModel -> (this as DayBlockInfoStoringData).toDayBlockInfoOB(boxStore, needCheckSync)
        StickerModel -> (this as StickerStoringData).toStickerOB(boxStore, needCheckSync)
        LocalNotificationModel -> (this as LocalNotificationStoringData).toLocalNotificationOB(boxStore, needCheckSync)
        EntityIndexModel -> (this as EntityIndexStoringData).toEntityIndexOB(boxStore, needCheckSync)
        GoalModel -> (this as GoalStoringData).toGoalOB(boxStore, needCheckSync)
        SnapshotModel -> (this as SnapshotStoringData).toSnapshotOB(boxStore, needCheckSync)
        // After this last branch, the trailing cast widens whichever branch ran to EntityOB<*>. It
        // throws a ClassCastException if a converter returns anything that is not an EntityOB.
        RelationshipModel -> (this as RelationshipStoringData).toRelationshipOB(boxStore, needCheckSync)
    } as EntityOB<*>
}
