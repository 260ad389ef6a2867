/*
 * Links each entity model object to the per-type pieces other code needs: the Firebase class used
 * to parse stored JSON, its KSerializer, its factory, its type name string and the entity-to-data
 * conversion. Most of these are when expressions over the same models, so modelType and
 * fromModelType undo each other for every model getAll returns. Helpers built on the factories
 * turn data into entities or edit entities, passing along the repositories' shouldEncrypt flag.
 * getAllUserDataForExport queries the local database for each kind in parallel and repacks the
 * results, with encryption off, into one AllRemoteDataNew. Because of @JvmMultifileClass, these
 * declarations join every other file that shares the ModelsKt JVM facade.
 */
@file:JvmName("ModelsKt")
@file:JvmMultifileClass

package org.welvitra.diary.appcore.entity.support

import data.firebaseEntity.ActivityFB
import data.firebaseEntity.AidingFB
import data.firebaseEntity.AreaFB
import data.firebaseEntity.AssetFB
import data.firebaseEntity.CommentFB
import data.firebaseEntity.DateSchedulerFB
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
import data.firebaseEntity.PhotoFB
import data.firebaseEntity.PlanningItemFB
import data.firebaseEntity.PlaceFB
import data.firebaseEntity.ProjectFB
import data.firebaseEntity.RelationshipFB
import data.firebaseEntity.ScheduledDateItemFB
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
import component.factory.AidingFactory
import component.factory.AssetFactory
import component.factory.DateSchedulerFactory
import component.factory.DayBlockInfoFactory
import component.factory.DayItemFactory
import component.factory.EntityFactory
import component.factory.EntityIndexFactory
import component.factory.FolderFactory
import component.factory.GoalFactory
import component.factory.InboxItemFactory
import component.factory.IntegrationFactory
import component.factory.JIFileFactory
import component.factory.LocalNotificationFactory
import component.factory.PlanningItemFactory
import component.factory.ScheduledDateItemFactory
import component.factory.RelationshipFactory
import component.factory.ScheduledItemFactory
import component.factory.SchedulerFactory
import component.factory.SnapshotFactory
import component.factory.StickerFactory
import component.factory.TaskFactory
import component.factory.TaskInfoFactory
import component.factory.TaskInstanceFactory
import component.factory.TrackerFactory
import component.factory.TrackingRecordFactory
import component.factory.TrashItemFactory
import component.factory.VideoFactory
import org.welvitra.diary.appcore.component.factory.ActivityFactory
import org.welvitra.diary.appcore.component.factory.AreaFactory
import org.welvitra.diary.appcore.component.factory.CommentFactory
import org.welvitra.diary.appcore.component.factory.DayThemeInfoFactory
import org.welvitra.diary.appcore.component.factory.EmbeddingFactory
import org.welvitra.diary.appcore.component.factory.FeelFactory
import org.welvitra.diary.appcore.component.factory.HabitFactory
import org.welvitra.diary.appcore.component.factory.HabitRecordFactory
import org.welvitra.diary.appcore.component.factory.LabelFactory
import org.welvitra.diary.appcore.component.factory.NoteFactory
import org.welvitra.diary.appcore.component.factory.PersonFactory
import org.welvitra.diary.appcore.component.factory.PlaceFactory
import org.welvitra.diary.appcore.component.factory.ProjectFactory
import org.welvitra.diary.appcore.component.factory.ReminderFactory
import org.welvitra.diary.appcore.component.factory.TemplateFactory
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.component.factory.TodoFactory
import org.welvitra.diary.appcore.component.factory.TodoSectionFactory
import org.welvitra.diary.core.component.factory.PhotoFactory
import entity.Activity
import entity.Aiding
import entity.Area
import entity.Asset
import entity.Comment
import entity.DateScheduler
import entity.DayBlockInfo
import entity.DayItem
import entity.DayThemeInfo
import entity.Embedding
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
import entity.Photo
import entity.Place
import entity.PlanningItem
import entity.Project
import entity.Relationship
import entity.Reminder
import entity.ScheduledDateItem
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
import kotlinx.serialization.KSerializer
import entity.entityData.ActivityData
import entity.entityData.AidingData
import entity.entityData.AreaData
import entity.entityData.DayBlockInfoData
import entity.entityData.DayItemData
import entity.entityData.DayThemeInfoData
import entity.entityData.EmbeddingData
import entity.entityData.FolderData
import entity.entityData.GoalData
import entity.entityData.HabitData
import entity.entityData.InboxItemData
import entity.entityData.IntegrationData
import entity.entityData.LabelData
import entity.entityData.NoteData
import entity.entityData.PersonData
import entity.entityData.PlaceData
import entity.entityData.ProjectData
import entity.entityData.ScheduledDateItemData
import entity.entityData.ScheduledItemData
import entity.entityData.SchedulerData
import entity.entityData.SnapshotData
import entity.entityData.TaskData
import entity.entityData.TemplateData
import entity.entityData.TimelineRecordData
import entity.entityData.TrackerData
import entity.entityData.TrackingRecordData
import entity.support.EntityData
import serializable.toSerializable
import entity.entityData.toData
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.model
import entity.entityData.AssetData
import entity.entityData.EntityIndexData
import entity.entityData.LocalNotificationData
import entity.entityData.RelationshipData
import entity.entityData.StickerData
import entity.entityData.TrashItemData
import data.repository.QuerySpec
import data.storingEntity.toFB
import entity.EntityStoringData
import entity.removedEncryptionInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.core.component.EncryptorNoEncryption
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.firebase.toFB
import org.welvitra.diary.core.data.sync.AllRemoteDataNew

