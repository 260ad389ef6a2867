/*
 * Maps each EntityModel value to its ObjectBox storage pieces: the entity class, the id property
 * used in queries, and the EntityInfo descriptor. All three extensions pick their result with a
 * `when` on the model value itself, compared by equality. When no branch matches, they throw
 * IllegalArgumentException naming the model. The three tables are separate, so a model listed in
 * one but not the others resolves its class and then fails on the id or info lookup. Each new
 * model needs a branch in all three, pointing at the same OB type.
 */
package app.ixbetro.ixbetro.data

import app.ixbetro.data.objectBox.ActivityOB
import app.ixbetro.data.objectBox.ActivityOB_
import app.ixbetro.data.objectBox.AidingOB
import app.ixbetro.data.objectBox.AidingOB_
import app.ixbetro.data.objectBox.AssetOB
import app.ixbetro.data.objectBox.AssetOB_
import app.ixbetro.data.objectBox.CalendarPinOB
import app.ixbetro.data.objectBox.CalendarPinOB_
import app.ixbetro.data.objectBox.CategoryOB
import app.ixbetro.data.objectBox.CategoryOB_
import app.ixbetro.data.objectBox.CommentOB
import app.ixbetro.data.objectBox.CommentOB_
import app.ixbetro.data.objectBox.DateSchedulerOB
import app.ixbetro.data.objectBox.DateSchedulerOB_
import app.ixbetro.data.objectBox.DayBlockInfoOB
import app.ixbetro.data.objectBox.DayBlockInfoOB_
import app.ixbetro.data.objectBox.DayThemeInfoOB
import app.ixbetro.data.objectBox.DayThemeInfoOB_
import app.ixbetro.data.objectBox.EntityIndexOB
import app.ixbetro.data.objectBox.EntityIndexOB_
import app.ixbetro.data.objectBox.EntryOB
import app.ixbetro.data.objectBox.EntryOB_
import app.ixbetro.data.objectBox.FeelOB
import app.ixbetro.data.objectBox.FeelOB_
import app.ixbetro.data.objectBox.FolderOB
import app.ixbetro.data.objectBox.FolderOB_
import app.ixbetro.data.objectBox.GoalOB
import app.ixbetro.data.objectBox.GoalOB_
import app.ixbetro.data.objectBox.HabitOB
import app.ixbetro.data.objectBox.HabitOB_
import app.ixbetro.data.objectBox.HabitRecordOB
import app.ixbetro.data.objectBox.HabitRecordOB_
import app.ixbetro.data.objectBox.LocalNotificationOB
import app.ixbetro.data.objectBox.LocalNotificationOB_
import app.ixbetro.data.objectBox.NoteItemOB
import app.ixbetro.data.objectBox.NoteItemOB_
import app.ixbetro.data.objectBox.NoteOB
import app.ixbetro.data.objectBox.NoteOB_
import app.ixbetro.data.objectBox.PersonOB
import app.ixbetro.data.objectBox.PersonOB_
import app.ixbetro.data.objectBox.PhotoOB
import app.ixbetro.data.objectBox.PhotoOB_
import app.ixbetro.data.objectBox.PlaceOB
import app.ixbetro.data.objectBox.PlaceOB_
import app.ixbetro.data.objectBox.ProgressOB
import app.ixbetro.data.objectBox.ProgressOB_
import app.ixbetro.data.objectBox.RelationshipOB
import app.ixbetro.data.objectBox.RelationshipOB_
import app.ixbetro.data.objectBox.ReminderOB
import app.ixbetro.data.objectBox.ReminderOB_
import app.ixbetro.data.objectBox.ScheduledDateItemOB
import app.ixbetro.data.objectBox.ScheduledDateItemOB_
import app.ixbetro.data.objectBox.SnapshotOB
import app.ixbetro.data.objectBox.SnapshotOB_
import app.ixbetro.data.objectBox.StickerOB
import app.ixbetro.data.objectBox.StickerOB_
import app.ixbetro.data.objectBox.TagOB
import app.ixbetro.data.objectBox.TagOB_
import app.ixbetro.data.objectBox.TaskInfoOB
import app.ixbetro.data.objectBox.TaskInfoOB_
import app.ixbetro.data.objectBox.TaskInstanceOB
import app.ixbetro.data.objectBox.TaskInstanceOB_
import app.ixbetro.data.objectBox.TaskOB
import app.ixbetro.data.objectBox.TaskOB_
import app.ixbetro.data.objectBox.TemplateOB
import app.ixbetro.data.objectBox.TemplateOB_
import app.ixbetro.data.objectBox.TodoOB
import app.ixbetro.data.objectBox.TodoOB_
import app.ixbetro.data.objectBox.TodoSectionOB
import app.ixbetro.data.objectBox.TodoSectionOB_
import app.ixbetro.data.objectBox.TrackerOB
import app.ixbetro.data.objectBox.TrackerOB_
import app.ixbetro.data.objectBox.TrackingRecordOB
import app.ixbetro.data.objectBox.TrackingRecordOB_
import app.ixbetro.data.objectBox.VideoOB
import app.ixbetro.data.objectBox.VideoOB_

