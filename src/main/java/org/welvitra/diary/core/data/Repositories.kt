/*
 * Gathers the app's per-entity repositories, preferences, device and file access and calendar
 * clients behind one interface, then adds extension functions over it. forModel maps an entity
 * model to its repository, and the generic save, getItem and queryUIEntities helpers all route
 * through it, so a model missing from that mapping fails at runtime with IllegalArgumentException.
 * The transaction helpers wrap work between a start and a commit on the transaction helper,
 * cancelling on any throwable. Per-type getters are single id lookups, while units, outline and
 * subtask settings are read from aidings stored under fixed or derived ids.
 */
package org.welvitra.diary.core.data

import component.externalCalendar.GoogleCalendarApi
import component.externalCalendar.OutlookCalendarApi
import component.externalCalendar.apple.AppleCalendarsAndReminders
import component.platform.OS

import data.LocalRepositoriesTransactionHelper

import entity.Activity
import entity.Aiding
import entity.Area
import entity.Asset
import entity.Comment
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

import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.welvitra.diary.core.data.repository.FileStorage
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.data.repository.UserDAO
import business.data.search.OrganizerFilter
import common.currentThreadName
import component.factory.AidingFactory
import component.platform.FileHelper
import component.platform.LoadFileResult
import data.repository.QuerySpec
import entity.Entity
import entity.EntityStoringData
import entity.Organizer
import entity.support.Item
import entity.support.TimelineRecordType
import entity.support.WeekDay
import entity.support.aiding.AidingInfo
import entity.support.sync.LocalDeviceInfo
import entity.support.ui.UIEntity
import entity.support.ui.toUI
import entity.toItem
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import operation.jiFile.GetOrderForNewJIFile
import operation.search.DeleteEntityIndex
import operation.search.IndexEntities
import operation.subtask.GetSubtasksOfParent
import org.welvitra.diary.appcore.component.factory.HabitRecordFactory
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
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.getLocalDeviceInfo
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.model
import utils.getOfIdOrNull
import value.FolderPath
import value.FolderType
import value.MeasureUnit
import value.OutlineViewSettings

/**
 * Extends EncryptionHolder and also exposes an encryptionHolder property; the entity repositories
 * listed here are the only targets forModel can return.
 */
interface Repositories: EncryptionHolder {
    val os: OS
    val preferences: Preferences

    val localDatabase: LocalDatabase
    val transactionHelper: LocalRepositoriesTransactionHelper
    val dayItems: Repository<DayItem>
    val timelineRecords: Repository<TimelineRecord>
    val tasks: Repository<Task>
    val taskInfos: Repository<TaskInfo>
    val taskInstances: Repository<TaskInstance>
    val areas: Repository<Area>
    val habits: Repository<Habit>
    val habitRecords: Repository<HabitRecord>
    val activities: Repository<Activity>
    val aidings: Repository<Aiding>
    val snapshots: Repository<Snapshot>
    val assets: Repository<Asset>
    val notes: Repository<Note>
    val labels: Repository<Label>
    val feels: Repository<Feel>
    val comments: Repository<Comment>

    val fileStorage: FileStorage
    val encryptionHolder: EncryptionHolder

    val userDAO: UserDAO
    /**
     * Used as the key when reading this user's local device info from preferences.
     */
    val uid: String
    val isAnonymous: Boolean

    val goals: Repository<Goal>
    val todos: Repository<Todo>
    val todoSections: Repository<TodoSection>
    val projects: Repository<Project>
    val reminders: Repository<Reminder>
    val trackers: Repository<Tracker>
    val trackingRecords: Repository<TrackingRecord>
    val templates: Repository<Template>
    val dayThemeInfos: Repository<DayThemeInfo>
    val dayBlockInfos: Repository<DayBlockInfo>

    val places: Repository<Place>
    val people: Repository<Person>
    val videos: Repository<Video>
    val jiFiles: Repository<JIFile>
    val folders: Repository<Folder>
    val stickers: Repository<Sticker>
    val relationships: Repository<Relationship>

    val scheduledItems: Repository<ScheduledItem>
    val localNotifications: Repository<LocalNotification>
    val schedulers: Repository<Scheduler>
    val trashItems: Repository<TrashItem>
    val inboxItems: Repository<InboxItem>

    val integrations: Repository<Integration>
    val appleCalendarsAndReminders: AppleCalendarsAndReminders
    val googleCalendarApi: GoogleCalendarApi
    val outlookCalendarApi: OutlookCalendarApi

    val photoFileHelper: PhotoFileHelper

    val entityIndexes: Repository<EntityIndex>
    val embeddings: Repository<Embedding>

    val shouldEncrypt: Boolean
}

