/*
 * Holds one snapshot of a user's synced data, with one map per entity kind keyed by string id,
 * plus optional user info. The class is serializable, so one call can read or write the whole set,
 * and stringify turns it back into text. Sync code that works per model type calls getForModel to
 * get the matching map without naming each property. Every map starts empty, so a payload that
 * leaves out a kind still gives an empty map rather than null.
 */
package org.welvitra.diary.core.data.sync

import data.firebaseEntity.ActivityFB
import data.firebaseEntity.AidingFB
import data.firebaseEntity.AreaFB
import data.firebaseEntity.AssetFB
import data.firebaseEntity.CommentFB
import data.firebaseEntity.DayBlockInfoFB
import data.firebaseEntity.DayItemFB
import data.firebaseEntity.DayThemeInfoFB
import data.firebaseEntity.EmbeddingFB
import data.firebaseEntity.FeelFB
import data.firebaseEntity.FolderFB
import data.firebaseEntity.GoalFB
import data.firebaseEntity.HabitFB
import data.firebaseEntity.HabitRecordFB
import data.firebaseEntity.InboxItemFB
import data.firebaseEntity.IntegrationFB
import data.firebaseEntity.JIFileFB
import data.firebaseEntity.LabelFB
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
import data.firebaseEntity.VideoFB

import entity.Entity
import entity.EntityFB

import kotlinx.serialization.Serializable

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
import org.welvitra.diary.appcore.entity.support.EntityModel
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
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PlanningItemModel
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.core.data.firebase.UserInfoFB

/**
 * Property names are the serialized keys, and several differ from the model they hold (progresses
 * for projects, tags for labels, entries for timeline records), so renaming a property changes
 * which key is read and written. Each map defaults to mapOf(), and kotlinx.serialization uses that
 * default when a key is missing, so a partial payload decodes with empty maps; userInfo instead
 * defaults to null.
 */