import entity.Entity
import entity.EntityOB

import io.objectbox.EntityInfo
import io.objectbox.Property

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
import org.welvitra.diary.appcore.entity.support.VideoModel

/**
 * Resolves the ObjectBox entity class for this model; for example, NoteModel yields
 * NoteOB::class.java. The branches produce classes of different OB types, so the `when` result is
 * cast to Class<EntityOB<T>>. Generic erasure means that cast is not checked at runtime, so a
 * branch that points at the wrong OB class goes unnoticed here and only surfaces when the class is
 * used with values of T. The else branch throws before the cast, so unmatched models never reach
 * it.
 */
@Suppress("UNCHECKED_CAST")
fun <T: Entity> EntityModel<out T>.getClassOB(): Class<EntityOB<T>> = when (this) {
    // Branches are tried in order and matched by equality against the model value, and the first
    // equal branch wins, so each model should appear exactly once.
    ActivityModel -> ActivityOB::class.java
    // Model and storage names need not match: AreaModel is stored as CategoryOB, and
    // idQueryProperty and entityInfo below must repeat the same pairing.
    AreaModel -> CategoryOB::class.java
    CommentModel -> CommentOB::class.java
    TimelineRecordModel -> EntryOB::class.java
    FeelModel -> FeelOB::class.java
    HabitModel -> HabitOB::class.java
    HabitRecordModel -> HabitRecordOB::class.java
    NoteModel -> NoteOB::class.java
    EmbeddingModel -> NoteItemOB::class.java
    PersonModel -> PersonOB::class.java
    JIFileModel -> PhotoOB::class.java
    PlaceModel -> PlaceOB::class.java
    ProjectModel -> ProgressOB::class.java
    ReminderModel -> ReminderOB::class.java
    LabelModel -> TagOB::class.java
    TaskInfoModel -> TaskInfoOB::class.java
    TaskInstanceModel -> TaskInstanceOB::class.java
    TemplateModel -> TemplateOB::class.java
    TodoModel -> TodoOB::class.java
    TodoSectionModel -> TodoSectionOB::class.java
    AidingModel -> AidingOB::class.java
    AssetModel -> AssetOB::class.java
    VideoModel -> VideoOB::class.java
    TrackerModel -> TrackerOB::class.java
    TrackingRecordModel -> TrackingRecordOB::class.java
    // These three models map to differently named OB types, so the same pairings must be copied
    // exactly into the id and info tables below.
    SchedulerModel -> DateSchedulerOB::class.java
    DayItemModel -> CalendarPinOB::class.java
    ScheduledItemModel -> ScheduledDateItemOB::class.java
    TaskModel -> TaskOB::class.java
    DayThemeInfoModel -> DayThemeInfoOB::class.java
    DayBlockInfoModel -> DayBlockInfoOB::class.java
    StickerModel -> StickerOB::class.java
    LocalNotificationModel -> LocalNotificationOB::class.java
    EntityIndexModel -> EntityIndexOB::class.java
    GoalModel -> GoalOB::class.java
    SnapshotModel -> SnapshotOB::class.java
    RelationshipModel -> RelationshipOB::class.java
    // Any EntityModel value not listed above falls through to this throw, with the message built
    // from the model's string form.
    FolderModel -> FolderOB::class.java
    else -> throw IllegalArgumentException("No ObjectBox class for $this")
} as Class<EntityOB<T>>


/**
 * Gives the `id` property of the model's ObjectBox entity for building conditions on the id
 * column; for example, PersonModel yields PersonOB_.id. It is declared with wildcard types rather
 * than T, so callers get a Property<out EntityOB<out Entity>> that is not tied to a specific
 * entity type.
 */