/**
 * Only timelineRecords is checked, so that one repository's state stands for the whole database.
 */
fun Repositories.isDatabaseClosed() = timelineRecords.isDatabaseClosed()

val Repositories.fileHelper: FileHelper get() = os.fileHelper

/**
 * Null when preferences hold no local device info for uid; the info is read again on every access.
 */
val Repositories.deviceId: String? get() = localDeviceInfo?.id

/**
 * Throws NullPointerException when no device id is known, so use it only after local device info
 * has been stored for uid.
 */
val Repositories.deviceIdNN: String get() = deviceId!!

val Repositories.localDeviceInfo: LocalDeviceInfo? get() = preferences.getLocalDeviceInfo(uid)

val Repositories.weekStart: WeekDay get() = preferences.weekStart

/**
 * Compares the model with each model object in turn, so TaskModel yields tasks. The result is cast
 * unchecked to Repository<E>; E is erased, so the cast is not checked here. Any model not listed
 * throws IllegalArgumentException, and save, getItem and queryUIEntities inherit that failure.
 */
@Suppress("UNCHECKED_CAST")
fun <E: Entity> Repositories.forModel(model: EntityModel<out E>): Repository<E> = when (model) {
    TimelineRecordModel -> timelineRecords
    ProjectModel -> projects
    PlaceModel -> places
    ActivityModel -> activities
    LabelModel -> labels
    AreaModel -> areas
    JIFileModel -> jiFiles
    ReminderModel -> reminders
    PersonModel -> people
    TemplateModel -> templates
    TodoModel -> todos
    TodoSectionModel -> todoSections
    NoteModel -> notes
    EmbeddingModel -> embeddings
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
    SchedulerModel -> schedulers
    DayItemModel -> dayItems
    ScheduledItemModel -> scheduledItems
    TaskModel -> tasks
    TaskInstanceModel -> taskInstances
    DayThemeInfoModel -> dayThemeInfos
    DayBlockInfoModel -> dayBlockInfos
    StickerModel -> stickers
    LocalNotificationModel -> localNotifications
    EntityIndexModel -> entityIndexes
    TrashItemModel -> trashItems
    GoalModel -> goals
    SnapshotModel -> snapshots
    RelationshipModel -> relationships
    FolderModel -> folders
    InboxItemModel -> inboxItems
    IntegrationModel -> integrations
    // Models of the older data kinds have no repository here.
    else -> throw IllegalArgumentException("No repository for model: $model")
}  as Repository<E>

/**
 * These three forward the same id to the transaction helper; doInTransaction and
 * doInTransactionWithId pair each start with exactly one cancel or one commit.
 */
suspend fun Repositories.startTransaction(transactionId: String) = transactionHelper.startTransaction(transactionId)

suspend fun Repositories.cancelTransaction(transactionId: String) = transactionHelper.cancelTransaction(transactionId)

suspend fun Repositories.commitTransaction(transactionId: String) = transactionHelper.commitTransaction(transactionId)

/**
 * Builds a new id from IdGenerator, a dash and the salt, so salt "sync" gives an id ending in
 * "-sync". That id is passed to doWork so its saves can join the transaction. Any throwable,
 * cancellation included, cancels the transaction and is rethrown, so commit runs only when doWork
 * returns normally.
 */
suspend fun Repositories.doInTransaction(salt: String? = null, doWork: suspend (String) -> Unit) {
    val transactionId = IdGenerator.newId() + "-${salt ?: ""}"
    startTransaction(transactionId)
    loge { "Repositories doInTransaction: start transaction: $transactionId" }
    try {
        doWork(transactionId)
    } catch (e: Throwable) {
        // NonCancellable lets the cancel call suspend even while this coroutine is being
        // cancelled; otherwise it would throw at its first suspension and the transaction would
        // stay open.
        withContext(NonCancellable) {
            cancelTransaction(transactionId)
        }
        throw e
    }
    commitTransaction(transactionId)
    loge { "Repositories doInTransaction: finished transaction: $transactionId on thread: ${currentThreadName()}" }
}

/**
 * Uses the same start, cancel-on-throw and commit sequence as doInTransaction, but the caller
 * chooses the id and the block does not receive it.
 */
suspend fun Repositories.doInTransactionWithId(transactionId: String, block: suspend () -> Unit) {
    startTransaction(transactionId)
    loge { " doInTransaction: start transaction: $transactionId" }
    try {
        block()
    } catch (e: Throwable) {
        withContext(NonCancellable) {
            cancelTransaction(transactionId)
        }
        throw e
    }
    commitTransaction(transactionId)
    loge { " doInTransaction: finished transaction: $transactionId on thread: ${currentThreadName()}" }
}

