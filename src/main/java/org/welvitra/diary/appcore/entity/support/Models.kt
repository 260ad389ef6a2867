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
import kotlinx.serialization.json.JsonElement
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse

/**
 * Turns the JSON value of one map entry into the serialized entity class chosen by model; only the
 * value is read, never the key.
 */
fun <T: Entity> Map.Entry<String, JsonElement>.toItemFB(model: EntityModel<out T>): EntityFB<T> {
    // This when is an expression with no else branch, so it must cover every EntityModel case to
    // compile; a new model needs its own branch here with its matching serializer.
    val itemFB = when (model) {
        // The JsonElement is written back to JSON text and parsed again with the shared JSON
        // configuration, so every entity goes through the same parse path whatever the model.
        ActivityModel -> parse(JSON, ActivityFB.serializer(), value.toString())
        AreaModel -> parse(JSON, AreaFB.serializer(), value.toString())
        CommentModel -> parse(JSON, CommentFB.serializer(), value.toString())
        TimelineRecordModel -> parse(JSON, TimelineRecordFB.serializer(), value.toString())
        FeelModel -> parse(JSON, FeelFB.serializer(), value.toString())
        HabitModel -> parse(JSON, HabitFB.serializer(), value.toString())
        HabitRecordModel -> parse(JSON, HabitRecordFB.serializer(), value.toString())
        NoteModel -> parse(JSON, NoteFB.serializer(), value.toString())
        EmbeddingModel -> parse(JSON, EmbeddingFB.serializer(), value.toString())
        PersonModel -> parse(JSON, PersonFB.serializer(), value.toString())
        JIFileModel -> parse(JSON, JIFileFB.serializer(), value.toString())
        PlaceModel -> parse(JSON, PlaceFB.serializer(), value.toString())
        ProjectModel -> parse(JSON, ProjectFB.serializer(), value.toString())
        ReminderModel -> parse(JSON, ReminderFB.serializer(), value.toString())
        LabelModel -> parse(JSON, LabelFB.serializer(), value.toString())
        TaskInfoModel -> parse(JSON, TaskInfoFB.serializer(), value.toString())
        TaskInstanceModel -> parse(JSON, TaskInstanceFB.serializer(), value.toString())
        TemplateModel -> parse(JSON, TemplateFB.serializer(), value.toString())
        TodoModel -> parse(JSON, TodoFB.serializer(), value.toString())
        TodoSectionModel -> parse(JSON, TodoSectionFB.serializer(), value.toString())
        AidingModel -> parse(JSON, AidingFB.serializer(), value.toString())
        AssetModel -> parse(JSON, AssetFB.serializer(), value.toString())
        VideoModel -> parse(JSON, VideoFB.serializer(), value.toString())
        TrackerModel -> parse(JSON, TrackerFB.serializer(), value.toString())
        TrackingRecordModel -> parse(JSON, TrackingRecordFB.serializer(), value.toString())
        SchedulerModel -> parse(JSON, SchedulerFB.serializer(), value.toString())
        DayItemModel -> parse(JSON, DayItemFB.serializer(), value.toString())
        ScheduledItemModel -> parse(JSON, ScheduledItemFB.serializer(), value.toString())
        TaskModel -> parse(JSON, TaskFB.serializer(), value.toString())
        DayThemeInfoModel -> parse(JSON, DayThemeInfoFB.serializer(), value.toString())
        DayBlockInfoModel -> parse(JSON, DayBlockInfoFB.serializer(), value.toString())
        StickerModel -> parse(JSON, StickerFB.serializer(), value.toString())
        LocalNotificationModel -> parse(JSON, LocalNotificationFB.serializer(), value.toString())
        EntityIndexModel -> parse(JSON, EntityIndexFB.serializer(), value.toString())
        GoalModel -> parse(JSON, GoalFB.serializer(), value.toString())
        SnapshotModel -> parse(JSON, SnapshotFB.serializer(), value.toString())
        RelationshipModel -> parse(JSON, RelationshipFB.serializer(), value.toString())
        FolderModel -> parse(JSON, FolderFB.serializer(), value.toString())
        InboxItemModel -> parse(JSON, InboxItemFB.serializer(), value.toString())
        TrashItemModel -> parse(JSON, TrashItemFB.serializer(), value.toString())
        IntegrationModel -> parse(JSON, IntegrationFB.serializer(), value.toString())
    } as EntityFB<T>
    return itemFB
}