/**
 * Decodes one JSON map entry into the Firebase class that matches model. It turns the entry's
 * value back into JSON text and parses that text with the class's generated serializer. For
 * example, with TaskModel the value is decoded by TaskFB.serializer() into a TaskFB. The caller
 * must pass a model whose entity type is T, because the result is then treated as EntityFB<T>.
 */
fun <T: Entity> Map.Entry<String, JsonElement>.toItemFB(model: EntityModel<out T>): EntityFB<T> {
    // The when has no else branch, so it compiles only while it covers every model. Adding a model
    // to EntityModel stops this line from compiling until a branch is added. The four older models
    // at the end decode into their own Firebase classes, not into those of the newer models that
    // share their type names.
    val itemFB = when (model) {
        // value.toString() renders the JsonElement back to JSON text so the text-based parse can
        // read it. The branches differ only in the serializer they pass.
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
        DateSchedulerModel -> parse(JSON, DateSchedulerFB.serializer(), value.toString())
        PhotoModel -> parse(JSON, PhotoFB.serializer(), value.toString())
        PlanningItemModel -> parse(JSON, PlanningItemFB.serializer(), value.toString())
        ScheduledDateItemModel -> parse(JSON, ScheduledDateItemFB.serializer(), value.toString())
    } as EntityFB<T>
    return itemFB
}

// Maps each entity model to the factory that creates its entities
val <T : Entity> EntityModel<out T>.factory: EntityFactory<Entity>
    get() = when (this) {
        // Each factory object is cast to EntityFactory<Entity> so that all branches share one
        // type. Callers get a factory typed for any Entity and must still give it entities of this
        // model's own type. As in toItemFB, there is no else branch, so a new model must be listed
        // here before the file compiles.
        ActivityModel -> ActivityFactory as EntityFactory<Entity>
        AreaModel -> AreaFactory as EntityFactory<Entity>
        CommentModel -> CommentFactory as EntityFactory<Entity>
        TimelineRecordModel -> TimelineRecordFactory as EntityFactory<Entity>
        FeelModel -> FeelFactory as EntityFactory<Entity>
        HabitModel -> HabitFactory as EntityFactory<Entity>
        HabitRecordModel -> HabitRecordFactory as EntityFactory<Entity>
        NoteModel -> NoteFactory as EntityFactory<Entity>
        EmbeddingModel -> EmbeddingFactory as EntityFactory<Entity>
        PersonModel -> PersonFactory as EntityFactory<Entity>
        JIFileModel -> JIFileFactory as EntityFactory<Entity>
        PlaceModel -> PlaceFactory as EntityFactory<Entity>
        ProjectModel -> ProjectFactory as EntityFactory<Entity>
        ReminderModel -> ReminderFactory as EntityFactory<Entity>
        LabelModel -> LabelFactory as EntityFactory<Entity>
        TaskInfoModel -> TaskInfoFactory as EntityFactory<Entity>
        TaskInstanceModel -> TaskInstanceFactory as EntityFactory<Entity>
        TemplateModel -> TemplateFactory as EntityFactory<Entity>
        TodoModel -> TodoFactory as EntityFactory<Entity>
        TodoSectionModel -> TodoSectionFactory as EntityFactory<Entity>
        AidingModel -> AidingFactory as EntityFactory<Entity>
        AssetModel -> AssetFactory as EntityFactory<Entity>
        VideoModel -> VideoFactory as EntityFactory<Entity>
        TrackerModel -> TrackerFactory as EntityFactory<Entity>
        TrackingRecordModel -> TrackingRecordFactory as EntityFactory<Entity>
        SchedulerModel -> SchedulerFactory as EntityFactory<Entity>
        DayItemModel -> DayItemFactory as EntityFactory<Entity>
        ScheduledItemModel -> ScheduledItemFactory as EntityFactory<Entity>
        TaskModel -> TaskFactory as EntityFactory<Entity>
        DayThemeInfoModel -> DayThemeInfoFactory as EntityFactory<Entity>
        DayBlockInfoModel -> DayBlockInfoFactory as EntityFactory<Entity>
        StickerModel -> StickerFactory as EntityFactory<Entity>
        LocalNotificationModel -> LocalNotificationFactory as EntityFactory<Entity>
        EntityIndexModel -> EntityIndexFactory as EntityFactory<Entity>
        GoalModel -> GoalFactory as EntityFactory<Entity>
        SnapshotModel -> SnapshotFactory as EntityFactory<Entity>
        RelationshipModel -> RelationshipFactory as EntityFactory<Entity>
        FolderModel -> FolderFactory as EntityFactory<Entity>
        InboxItemModel -> InboxItemFactory as EntityFactory<Entity>
        TrashItemModel -> TrashItemFactory as EntityFactory<Entity>
        IntegrationModel -> IntegrationFactory as EntityFactory<Entity>
        // The older models DateScheduler, Photo, PlanningItem and ScheduledDateItem keep their own
        // factories here. modelType, by contrast, gives them the names of their newer
        // counterparts.
        DateSchedulerModel -> DateSchedulerFactory as EntityFactory<Entity>
        PhotoModel -> PhotoFactory as EntityFactory<Entity>
        PlanningItemModel -> PlanningItemFactory as EntityFactory<Entity>
        ScheduledDateItemModel -> ScheduledDateItemFactory as EntityFactory<Entity>
    }