suspend fun Repositories.loadFile(fileProvider: FileProvider): LoadFileResult? = os.loadFile(fileProvider)

/**
 * Does nothing and returns null when fileProvider is null.
 */
suspend fun Repositories.cleanUpWorkingResourceForFile(fileProvider: FileProvider?) = fileProvider?.let { os.cleanUpWorkingResourceForFile(it) }

/**
 * The repository is chosen from the entity's own model, so the entity is saved according to its
 * runtime type; transactionId, null by default, is passed on unchanged.
 */
suspend fun Repositories.save(entity: Entity, transactionId: String? = null) = forModel(entity.model()).save(entity, transactionId)

/**
 * The repository is chosen from the first entity only, so every entity in the list must share one
 * model. An empty list is skipped because first() would throw.
 */
suspend fun Repositories.saveForSingleModel(entities: List<Entity>) {
    if (entities.isNotEmpty()) forModel(entities.first().model()).save(entities)
}

/**
 * The repository comes from data.model, and the data is cast unchecked to
 * EntityStoringData<Entity> so that it fits Repository<Entity>.
 */
@Suppress("UNCHECKED_CAST")
suspend fun Repositories.save(data: EntityStoringData<*>, transactionId: String? = null) = forModel<Entity>(data.model).saveStoringData(data as EntityStoringData<Entity>, transactionId)

/**
 * A null item returns null without touching any repository; otherwise forModel picks the
 * repository from item.model and item.id is looked up there.
 */
suspend fun <E: Entity> Repositories.getItem(item: Item<out E>?): E? {
    return if (item != null) forModel(item.model).getItem(item.id) else null
}

/**
 * Each getter below is a single id lookup in one repository. A getter's name does not always match
 * its repository: getEntry reads timelineRecords.
 */
suspend fun Repositories.getEntry(id: String): TimelineRecord? = timelineRecords.getItem(id)

suspend fun Repositories.getProject(id: String): Project? = projects.getItem(id)

suspend fun Repositories.getPlace(id: String): Place? = places.getItem(id)

suspend fun Repositories.getActivity(id: String): Activity? = activities.getItem(id)

suspend fun Repositories.getLabel(id: String): Label? = labels.getItem(id)

suspend fun Repositories.getArea(id: String): Area? = areas.getItem(id)

suspend fun Repositories.getJIFile(id: String): JIFile? = jiFiles.getItem(id)

suspend fun Repositories.getReminder(id: String): Reminder? = reminders.getItem(id)

suspend fun Repositories.getPerson(id: String): Person? = people.getItem(id)

suspend fun Repositories.getTemplate(id: String): Template? = templates.getItem(id)

suspend fun Repositories.getTodo(id: String): Todo? = todos.getItem(id)

suspend fun Repositories.getTodoSection(id: String): TodoSection? = todoSections.getItem(id)

suspend fun Repositories.getNote(id: String): Note? = notes.getItem(id)

suspend fun Repositories.getTaskInfo(id: String): TaskInfo? = taskInfos.getItem(id)

suspend fun Repositories.getAiding(id: String): Aiding? = aidings.getItem(id)

suspend fun Repositories.getAsset(id: String): Asset? = assets.getItem(id)

suspend fun Repositories.getVideo(id: String): Video? = videos.getItem(id)

suspend fun Repositories.getTracker(id: String): Tracker? = trackers.getItem(id)

suspend fun Repositories.getTrackingRecord(id: String): TrackingRecord? = trackingRecords.getItem(id)

suspend fun Repositories.getScheduler(id: String): Scheduler? = schedulers.getItem(id)

/**
 * Reads dayItems, so the result is a DayItem.
 */
suspend fun Repositories.getCalendarPin(id: String): DayItem? = dayItems.getItem(id)

/**
 * Reads scheduledItems.
 */
suspend fun Repositories.getScheduledDateItem(id: String): ScheduledItem? = scheduledItems.getItem(id)

suspend fun Repositories.getTask(id: String): Task? = tasks.getItem(id)

suspend fun Repositories.getTaskInstance(id: String): TaskInstance? = taskInstances.getItem(id)

suspend fun Repositories.getEmbedding(id: String): Embedding? = embeddings.getItem(id)

suspend fun Repositories.getComment(id: String): Comment? = comments.getItem(id)

suspend fun Repositories.getHabit(id: String): Habit? = habits.getItem(id)

suspend fun Repositories.getHabitRecord(id: String): HabitRecord? = habitRecords.getItem(id)

suspend fun Repositories.getFeel(id: String): Feel? = feels.getItem(id)

/**
 * Reads the aiding stored under the fixed id "units" and casts its info to AidingInfo.Units; if
 * that aiding holds another info type, the cast throws ClassCastException.
 */
