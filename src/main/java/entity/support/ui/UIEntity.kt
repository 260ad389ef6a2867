/*
 * Converts domain entities and stored item references into UI wrappers that pair an entity with
 * what a screen needs to show it. Generic entry points, such as `toUI` for any entity and
 * `toUIOrganizer` for organizers, pick a branch per entity kind. They narrow the receiver with a
 * cast and delegate to a kind-specific converter. The `repositories` argument and the `detailed`
 * flag are handed down unchanged along the way. List helpers resolve `Item` references through
 * `Repositories.getItem` first and drop those that do not resolve. Every converter is `suspend`,
 * so callers must run inside a coroutine.
 */
package entity.support.ui

import entity.Activity
import entity.Aiding
import entity.Area
import entity.Asset
import entity.Comment
import entity.DayBlockInfo
import entity.DayItem
import entity.DayThemeInfo
import entity.Descriptor
import entity.Embedding
import entity.Entity
import entity.EntityIndex
import entity.Feel
import entity.Folder
import entity.Goal
import entity.Habit
import entity.HasId
import entity.HabitRecord
import entity.InboxItem
import entity.Integration
import entity.JIFile
import entity.Journey
import entity.Label
import entity.LocalNotification
import entity.Note
import entity.Objective
import entity.Organizer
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
import entity.support.Item
import entity.support.UIItem
import entity.support.toUI as toUIItem
import entity.toItem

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
import org.welvitra.diary.appcore.entity.support.ScheduledDateItemModel
import org.welvitra.diary.appcore.entity.support.PlanningItemModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.DateSchedulerModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.model

/**
 * An entity as shown: the entity and the title to display (null where a kind shows none).
 */
abstract class UIEntity<T : Entity>(
    open val entity: T,
    open val displayingTitle: String? = null
) : HasId {
    // The id of the shown entity, so UI entities can be looked up and compared by id.
    override val id: String
        get() = entity.id

    /**
     * Same value as `id`, also read through `entity` on every access, so a subclass that overrides
     * `entity` changes both.
     */
    val entityId: String
        get() = entity.id
}

/**
 * Turns the wrapped entity back into an `Item` reference, the form the list helpers below take as
 * input.
 */
val <T : Entity> UIEntity<out T>.item: Item<T> get() = entity.toItem()

/**
 * Branches are tried top to bottom with `is` checks, so an entity that is several of these kinds
 * goes to the first branch that matches. `objectiveWithQuickAccess` reaches only the Objective
 * path. Any other organizer throws `IllegalArgumentException`, and the final cast is unchecked.
 */
suspend fun <T: Organizer> T.toUIOrganizer(repositories: Repositories, detailed: Boolean = false, objectiveWithQuickAccess: Boolean = false): UIOrganizer<out T> = when (this) {
    is Journey -> toUIJourney(repositories, detailed)
    is Descriptor -> toUIDescriptor(repositories, detailed)
    is Objective -> toUIObjective(repositories, detailed, objectiveWithQuickAccess)
    is Area -> toUIArea(repositories, detailed)
    is Place -> toUIPlace(repositories, detailed)
    is Tracker -> toUITracker(repositories, detailed)
    else -> throw IllegalArgumentException()
} as UIOrganizer<T>

/**
 * Unlike `toUIOrganizer`, this picks the branch from the entity's `model()` rather than its Kotlin
 * type.
 */
suspend fun <T: Journey> T.toUIJourney(repositories: Repositories, detailed: Boolean = false): UIJourney<out T> {
    // The casts below assume that `model()` agrees with the runtime class. An entity reporting
    // `ProjectModel` that is not a `Project` fails with `ClassCastException`.
    return when (this.model()) {
        ProjectModel -> (this as Project).toUIProject(repositories, detailed)
        ActivityModel -> (this as Activity).toUIActivity(repositories, detailed)
        else -> throw IllegalArgumentException()
    } as UIJourney<T>
}

/**
 * Only the Label, Person and Place models are handled; a Descriptor with any other model throws
 * `IllegalArgumentException`.
 */
suspend fun <T: Descriptor> T.toUIDescriptor(repositories: Repositories, detailed: Boolean = false): UIDescriptor<out T> {
    return when (this.model()) {
        LabelModel -> (this as Label).toUILabel(repositories, detailed)
        PersonModel -> (this as Person).toUIPerson(repositories, detailed)
        PlaceModel -> (this as Place).toUIPlace(repositories, detailed)
        else -> throw IllegalArgumentException()
    } as UIDescriptor<T>
}

/**
 * `detailed` and `withQuickAccess` default to false, so a bare call yields the plain form.
 */
suspend fun <T: Objective> T.toUIObjective(repositories: Repositories, detailed: Boolean = false, withQuickAccess: Boolean = false): UIObjective<out T> {
    return when (this.model()) {
        TaskModel -> (this as Task).toUITask(repositories, detailed, withQuickAccess)
        GoalModel -> (this as Goal).toUIGoal(repositories, detailed, withQuickAccess)
        // Habits take no quick-access argument, so `withQuickAccess` has no effect on this branch.
        HabitModel -> (this as Habit).toUIHabit(repositories, detailed)
        else -> throw IllegalArgumentException()
    } as UIObjective<T>
}

// Items that don't resolve to a valid UI item are dropped.
suspend fun <T: Entity> List<Item<out T>>.toUIItems(repositories: Repositories): List<UIItem.Valid<out T>> = this.map { it.toUIItem(repositories) }
.filterIsInstance<UIItem.Valid<*>>()
        .map { it as UIItem.Valid<T> }