// Maps a model type name to its matching entity model object.

@Suppress("UNCHECKED_CAST")
fun <T: Entity> EntityModel.Companion.fromModelType(modelType: String): EntityModel<T> {
    // Strings are matched exactly and are case-sensitive. Each string is the value modelType
    // returns for the chosen model, so fromModelType(model.modelType) gives back the same model
    // for every model in getAll. A string that an older model shares resolves to the newer one:
    // "photos" yields JIFileModel and "tasks" yields TaskModel, never PhotoModel or
    // PlanningItemModel. The cast to EntityModel<T> is unchecked, so the caller's choice of T is
    // not verified. Any unlisted string throws IllegalArgumentException.
    return when(modelType) {
        "templates" -> TemplateModel as EntityModel<T>
        "activities" -> ActivityModel as EntityModel<T>
        "tasks" -> TaskModel as EntityModel<T>
        "goals" -> GoalModel as EntityModel<T>
        "progresses" -> ProjectModel as EntityModel<T>
        "habits" -> HabitModel as EntityModel<T>
        "habitRecords" -> HabitRecordModel as EntityModel<T>
        "trackingRecords" -> TrackingRecordModel as EntityModel<T>
        "entries" -> TimelineRecordModel as EntityModel<T>
        "feels" -> FeelModel as EntityModel<T>
        "people" -> PersonModel as EntityModel<T>
        "places" -> PlaceModel as EntityModel<T>
        "todos" -> TodoModel as EntityModel<T>
        "inboxItems" -> InboxItemModel as EntityModel<T>
        "assets" -> AssetModel as EntityModel<T>
        "photos" -> JIFileModel as EntityModel<T>
        "videos" -> VideoModel as EntityModel<T>
        "noteItems" -> EmbeddingModel as EntityModel<T>
        "comments" -> CommentModel as EntityModel<T>
        "scheduledDateItems" -> ScheduledItemModel as EntityModel<T>
        "calendarPins" -> DayItemModel as EntityModel<T>
        "taskInstances" -> TaskInstanceModel as EntityModel<T>
        "reminders" -> ReminderModel as EntityModel<T>
        "aidings" -> AidingModel as EntityModel<T>
        "snapshots" -> SnapshotModel as EntityModel<T>
        "trackers" -> TrackerModel as EntityModel<T>
        "tags" -> LabelModel as EntityModel<T>
        "dayThemeInfos" -> DayThemeInfoModel as EntityModel<T>
        "folders" -> FolderModel as EntityModel<T>
        "categories" -> AreaModel as EntityModel<T>
        "relationships" -> RelationshipModel as EntityModel<T>
        "dayBlockInfos" -> DayBlockInfoModel as EntityModel<T>
        "notes" -> NoteModel as EntityModel<T>
        "stickers" -> StickerModel as EntityModel<T>
        "taskInfos" -> TaskInfoModel as EntityModel<T>
        "todoSections" -> TodoSectionModel as EntityModel<T>
        "localNotifications" -> LocalNotificationModel as EntityModel<T>
        "integrations" -> IntegrationModel as EntityModel<T>
        "trashItems" -> TrashItemModel as EntityModel<T>
        "entityIndexes" -> EntityIndexModel as EntityModel<T>
        "dateSchedulers" -> SchedulerModel as EntityModel<T>
        else -> throw IllegalArgumentException("get dataModel from $modelType")
    }
}