suspend fun Repositories.getUnits(): List<MeasureUnit> {
    val units = aidings.getItem("units")
    // falls back to a fresh units aiding info when none is stored
    val info = (units?.info ?: AidingInfo.newOfType(2)) as AidingInfo.Units
    return info.units
}

/**
 * Loads the whole unit list on every call and searches it by id. Unlike getUnitOrNull, an unknown
 * id yields MeasureUnit.error() rather than null.
 */
suspend fun Repositories.getUnit(id: String) = getUnits().getOfIdOrNull(id) ?: MeasureUnit.error()

/**
 * A null id returns null without reading the units aiding.
 */
suspend fun Repositories.getUnitOrNull(id: String?) = if (id != null) getUnits().getOfIdOrNull(id) else null

// sticker dont have direct functions

suspend fun Repositories.getNewJIFileOrder() = GetOrderForNewJIFile(this).run()

/**
 * Queries the model's repository, then converts each entity to its UI form concurrently, one async
 * per entity inside coroutineScope, so a failing conversion cancels the others and its exception
 * propagates. awaitAll keeps query order. Entities whose toUI returns null are dropped, so the
 * result can be shorter than the query. The final cast is unchecked, so UI must match what toUI
 * produces for this model.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <E: Entity, UI: UIEntity<out E>>
        Repositories.queryUIEntities(model: EntityModel<out E>, querySpec: QuerySpec, detailed: Boolean = false): List<UI> =
coroutineScope {
    val entities = forModel(model).query(querySpec)
    val uis = entities.map {
        async {
            it.toUI(this@queryUIEntities, detailed)
        }
    }.awaitAll().filterNotNull() as List<UI>
    uis
}

/**
 * Folders of the given type that sit directly under parent, as selected by the QuerySpec.
 */
suspend fun Repositories.getImmediateChildFolders(type: FolderType, parent: FolderPath): List<Folder> {
    return folders.query(QuerySpec.immediateChildFolders(type, parent))
}

/**
 * The settings live in an aiding whose id AidingFactory derives from the outline item. The result
 * is null when no such aiding exists, and the cast throws if its info is not OutlineViewSettings.
 */
suspend fun Repositories.getOutlineViewSettings(outline: Item<out Entity>): OutlineViewSettings? {
    val aiding = aidings.getItem(AidingFactory.outlineSettingsId(outline))
    return aiding?.let { (it.info as AidingInfo.OutlineViewSettings).settings }
}

/**
 * Follows the same derived-id lookup as the outline settings, but a missing aiding yields an empty
 * list instead of null.
 */
suspend fun Repositories.subtasksViewExpandedSections(parent: Item<out Entity>): List<String> {
    val aiding = aidings.getItem(AidingFactory.subtasksSettingsId(parent))
    return aiding?.let { (it.info as AidingInfo.SubtasksViewSettings).expandedSections } ?: listOf()
}

suspend fun Repositories.deleteIndex(item: Item<out Entity>) {
    DeleteEntityIndex(item, this).run()
}

/**
 * Converts the entity to an Item and delegates to the overload above.
 */
@JvmName("deleteIndex1")
suspend fun Repositories.deleteIndex(entity: Entity) = deleteIndex(entity.toItem())

/**
 * Reindexes one item by running IndexEntities on a one-element list; indexEntities below runs a
 * single IndexEntities over a whole list.
 */
suspend fun Repositories.updateIndex(item: Item<out Entity>) {
    IndexEntities(listOf(item), this).run()
}

@JvmName("updateIndex1")
suspend fun Repositories.updateIndex(entity: Entity) = updateIndex(entity.toItem())

/**
 * includeArchived, false by default, is passed to GetSubtasksOfParent.run.
 */
suspend fun Repositories.getSubtasks(parent: Item<out Entity>, includeArchived: Boolean = false) = GetSubtasksOfParent(parent, this).run(includeArchived)

/**
 * Counts timeline records matching the organizer filter, with the second filter argument left null
 * and every record type except comment.
 */
suspend fun Repositories.getTimelineRecordCount(organizer: Item<out Organizer>) =
    timelineRecords.count(
        QuerySpec.timelineRecord(
            OrganizerFilter.and(organizer),
            null,
            type = TimelineRecordType.allExceptComment()
        )
    )

suspend fun Repositories.indexEntities(entities: List<Item<out Entity>>) = IndexEntities(entities, this).run()

/**
 * Builds the record id from the habit id and the date with HabitRecordFactory and looks it up
 * directly instead of running a query.
 */
suspend fun Repositories.getHabitRecordOfDate(habit: String, date: DateTimeDate) = habitRecords.getItem(HabitRecordFactory.getId(habit, date))