/**
 * Each reference is looked up in turn, and order is kept. References for which `getItem` returns
 * null are skipped, so the result can be shorter than the input.
 */
suspend fun <T: Entity> List<Item<out T>>.toEntities(repositories: Repositories): List<T> = mapNotNull { repositories.getItem(it) }

/**
 * Loads each file reference one after another and converts the found files to `UIJIFile` using the
 * default for the converter's other parameters.
 */
suspend fun List<Item<JIFile>>.toUIJIFiles(repositories: Repositories): List<UIJIFile> {
    val files = mutableListOf<UIJIFile>()
    for (item in this) {
        // A null result means the referenced file could not be loaded. It is skipped rather than
        // failing the whole list. For example, three references with one unresolved give two UI
        // files.
        val file = repositories.getItem(item)
        // Conversion runs per file before the next lookup, so the total time grows with both
        // lookups and conversions.
        if (file != null) files += file.toUIJIFile(repositories)
    }
    return files
}

/**
 * The `when` has no `else`, so as an expression it must cover every value of the `model()` type.
 * Adding a new model kind means adding a branch here. Each branch casts `this` to the class
 * matching its model, and the final cast to `UIEntity<T>` is unchecked.
 */
suspend fun <T : Entity> T.toUI(repositories: Repositories, detailed: Boolean = false): UIEntity<out T> =  when (this.model()) {
    ActivityModel -> (this as Activity).toUIActivity(repositories, detailed)
    AreaModel -> (this as Area).toUIArea(repositories, detailed)
    AidingModel -> (this as Aiding).toUIAiding(repositories, detailed)
    AssetModel -> (this as Asset).toUIAsset(repositories, detailed)
    CommentModel -> (this as Comment).toUIComment(repositories, detailed)
    DayThemeInfoModel -> (this as DayThemeInfo).toUIDayThemeInfo(repositories, detailed)
    DayBlockInfoModel -> (this as DayBlockInfo).toUIDayBlockInfo(repositories, detailed)
    DayItemModel -> (this as DayItem).toUIDayItem(repositories, detailed)
    EmbeddingModel -> (this as Embedding).toUIEmbedding(repositories, detailed = detailed)
    FeelModel -> (this as Feel).toUIFeel(repositories, detailed)
    EntityIndexModel -> (this as EntityIndex).toUIEntityIndex(repositories, detailed)
    // Called without the quick-access argument, so goals reached through `toUI` get the
    // converter's default for it. The same holds for tasks below.
    GoalModel -> (this as Goal).toUIGoal(repositories, detailed)
    HabitModel -> (this as Habit).toUIHabit(repositories, detailed)
    HabitRecordModel -> (this as HabitRecord).toUIHabitRecord(repositories, detailed)
    JIFileModel -> (this as JIFile).toUIJIFile(repositories, detailed)
    NoteModel -> (this as Note).toUINote(repositories, detailed)
    PersonModel -> (this as Person).toUIPerson(repositories, detailed)
    PlaceModel -> (this as Place).toUIPlace(repositories, detailed)
    ProjectModel -> (this as Project).toUIProject(repositories, detailed)
    ScheduledItemModel -> (this as ScheduledItem).toUIScheduledItem(repositories, detailed)
    SchedulerModel -> (this as Scheduler).toUIScheduler(repositories, detailed)
    SnapshotModel -> (this as Snapshot).toUISnapshot(repositories, detailed)
    ReminderModel -> (this as Reminder).toUIReminder(repositories, detailed)
    LabelModel -> (this as Label).toUILabel(repositories, detailed)
    StickerModel -> (this as Sticker).toUISticker(repositories, detailed)
    TaskModel -> (this as Task).toUITask(repositories, detailed)
    TaskInfoModel -> (this as TaskInfo).toUITaskInfo(repositories, detailed)
    TaskInstanceModel -> (this as TaskInstance).toUITaskInstance(repositories, detailed = detailed)
    TemplateModel -> (this as Template).toUITemplate(repositories, detailed)
    TimelineRecordModel -> (this as TimelineRecord).toUITimelineRecord(repositories, detailed)
    TodoModel -> (this as Todo).toUITodo(repositories, detailed)
    TodoSectionModel -> (this as TodoSection).toUITodoSection(repositories, detailed)
    TrackerModel -> (this as Tracker).toUITracker(repositories, detailed)
    TrackingRecordModel -> (this as TrackingRecord).toUITrackingRecord(repositories, detailed = detailed)
    LocalNotificationModel -> (this as LocalNotification).toUILocalNotification(repositories, detailed)
    // Video entities and the older generation's kinds cannot be shown; reaching these branches
    // always throws.
    VideoModel, DateSchedulerModel, PhotoModel, PlanningItemModel, ScheduledDateItemModel -> throw IllegalArgumentException("deprecated")
    // The remaining kinds follow the throwing branch only in source order. That order has no
    // effect, because `when` matches a model value to exactly one branch.
    RelationshipModel -> (this as Relationship).toUIRelationship(repositories, detailed)
    FolderModel -> (this as Folder).toUIFolder(repositories, detailed)
    InboxItemModel -> (this as InboxItem).toUIInboxItem(repositories, detailed)
    TrashItemModel -> (this as TrashItem).toUITrashItem(repositories, detailed)
    IntegrationModel -> (this as Integration).toUIIntegration(repositories, detailed)
} as UIEntity<T>