/**
 * Picks the model from the entity's runtime type. The is branches are checked from top to bottom
 * and the first match wins, so their order matters only where one listed type is a subtype of
 * another. Only the 41 kinds that getAll returns are listed. The final cast to EntityModel<T> is
 * unchecked because T is erased.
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
        // Reached by any entity that none of the is checks above matches. For example, a
        // DateScheduler, Photo, PlanningItem or ScheduledDateItem lands here unless it is also one
        // of the listed types. The message includes the entity's toString.
        throw IllegalArgumentException("get dataModel from $entity")
    }

} as EntityModel<T>

/**
 * Builds a new ArrayList on each call, so no two callers share one list. It holds the same 41
 * models, in the same order, as the first 41 branches of toItemFB and factory. DateSchedulerModel,
 * PhotoModel, PlanningItemModel and ScheduledDateItemModel are not in it, so any loop over getAll
 * or all never visits those older models.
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

// Maps an entity model to its type name.
val <T: Entity> EntityModel<out T>.modelType: String
    get() {
        // Gives each model's type name. Several names differ from the model names: ProjectModel is
        // "progresses", AreaModel is "categories", LabelModel is "tags", EmbeddingModel is
        // "noteItems", TimelineRecordModel is "entries" and DayItemModel is "calendarPins". With
        // no else branch, a new model will not compile until it gets a name here. That name must
        // also be added to fromModelType, or fromModelType throws for it.
        return when(this) {
            ActivityModel -> "activities"
            AreaModel -> "categories"
            CommentModel -> "comments"
            TimelineRecordModel -> "entries"
            FeelModel -> "feels"
            HabitModel -> "habits"
            HabitRecordModel -> "habitRecords"
            NoteModel -> "notes"
            EmbeddingModel -> "noteItems"
            PersonModel -> "people"
            JIFileModel -> "photos"
            PlaceModel -> "places"
            ProjectModel -> "progresses"
            ReminderModel -> "reminders"
            LabelModel -> "tags"
            TaskInfoModel -> "taskInfos"
            TaskInstanceModel -> "taskInstances"
            TemplateModel -> "templates"
            TodoModel -> "todos"
            TodoSectionModel -> "todoSections"
            AidingModel -> "aidings"
            AssetModel -> "assets"
            VideoModel -> "videos"
            TrackerModel -> "trackers"
            TrackingRecordModel -> "trackingRecords"
            SchedulerModel -> "dateSchedulers"
            DayItemModel -> "calendarPins"
            ScheduledItemModel -> "scheduledDateItems"
            TaskModel -> "tasks"
            DayThemeInfoModel -> "dayThemeInfos"
            DayBlockInfoModel -> "dayBlockInfos"
            StickerModel -> "stickers"
            LocalNotificationModel -> "localNotifications"
            EntityIndexModel -> "entityIndexes"
            GoalModel -> "goals"
            SnapshotModel -> "snapshots"
            RelationshipModel -> "relationships"
            FolderModel -> "folders"
            InboxItemModel -> "inboxItems"
            TrashItemModel -> "trashItems"
            IntegrationModel -> "integrations"
            // The older models below share the node of their successor, as their FB classes' modelType says.
            DateSchedulerModel -> "dateSchedulers"
            PhotoModel -> "photos"
            PlanningItemModel -> "tasks"
            ScheduledDateItemModel -> "scheduledDateItems"
        }
    }

/**
 * Returns the generated serializer of the model's Firebase class, cast to
 * KSerializer<EntityFB<T>>. The cast is unchecked, so the serializer only fits when T is the
 * model's own entity type. It covers the same 45 models as toItemFB in a different order. Each
 * branch compares against one object, so the order does not change the result.
 */
@Suppress("UNCHECKED_CAST")
val <T: Entity> EntityModel<out T>.entityFBSerializer: KSerializer<EntityFB<T>> get() = when(this) {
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
    // The older models get their own serializers here, matching toItemFB, even though modelType
    // gives them the names of their newer counterparts.
    DateSchedulerModel -> DateSchedulerFB.serializer() as KSerializer<EntityFB<T>>
    PhotoModel -> PhotoFB.serializer() as KSerializer<EntityFB<T>>
    PlanningItemModel -> PlanningItemFB.serializer() as KSerializer<EntityFB<T>>
    ScheduledDateItemModel -> ScheduledDateItemFB.serializer() as KSerializer<EntityFB<T>>

}

/**
 * Turns data into a JSON string through its serializable form, but only for the 25 data types
 * listed. Data of any other type falls to else and yields null. The inferred return type is
 * therefore nullable, and callers must handle null.
 */
fun <T: Entity> EntityData<out T>.toJsonString() = when (this) {
    is ActivityData -> toSerializable().stringify()
    is AreaData -> toSerializable().stringify()
    is TimelineRecordData -> toSerializable().stringify()
    is HabitData -> toSerializable().stringify()
    is NoteData -> toSerializable().stringify()
    is EmbeddingData -> toSerializable().stringify()
    is PersonData -> toSerializable().stringify()
    is PlaceData -> toSerializable().stringify()
    is ProjectData -> toSerializable().stringify()
    is LabelData -> toSerializable().stringify()
    is TemplateData -> toSerializable().stringify()
    is AidingData -> toSerializable().stringify()
    is TrackerData -> toSerializable().stringify()
    is TrackingRecordData -> toSerializable().stringify()
    is SchedulerData -> toSerializable().stringify()
    is DayItemData -> toSerializable().stringify()
    is ScheduledItemData -> toSerializable().stringify()
    is TaskData -> toSerializable().stringify()
    is DayThemeInfoData -> toSerializable().stringify()
    is DayBlockInfoData -> toSerializable().stringify()
    is GoalData -> toSerializable().stringify()
    is SnapshotData -> toSerializable().stringify()
    is FolderData -> toSerializable().stringify()
    is InboxItemData -> toSerializable().stringify()
    is IntegrationData -> toSerializable().stringify()
    else -> null
}