@Serializable
data class AllRemoteDataNew(
    val userInfo: UserInfoFB? = null,
    val activities: Map<String, ActivityFB> = mapOf(),
    val aidings: Map<String, AidingFB> = mapOf(),
    val assets: Map<String, AssetFB> = mapOf(),
    val categories: Map<String, AreaFB> = mapOf(),
    val comments: Map<String, CommentFB> = mapOf(),
    val dateSchedulers: Map<String, SchedulerFB> = mapOf(),
    val dayBlockInfos: Map<String, DayBlockInfoFB> = mapOf(),
    val calendarPins: Map<String, DayItemFB> = mapOf(),
    val dayThemeInfos: Map<String, DayThemeInfoFB> = mapOf(),
    val feels: Map<String, FeelFB> = mapOf(),
    val habits: Map<String, HabitFB> = mapOf(),
    val habitRecords: Map<String, HabitRecordFB> = mapOf(),
    val notes: Map<String, NoteFB> = mapOf(),
    val noteItems: Map<String, EmbeddingFB> = mapOf(),
    val people: Map<String, PersonFB> = mapOf(),
    val photos: Map<String, JIFileFB> = mapOf(),
    val places: Map<String, PlaceFB> = mapOf(),
    val tasks: Map<String, TaskFB> = mapOf(),
    val progresses: Map<String, ProjectFB> = mapOf(),
    val reminders: Map<String, ReminderFB> = mapOf(),
    val scheduledDateItems: Map<String, ScheduledItemFB> = mapOf(),
    val tags: Map<String, LabelFB> = mapOf(),
    val taskInfos: Map<String, TaskInfoFB> = mapOf(),
    val taskInstances: Map<String, TaskInstanceFB> = mapOf(),
    val templates: Map<String, TemplateFB> = mapOf(),
    val entries: Map<String, TimelineRecordFB> = mapOf(),
    val todos: Map<String, TodoFB> = mapOf(),
    val todoSections: Map<String, TodoSectionFB> = mapOf(),
    val trackers: Map<String, TrackerFB> = mapOf(),
    val trackingRecords: Map<String, TrackingRecordFB> = mapOf(),
    val videos: Map<String, VideoFB> = mapOf(),
    val stickers: Map<String, StickerFB> = mapOf(),
    val goals: Map<String, GoalFB> = mapOf(),
    val snapshots: Map<String, SnapshotFB> = mapOf(),
    val relationships: Map<String, RelationshipFB> = mapOf(),
    val folders: Map<String, FolderFB> = mapOf(),
    val inboxItems: Map<String, InboxItemFB> = mapOf(),
    val integrations: Map<String, IntegrationFB> = mapOf()
) {
    // Passes the serializer generated for this class by the Serializable annotation to the shared
    // stringify helper, so the output follows the same property names the class decodes from.
    fun stringify(): String = org.welvitra.diary.core.component.stringify(serializer(), this)

    /**
     * Works only for models that eligible for sync
     */
    fun getForModel(model: EntityModel<out Entity>) = when (model) {
        // Each model object is matched by equality to the one map that stores its entities, so
        // this branch returns progresses when called with ProjectModel. Because the when has no
        // else branch, any new model needs a branch here. userInfo has no model and is never
        // returned by this method.
        ProjectModel -> progresses
        ActivityModel -> activities
        PlaceModel -> places
        LabelModel -> tags
        AreaModel -> categories
        PersonModel -> people
        // Timeline records live under entries, so a caller asking for TimelineRecordModel gets the
        // entries map, not a map with a matching name.
        TimelineRecordModel -> entries
        // The photos map is reached through JIFileModel; PhotoModel itself falls into the throwing
        // branch further down.
        JIFileModel -> photos
        ReminderModel -> reminders
        TemplateModel -> templates
        TodoModel -> todos
        TodoSectionModel -> todoSections
        NoteModel -> notes
        // Embeddings are stored under noteItems, which holds EmbeddingFB values rather than
        // NoteFB.
        EmbeddingModel -> noteItems
        CommentModel -> comments
        HabitModel -> habits
        HabitRecordModel -> habitRecords
        FeelModel -> feels
        TaskInfoModel -> taskInfos
        AidingModel -> aidings
        AssetModel -> assets
        VideoModel -> videos
        TrackerModel -> trackers
        TrackingRecordModel -> trackingRecords
        // dateSchedulers is reached through SchedulerModel, while DateSchedulerModel throws below,
        // so the name of the map does not tell which model to pass.
        SchedulerModel -> dateSchedulers
        DayItemModel -> calendarPins
        // scheduledDateItems holds ScheduledItemFB and is reached through ScheduledItemModel;
        // ScheduledDateItemModel throws below.
        ScheduledItemModel -> scheduledDateItems
        TaskModel -> tasks
        TaskInstanceModel -> taskInstances
        DayThemeInfoModel -> dayThemeInfos
        DayBlockInfoModel -> dayBlockInfos
        StickerModel -> stickers
        // These seven models have no map in this class, so asking for any of them throws
        // IllegalArgumentException with no message. Callers must filter them out before calling,
        // as the method comment's note about sync-eligible models implies. The branch sits in the
        // middle of the when, but because each branch matches one exact object, its position does
        // not change which map a model gets.
        LocalNotificationModel, EntityIndexModel, TrashItemModel,
        DateSchedulerModel, PhotoModel, PlanningItemModel, ScheduledDateItemModel -> throw IllegalArgumentException()
        // Goals and the models after them follow the same pattern, and each maps to the property
        // of the same kind.
        GoalModel -> goals
        SnapshotModel -> snapshots
        RelationshipModel -> relationships
        FolderModel -> folders
        InboxItemModel -> inboxItems
        // The whole when result is cast to Map<String, EntityFB<Entity>>. Generic types are erased
        // at runtime, so the cast only checks that the result is a Map. If a branch returned the
        // wrong map, nothing would fail here; the error would show up only later, where a caller
        // uses the values as the type it expected.
        IntegrationModel -> integrations
    } as Map<String, EntityFB<Entity>>
}