val EntityModel<*>.idQueryProperty: Property<out EntityOB<out Entity>> get() = when (this) {
    // Each branch names the `id` property of the same OB type that getClassOB returns for that
    // model, so conditions built from it apply to that entity class.
    ActivityModel -> ActivityOB_.id
    AreaModel -> CategoryOB_.id
    CommentModel -> CommentOB_.id
    TimelineRecordModel -> EntryOB_.id
    FeelModel -> FeelOB_.id
    HabitModel -> HabitOB_.id
    HabitRecordModel -> HabitRecordOB_.id
    NoteModel -> NoteOB_.id
    EmbeddingModel -> NoteItemOB_.id
    PersonModel -> PersonOB_.id
    JIFileModel -> PhotoOB_.id
    PlaceModel -> PlaceOB_.id
    ProjectModel -> ProgressOB_.id
    ReminderModel -> ReminderOB_.id
    LabelModel -> TagOB_.id
    TaskInfoModel -> TaskInfoOB_.id
    TaskInstanceModel -> TaskInstanceOB_.id
    TemplateModel -> TemplateOB_.id
    TodoModel -> TodoOB_.id
    TodoSectionModel -> TodoSectionOB_.id
    AidingModel -> AidingOB_.id
    AssetModel -> AssetOB_.id
    VideoModel -> VideoOB_.id
    TrackerModel -> TrackerOB_.id
    TrackingRecordModel -> TrackingRecordOB_.id
    SchedulerModel -> DateSchedulerOB_.id
    DayItemModel -> CalendarPinOB_.id
    ScheduledItemModel -> ScheduledDateItemOB_.id
    TaskModel -> TaskOB_.id
    DayThemeInfoModel -> DayThemeInfoOB_.id
    DayBlockInfoModel -> DayBlockInfoOB_.id
    StickerModel -> StickerOB_.id
    LocalNotificationModel -> LocalNotificationOB_.id
    EntityIndexModel -> EntityIndexOB_.id
    GoalModel -> GoalOB_.id
    SnapshotModel -> SnapshotOB_.id
    RelationshipModel -> RelationshipOB_.id
    // As in getClassOB, unlisted models throw IllegalArgumentException instead of returning a
    // property of some other entity.
    FolderModel -> FolderOB_.id
    else -> throw IllegalArgumentException("No ObjectBox class for $this")
} as Property<out EntityOB<out Entity>>

/**
 * Returns the EntityInfo descriptor for the model's ObjectBox entity; for example, GoalModel
 * yields a GoalOB_ instance. Each access runs the constructor of the chosen info class, so
 * repeated reads return distinct objects, and callers must not rely on identity. The result is
 * cast to EntityInfo<EntityOB<T>>, and as in getClassOB, erasure leaves that cast unchecked at
 * runtime.
 */
val <T: Entity> EntityModel<out T>.entityInfo: EntityInfo<EntityOB<T>> get() = when (this) {
    // The info class in each branch is the OB type from getClassOB with a trailing underscore, the
    // same class whose `id` idQueryProperty reads.
    ActivityModel -> ActivityOB_()
    AreaModel -> CategoryOB_()
    CommentModel -> CommentOB_()
    TimelineRecordModel -> EntryOB_()
    FeelModel -> FeelOB_()
    HabitModel -> HabitOB_()
    HabitRecordModel -> HabitRecordOB_()
    NoteModel -> NoteOB_()
    EmbeddingModel -> NoteItemOB_()
    PersonModel -> PersonOB_()
    JIFileModel -> PhotoOB_()
    PlaceModel -> PlaceOB_()
    ProjectModel -> ProgressOB_()
    ReminderModel -> ReminderOB_()
    LabelModel -> TagOB_()
    TaskInfoModel -> TaskInfoOB_()
    TaskInstanceModel -> TaskInstanceOB_()
    TemplateModel -> TemplateOB_()
    TodoModel -> TodoOB_()
    TodoSectionModel -> TodoSectionOB_()
    AidingModel -> AidingOB_()
    AssetModel -> AssetOB_()
    VideoModel -> VideoOB_()
    TrackerModel -> TrackerOB_()
    TrackingRecordModel -> TrackingRecordOB_()
    SchedulerModel -> DateSchedulerOB_()
    DayItemModel -> CalendarPinOB_()
    ScheduledItemModel -> ScheduledDateItemOB_()
    TaskModel -> TaskOB_()
    DayThemeInfoModel -> DayThemeInfoOB_()
    DayBlockInfoModel -> DayBlockInfoOB_()
    StickerModel -> StickerOB_()
    LocalNotificationModel -> LocalNotificationOB_()
    EntityIndexModel -> EntityIndexOB_()
    GoalModel -> GoalOB_()
    SnapshotModel -> SnapshotOB_()
    RelationshipModel -> RelationshipOB_()
    // This is the last mapped model; as in the two tables above, any other value falls to the else
    // branch and throws.
    FolderModel -> FolderOB_()
    else -> throw IllegalArgumentException("No ObjectBox class for $this")
} as EntityInfo<EntityOB<T>>