// Picks the data conversion that matches the entity's model.
fun <T: Entity> T.toData(): EntityData<T> {
    // Chooses the branch from the entity's model, not its runtime class, then casts this to that
    // model's entity type. If model() reports a model that does not match the runtime class, the
    // cast throws ClassCastException. With no else branch, a new model must be added here before
    // the file compiles.
    return when (model()) {
        // Casting to Activity lets the call bind to the Activity-specific toData imported from
        // entity.entityData rather than to this generic function. The result is then cast back to
        // EntityData<T>.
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
        // The older models keep their own conversions. An entity whose model() is
        // DateSchedulerModel, PhotoModel, PlanningItemModel or ScheduledDateItemModel is converted
        // as that older type.
        DateSchedulerModel -> (this as DateScheduler).toData() as EntityData<T>
        PhotoModel -> (this as Photo).toData() as EntityData<T>
        PlanningItemModel -> (this as PlanningItem).toData() as EntityData<T>
        ScheduledDateItemModel -> (this as ScheduledDateItem).toData() as EntityData<T>
        IntegrationModel -> (this as Integration).toData() as EntityData<T>
    }
}

/**
 * Creates an Activity from its data through ActivityFactory.fromData. The id is passed on
 * unchanged, so what a null id leads to is decided by the factory.
 */
fun ActivityData.toEntity(id: String?, repositories: Repositories): Activity {
    // fromData receives the data, the id and the shouldEncrypt flag, in that order. The
    // Repositories object is read only for that flag.
    return ActivityFactory.fromData(this, id, repositories.shouldEncrypt)
}

/**
 * Callers should use the returned Activity, which is the value ActivityFactory.update produces.
 * The factory runs edit as part of that update and is given the repositories' shouldEncrypt flag.
 */
fun Activity.update(repositories: Repositories, edit: (ActivityData).() -> Unit): Activity {
    // Inside this block the receiver is cast to ActivityData before edit runs. The factory must
    // therefore supply a value of that type as the receiver, or the cast throws
    // ClassCastException.
    return ActivityFactory.update(this, repositories.shouldEncrypt) {
        edit(this as ActivityData)
    }
}

// Converts entity data into entities and applies edits to existing entities through their factories,
// using the repositories' encryption setting.

fun Aiding.update(repositories: Repositories, edit: AidingData.() -> Unit): Aiding = AidingFactory.update(this, repositories.shouldEncrypt) { edit(it as AidingData) }

/**
 * Same shape as Activity.update, except that the block casts its single parameter it rather than a
 * receiver. Which of the two forms works depends on the block type that each factory's update
 * declares.
 */
fun Asset.update(repositories: Repositories, edit: AssetData.() -> Unit): Asset = AssetFactory.update(this, repositories.shouldEncrypt) { edit(it as AssetData) }

/**
 * Every toEntity helper here follows this shape: the factory's fromData(data, id,
 * repositories.shouldEncrypt). The result depends only on those three values and on that factory's
 * rules.
 */
fun AssetData.toEntity(id: String?, repositories: Repositories): Asset = AssetFactory.fromData(this, id, repositories.shouldEncrypt)

fun Tracker.update(repositories: Repositories, edit: TrackerData.() -> Unit): Tracker = TrackerFactory.update(this, repositories.shouldEncrypt) { edit(it as TrackerData) }

fun TrackerData.toEntity(id: String?, repositories: Repositories): Tracker = TrackerFactory.fromData(this, id, repositories.shouldEncrypt)

fun TrackingRecord.update(repositories: Repositories, edit: TrackingRecordData.() -> Unit): TrackingRecord = TrackingRecordFactory.update(this, repositories.shouldEncrypt) { edit(it as TrackingRecordData) }

fun TrackingRecordData.toEntity(id: String?, repositories: Repositories): TrackingRecord = TrackingRecordFactory.fromData(this, id, repositories.shouldEncrypt)

fun Scheduler.update(repositories: Repositories, edit: SchedulerData.() -> Unit): Scheduler = SchedulerFactory.update(this, repositories.shouldEncrypt) { edit(it as SchedulerData) }

fun SchedulerData.toEntity(id: String?, repositories: Repositories): Scheduler = SchedulerFactory.fromData(this, id, repositories.shouldEncrypt)

fun DayItem.update(repositories: Repositories, edit: DayItemData.() -> Unit): DayItem = DayItemFactory.update(this, repositories.shouldEncrypt) { edit(it as DayItemData) }

fun DayItemData.toEntity(id: String?, repositories: Repositories): DayItem = DayItemFactory.fromData(this, id, repositories.shouldEncrypt)

