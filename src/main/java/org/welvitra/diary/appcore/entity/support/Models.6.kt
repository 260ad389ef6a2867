package org.welvitra.diary.appcore.entity.support

import data.firebaseEntity.ActivityFB
import data.firebaseEntity.AidingFB
import data.firebaseEntity.AreaFB
import data.firebaseEntity.AssetFB
import data.firebaseEntity.CommentFB
import data.firebaseEntity.DayBlockInfoFB
import data.firebaseEntity.DayItemFB
import data.firebaseEntity.DayThemeInfoFB
import data.firebaseEntity.EmbeddingFB
import data.firebaseEntity.EntityIndexFB
import data.firebaseEntity.FeelFB
import data.firebaseEntity.FolderFB
import data.firebaseEntity.GoalFB
import data.firebaseEntity.HabitFB
import data.firebaseEntity.HabitRecordFB
import data.firebaseEntity.InboxItemFB
import data.firebaseEntity.IntegrationFB
import data.firebaseEntity.JIFileFB
import data.firebaseEntity.LabelFB
import data.firebaseEntity.LocalNotificationFB
import data.firebaseEntity.NoteFB
import data.firebaseEntity.PersonFB
import data.firebaseEntity.PlaceFB
import data.firebaseEntity.ProjectFB
import data.firebaseEntity.RelationshipFB
import data.firebaseEntity.ReminderFB
import data.firebaseEntity.ScheduledItemFB
import data.firebaseEntity.SchedulerFB
import data.firebaseEntity.SnapshotFB
import data.firebaseEntity.StickerFB
import data.firebaseEntity.TaskFB
import data.firebaseEntity.TaskInfoFB
import data.firebaseEntity.TaskInstanceFB
import data.firebaseEntity.TemplateFB
import data.firebaseEntity.TimelineRecordFB
import data.firebaseEntity.TodoFB
import data.firebaseEntity.TodoSectionFB
import data.firebaseEntity.TrackerFB
import data.firebaseEntity.TrackingRecordFB
import data.firebaseEntity.TrashItemFB
import data.firebaseEntity.VideoFB
import entity.Entity
import entity.EntityFB
import kotlinx.serialization.KSerializer

/**
 * The warning is suppressed because each concrete serializer is cast to the generic type. Generics
 * are erased at runtime, so the cast only checks that the value is a KSerializer. It never checks
 * which FB class it handles.
 */
@Suppress("UNCHECKED_CAST")
val <T: Entity> EntityModel<out T>.entityFBSerializer: KSerializer<EntityFB<T>> get() = when(this) {
    // Each model must be paired with the FB class of the same entity. A wrong pairing still
    // compiles and passes the cast. It fails only later, when the serializer encodes or decodes,
    // usually with a ClassCastException or a serialization error far from this line.
    InboxItemModel -> InboxItemFB.serializer() as KSerializer<EntityFB<T>>
    TrashItemModel -> TrashItemFB.serializer() as KSerializer<EntityFB<T>>
    IntegrationModel -> IntegrationFB.serializer() as KSerializer<EntityFB<T>>
    RelationshipModel -> RelationshipFB.serializer() as KSerializer<EntityFB<T>>
    FolderModel -> FolderFB.serializer() as KSerializer<EntityFB<T>>
    EntityIndexModel -> EntityIndexFB.serializer() as KSerializer<EntityFB<T>>
    SnapshotModel -> SnapshotFB.serializer() as KSerializer<EntityFB<T>>
    GoalModel -> GoalFB.serializer() as KSerializer<EntityFB<T>>
    LocalNotificationModel -> LocalNotificationFB.serializer() as KSerializer<EntityFB<T>>
    StickerModel -> StickerFB.serializer() as KSerializer<EntityFB<T>>
    DayBlockInfoModel -> DayBlockInfoFB.serializer() as KSerializer<EntityFB<T>>
    DayThemeInfoModel -> DayThemeInfoFB.serializer() as KSerializer<EntityFB<T>>
    TaskModel -> TaskFB.serializer() as KSerializer<EntityFB<T>>
    ScheduledItemModel -> ScheduledItemFB.serializer() as KSerializer<EntityFB<T>>
    DayItemModel -> DayItemFB.serializer() as KSerializer<EntityFB<T>>
    SchedulerModel -> SchedulerFB.serializer() as KSerializer<EntityFB<T>>
    TrackingRecordModel -> TrackingRecordFB.serializer() as KSerializer<EntityFB<T>>
    TrackerModel -> TrackerFB.serializer() as KSerializer<EntityFB<T>>
    VideoModel -> VideoFB.serializer() as KSerializer<EntityFB<T>>
    AssetModel -> AssetFB.serializer() as KSerializer<EntityFB<T>>
    AidingModel -> AidingFB.serializer() as KSerializer<EntityFB<T>>
    TodoSectionModel -> TodoSectionFB.serializer() as KSerializer<EntityFB<T>>
    TodoModel -> TodoFB.serializer() as KSerializer<EntityFB<T>>
    TemplateModel -> TemplateFB.serializer() as KSerializer<EntityFB<T>>
    TaskInstanceModel -> TaskInstanceFB.serializer() as KSerializer<EntityFB<T>>
    TaskInfoModel -> TaskInfoFB.serializer() as KSerializer<EntityFB<T>>
    LabelModel -> LabelFB.serializer() as KSerializer<EntityFB<T>>
    ReminderModel -> ReminderFB.serializer() as KSerializer<EntityFB<T>>
    ProjectModel -> ProjectFB.serializer() as KSerializer<EntityFB<T>>
    PlaceModel -> PlaceFB.serializer() as KSerializer<EntityFB<T>>
    JIFileModel -> JIFileFB.serializer() as KSerializer<EntityFB<T>>
    PersonModel -> PersonFB.serializer() as KSerializer<EntityFB<T>>
    EmbeddingModel -> EmbeddingFB.serializer() as KSerializer<EntityFB<T>>
    NoteModel -> NoteFB.serializer() as KSerializer<EntityFB<T>>
    HabitRecordModel -> HabitRecordFB.serializer() as KSerializer<EntityFB<T>>
    HabitModel -> HabitFB.serializer() as KSerializer<EntityFB<T>>
    FeelModel -> FeelFB.serializer() as KSerializer<EntityFB<T>>
    TimelineRecordModel -> TimelineRecordFB.serializer() as KSerializer<EntityFB<T>>
    CommentModel -> CommentFB.serializer() as KSerializer<EntityFB<T>>
    AreaModel -> AreaFB.serializer() as KSerializer<EntityFB<T>>
    ActivityModel -> ActivityFB.serializer() as KSerializer<EntityFB<T>>

}