fun ScheduledItem.update(repositories: Repositories, edit: ScheduledItemData.() -> Unit): ScheduledItem = ScheduledItemFactory.update(this, repositories.shouldEncrypt) { edit(it as ScheduledItemData) }

fun ScheduledItemData.toEntity(id: String?, repositories: Repositories): ScheduledItem = ScheduledItemFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * Builds a ScheduledDateItem through its own factory. Data of this older kind is not turned into a
 * ScheduledItem here, even though modelType gives both the same name.
 */
fun ScheduledDateItemData.toEntity(id: String?, repositories: Repositories): ScheduledDateItem = ScheduledDateItemFactory.fromData(this, id, repositories.shouldEncrypt)

fun Task.update(repositories: Repositories, edit: TaskData.() -> Unit): Task = TaskFactory.update(this, repositories.shouldEncrypt) { edit(it as TaskData) }

fun TaskData.toEntity(id: String?, repositories: Repositories): Task = TaskFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * Unlike the other factories, DayThemeInfoFactory is imported from the org.welvitra.diary.appcore
 * package. The call shape and the encryption flag stay the same.
 */
fun DayThemeInfo.update(repositories: Repositories, edit: DayThemeInfoData.() -> Unit): DayThemeInfo = DayThemeInfoFactory.update(this, repositories.shouldEncrypt) { edit(this as DayThemeInfoData) }

fun DayThemeInfoData.toEntity(id: String?, repositories: Repositories): DayThemeInfo = DayThemeInfoFactory.fromData(this, id, repositories.shouldEncrypt)

fun DayBlockInfo.update(repositories: Repositories, edit: DayBlockInfoData.() -> Unit): DayBlockInfo = DayBlockInfoFactory.update(this, repositories.shouldEncrypt) { edit(it as DayBlockInfoData) }

fun DayBlockInfoData.toEntity(id: String?, repositories: Repositories): DayBlockInfo = DayBlockInfoFactory.fromData(this, id, repositories.shouldEncrypt)

fun Sticker.update(repositories: Repositories, edit: StickerData.() -> Unit): Sticker = StickerFactory.update(this, repositories.shouldEncrypt) { edit(it as StickerData) }

fun StickerData.toEntity(id: String?, repositories: Repositories): Sticker = StickerFactory.fromData(this, id, repositories.shouldEncrypt)

fun LocalNotification.update(repositories: Repositories, edit: LocalNotificationData.() -> Unit): LocalNotification = LocalNotificationFactory.update(this, repositories.shouldEncrypt) { edit(it as LocalNotificationData) }

fun LocalNotificationData.toEntity(id: String?, repositories: Repositories): LocalNotification = LocalNotificationFactory.fromData(this, id, repositories.shouldEncrypt)

fun EntityIndex.update(repositories: Repositories, edit: EntityIndexData.() -> Unit): EntityIndex = EntityIndexFactory.update(this, repositories.shouldEncrypt) { edit(it as EntityIndexData) }

fun EntityIndexData.toEntity(id: String?, repositories: Repositories): EntityIndex = EntityIndexFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * Goal.update casts the block's receiver this, not a parameter it, as InboxItem.update and the
 * DayThemeInfo helper above do. The cast holds only if GoalFactory.update calls the block with the
 * GoalData as its receiver.
 */
fun Goal.update(repositories: Repositories, edit: GoalData.() -> Unit): Goal = GoalFactory.update(this, repositories.shouldEncrypt) { edit(this as GoalData) }

fun GoalData.toEntity(id: String?, repositories: Repositories): Goal = GoalFactory.fromData(this, id, repositories.shouldEncrypt)

fun Snapshot.update(repositories: Repositories, edit: SnapshotData.() -> Unit): Snapshot = SnapshotFactory.update(this, repositories.shouldEncrypt) { edit(it as SnapshotData) }

fun SnapshotData.toEntity(id: String?, repositories: Repositories): Snapshot = SnapshotFactory.fromData(this, id, repositories.shouldEncrypt)

fun Relationship.update(repositories: Repositories, edit: RelationshipData.() -> Unit): Relationship = RelationshipFactory.update(this, repositories.shouldEncrypt) { edit(it as RelationshipData) }

fun RelationshipData.toEntity(id: String?, repositories: Repositories): Relationship = RelationshipFactory.fromData(this, id, repositories.shouldEncrypt)

fun Folder.update(repositories: Repositories, edit: FolderData.() -> Unit): Folder = FolderFactory.update(this, repositories.shouldEncrypt) { edit(it as FolderData) }

fun FolderData.toEntity(id: String?, repositories: Repositories): Folder = FolderFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * Like Goal.update, this casts the receiver this rather than the parameter it. It therefore relies
 * on InboxItemFactory.update supplying the InboxItemData as the block's receiver.
 */
fun InboxItem.update(repositories: Repositories, edit: InboxItemData.() -> Unit): InboxItem = InboxItemFactory.update(this, repositories.shouldEncrypt) { edit(this as InboxItemData) }

fun InboxItemData.toEntity(id: String?, repositories: Repositories): InboxItem = InboxItemFactory.fromData(this, id, repositories.shouldEncrypt)

fun TrashItem.update(repositories: Repositories, edit: TrashItemData.() -> Unit): TrashItem = TrashItemFactory.update(this, repositories.shouldEncrypt) { edit(it as TrashItemData) }

fun TrashItemData.toEntity(id: String?, repositories: Repositories): TrashItem = TrashItemFactory.fromData(this, id, repositories.shouldEncrypt)

fun Integration.update(repositories: Repositories, edit: IntegrationData.() -> Unit): Integration = IntegrationFactory.update(this, repositories.shouldEncrypt) { edit(it as IntegrationData) }

fun IntegrationData.toEntity(id: String?, repositories: Repositories): Integration = IntegrationFactory.fromData(this, id, repositories.shouldEncrypt)

// Gathers every kind of user entity in parallel and converts each group to its Firebase form,
// keyed by id, with encryption info removed.

suspend fun LocalDatabase.getAllUserDataForExport(): AllRemoteDataNew = coroutineScope {
    // Loads every stored item of the given model.
    suspend fun <T : Entity> q(model: EntityModel<out T>): List<EntityStoringData<out T>> =
        query(QuerySpec.allItems(), model)

    // When the database holds no user info, this throws NoSuchElementException before any query
    // starts. Otherwise removedEncryptionInfo is applied to the user info. That value is later
    // converted with toFB and becomes the first argument of AllRemoteDataNew.
    val userInfo = (getUserInfo() ?: throw NoSuchElementException("getAllUserDataForExport: no user info")).removedEncryptionInfo()
    // Starts one child coroutine per kind, 38 in all, and waits for all of them. Inside
    // coroutineScope, a failure in any one query cancels the others, and the whole call rethrows
    // that failure. awaitAll keeps launch order, so index k holds the k-th query's result: 0 is
    // activity, 20 aiding, 25 scheduler and 37 integration. Adding, removing or moving a query
    // shifts every index used below.
    val allRemoteDataNew = listOf(
        async { q(Entities.activity) },
        async { q(Entities.area) },
        async { q(Entities.comment) },
        async { q(Entities.timelineRecord) },
        async { q(Entities.feel) },
        async { q(Entities.habit) },
        async { q(Entities.habitRecord) },
        async { q(Entities.note) },
        async { q(Entities.embedding) },
        async { q(Entities.person) },
        async { q(Entities.jiFile) },
        async { q(Entities.place) },
        async { q(Entities.project) },
        async { q(Entities.reminder) },
        async { q(Entities.label) },
        async { q(Entities.taskInfo) },
        async { q(Entities.taskInstance) },
        async { q(Entities.template) },
        async { q(Entities.todo) },
        async { q(Entities.todoSection) },
        async { q(Entities.aiding) },
        async { q(Entities.asset) },
        async { q(Entities.video) },
        async { q(Entities.tracker) },
        async { q(Entities.trackingRecord) },
        async { q(Entities.scheduler) },
        async { q(Entities.dayItem) },
        async { q(Entities.scheduledItem) },
        async { q(Entities.task) },
        async { q(Entities.dayThemeInfo) },
        async { q(Entities.dayBlockInfo) },
        async { q(Entities.sticker) },
        async { q(Entities.goal) },
        async { q(Entities.snapshot) },
        async { q(Entities.relationship) },
        async { q(Entities.folder) },
        async { q(Entities.inboxItem) },
        async { q(Entities.integration) }
    ).awaitAll()

    // Each group goes through the same steps. A copy of its metadata is made with encryption set
    // to false. The item is converted to Firebase form with EncryptorNoEncryption and cast to the
    // Firebase class for that index. The items are then keyed by id with associateBy. If two items
    // share an id, the later one wins, and an empty query gives an empty map. An index that points
    // at the wrong kind fails that cast with ClassCastException.
    with(userInfo.toFB()) {
        // The arguments follow AllRemoteDataNew's parameter order, not the query order, so each
        // index must be checked against the list above. For example, the third argument takes
        // index 20, the aidings, and the sixth takes index 25, the schedulers. The first argument,
        // this, is the user info in Firebase form that with supplies.
        AllRemoteDataNew(
            this,
            allRemoteDataNew[0].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as ActivityFB }.associateBy { it.id },
            allRemoteDataNew[20].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as AidingFB }.associateBy { it.id },
            allRemoteDataNew[21].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as AssetFB }.associateBy { it.id },
            allRemoteDataNew[1].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as AreaFB }.associateBy { it.id },
            allRemoteDataNew[2].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as CommentFB }.associateBy { it.id },
            allRemoteDataNew[25].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as SchedulerFB }.associateBy { it.id },
            allRemoteDataNew[30].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as DayBlockInfoFB }.associateBy { it.id },
            allRemoteDataNew[26].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as DayItemFB }.associateBy { it.id },
            allRemoteDataNew[29].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as DayThemeInfoFB }.associateBy { it.id },
            allRemoteDataNew[4].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as FeelFB }.associateBy { it.id },
            allRemoteDataNew[5].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as HabitFB }.associateBy { it.id },
            allRemoteDataNew[6].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as HabitRecordFB }.associateBy { it.id },
            allRemoteDataNew[7].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as NoteFB }.associateBy { it.id },
            allRemoteDataNew[8].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as EmbeddingFB }.associateBy { it.id },
            allRemoteDataNew[9].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as PersonFB }.associateBy { it.id },
            allRemoteDataNew[10].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as JIFileFB }.associateBy { it.id },
            allRemoteDataNew[11].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as PlaceFB }.associateBy { it.id },
            allRemoteDataNew[28].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as TaskFB }.associateBy { it.id },
            allRemoteDataNew[12].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as ProjectFB }.associateBy { it.id },
            allRemoteDataNew[13].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as ReminderFB }.associateBy { it.id },
            allRemoteDataNew[27].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as ScheduledItemFB }.associateBy { it.id },
            allRemoteDataNew[14].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as LabelFB }.associateBy { it.id },
            allRemoteDataNew[15].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as TaskInfoFB }.associateBy { it.id },
            allRemoteDataNew[16].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as TaskInstanceFB }.associateBy { it.id },
            allRemoteDataNew[17].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as TemplateFB }.associateBy { it.id },
            allRemoteDataNew[3].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as TimelineRecordFB }.associateBy { it.id },
            allRemoteDataNew[18].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as TodoFB }.associateBy { it.id },
            allRemoteDataNew[19].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as TodoSectionFB }.associateBy { it.id },
            allRemoteDataNew[23].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as TrackerFB }.associateBy { it.id },
            allRemoteDataNew[24].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as TrackingRecordFB }.associateBy { it.id },
            allRemoteDataNew[22].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as VideoFB }.associateBy { it.id },
            allRemoteDataNew[31].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as StickerFB }.associateBy { it.id },
            allRemoteDataNew[32].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as GoalFB }.associateBy { it.id },
            allRemoteDataNew[33].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as SnapshotFB }.associateBy { it.id },
            allRemoteDataNew[34].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as RelationshipFB }.associateBy { it.id },
            allRemoteDataNew[35].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as FolderFB }.associateBy { it.id },
            allRemoteDataNew[36].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as InboxItemFB }.associateBy { it.id },
            allRemoteDataNew[37].map { it.updateMetadata(it.metaData.copy(encryption = false)).toFB(EncryptorNoEncryption) as IntegrationFB }.associateBy { it.id }
        )
    }
}

// The same members in the call forms (getX(), getX(model), all) that many callers use.
@get:JvmName("allModels")
val EntityModel.Companion.all: Iterable<EntityModel<*>> get() = getAll()

/**
 * The all property above is named allModels on the JVM because its getter would otherwise compile
 * to the same static getAll as getAll(). This function likewise carries an explicit JVM name, and
 * it returns allExceptLocalOnly unchanged.
 */
@JvmName("allExceptLocalOnlyModels")
fun EntityModel.Companion.getAllExceptLocalOnly(): Iterable<EntityModel<*>> = allExceptLocalOnly

/**
 * The modelType getter already compiles to a static getModelType(EntityModel) on the facade, and
 * this extension and the function below would compile to the same signature. The JVM names
 * modelTypeOf and modelTypeOfModel keep the three apart, while Kotlin callers still write
 * getModelType.
 */
@JvmName("modelTypeOf")
fun EntityModel<*>.getModelType(): String = modelType

/**
 * Plain-argument form of the same lookup. It returns exactly model.modelType, so the four older
 * models still give the names of their newer counterparts.
 */
@JvmName("modelTypeOfModel")
fun getModelType(model: EntityModel<*>): String = model.modelType

/**
 * The factory getter also compiles to getFactory(EntityModel), hence the JVM names factoryOf and
 * factoryOfModel. Both forms return the same object that the factory property picks.
 */
@JvmName("factoryOf")
fun EntityModel<*>.getFactory(): EntityFactory<Entity> = factory

/**
 * Argument form of getFactory(). It returns the factory already cast to EntityFactory<Entity>,
 * with the same need to pass entities of the model's own type.
 */
@JvmName("factoryOfModel")
fun getFactory(model: EntityModel<*>): EntityFactory<Entity> = model.factory

/**
 * T is taken from the model argument, so the returned serializer's type follows the model. The
 * call forwards to entityFBSerializer, and the result carries that property's unchecked cast.
 */
@JvmName("entityFBSerializerOfModel")
fun <T: Entity> getEntityFBSerializer(model: EntityModel<out T>): KSerializer<EntityFB<T>> = model.entityFBSerializer

/**
 * Forwards to localDatabaseOrganizerQueryFiled on the same OrganizerModel and keeps that spelling.
 * Like the functions above, it carries its own JVM name.
 */
@JvmName("localDatabaseOrganizerQueryFieldOf")
fun OrganizerModel<*>.getLocalDatabaseOrganizerQueryFiled(): String = localDatabaseOrganizerQueryFiled
