/*
 * Gathers the per-entity repositories, the file storage and the platform and calendar services
 * passed to its constructor, and exposes them through the Repositories interface so callers reach
 * all of them through one object. Constructor parameters declared with override val are published
 * as they are. The plain repository parameters and the storage parameter are assigned once to the
 * interface properties in the body. Encryption state has no field here: both encryption properties
 * read through to the injected encryptionHolder, and writes go to it too. The anonymous flag is
 * read from preferences on every access.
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
import org.welvitra.diary.core.component.getAnonymous
import org.welvitra.diary.core.data.repository.Encryption
import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.welvitra.diary.core.data.repository.FileStorage
import org.welvitra.diary.core.data.repository.PhotoFileHelper
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.data.repository.UserDAO

/**
 * Implements both Repositories and EncryptionHolder, but passes the EncryptionHolder role on to
 * the encryptionHolder parameter instead of storing encryption state itself. Every constructor
 * parameter is required and non-null in its Kotlin type, so every property below is set once
 * construction finishes. Adding an entity type means adding a parameter here and a matching
 * property below.
 */
class RepositoriesImpl(
    override val uid: String,
    override val preferences: Preferences,
    override val encryptionHolder: EncryptionHolder,
    override val transactionHelper: LocalRepositoriesTransactionHelper,
    timelineRecordRepository: Repository<TimelineRecord>,
    projectRepository: Repository<Project>,
    labelRepository: Repository<Label>,
    areaRepository: Repository<Area>,
    jiFileRepository: Repository<JIFile>,
    personRepository: Repository<Person>,
    todoRepository: Repository<Todo>,
    todoSectionRepository: Repository<TodoSection>,
    placeRepository: Repository<Place>,
    activityRepository: Repository<Activity>,
    reminderRepository: Repository<Reminder>,
    templateRepository: Repository<Template>,
    noteRepository: Repository<Note>,
    embeddingRepository: Repository<Embedding>,
    commentRepository: Repository<Comment>,
    habitRepository: Repository<Habit>,
    habitRecordRepository: Repository<HabitRecord>,
    feelRepository: Repository<Feel>,
    taskInfoRepository: Repository<TaskInfo>,
    aidingRepository: Repository<Aiding>,
    assetRepository: Repository<Asset>,
    videoRepository: Repository<Video>,
    trackerRepository: Repository<Tracker>,
    trackingRecordRepository: Repository<TrackingRecord>,
    schedulerRepository: Repository<Scheduler>,
    dayItemRepository: Repository<DayItem>,
    scheduledItemRepository: Repository<ScheduledItem>,
    taskRepository: Repository<Task>,
    taskInstanceRepository: Repository<TaskInstance>,
    dayBlockInfoRepository: Repository<DayBlockInfo>,
    dayThemeInfoRepository: Repository<DayThemeInfo>,
    stickerRepository: Repository<Sticker>,
    localNotificationRepository: Repository<LocalNotification>,
    entityIndexRepository: Repository<EntityIndex>,
    trashItemRepository: Repository<TrashItem>,
    relationshipRepository: Repository<Relationship>,
    goalRepository: Repository<Goal>,
    snapshotRepository: Repository<Snapshot>,
    folderRepository: Repository<Folder>,
    inboxItemRepository: Repository<InboxItem>,
    integrationRepository: Repository<Integration>,
    storage: FileStorage,
    override val os: OS,
    override val photoFileHelper: PhotoFileHelper,
    override val localDatabase: LocalDatabase,
    override val userDAO: UserDAO,
    override val googleCalendarApi: GoogleCalendarApi,
    override val outlookCalendarApi: OutlookCalendarApi,
    override val appleCalendarsAndReminders: AppleCalendarsAndReminders
) : Repositories, EncryptionHolder {
    // Each entity property below is the same instance that was passed to the constructor, with no
    // wrapping or copying. They are vals, so they cannot be replaced after construction. The
    // property names are shorter plurals of the parameter names; they must match the Repositories
    // interface, not the parameters.
    override val timelineRecords: Repository<TimelineRecord> = timelineRecordRepository
    override val projects: Repository<Project> = projectRepository
    override val labels: Repository<Label> = labelRepository
    override val areas: Repository<Area> = areaRepository
    override val jiFiles: Repository<JIFile> = jiFileRepository
    override val people: Repository<Person> = personRepository
    override val todos: Repository<Todo> = todoRepository
    override val todoSections: Repository<TodoSection> = todoSectionRepository
    override val places: Repository<Place> = placeRepository
    override val activities: Repository<Activity> = activityRepository
    override val reminders: Repository<Reminder> = reminderRepository
    override val templates: Repository<Template> = templateRepository
    override val notes: Repository<Note> = noteRepository
    override val embeddings: Repository<Embedding> = embeddingRepository
    override val comments: Repository<Comment> = commentRepository
    override val habits: Repository<Habit> = habitRepository
    override val habitRecords: Repository<HabitRecord> = habitRecordRepository
    override val feels: Repository<Feel> = feelRepository
    override val taskInfos: Repository<TaskInfo> = taskInfoRepository
    override val aidings: Repository<Aiding> = aidingRepository
    override val assets: Repository<Asset> = assetRepository
    override val videos: Repository<Video> = videoRepository
    override val trackers: Repository<Tracker> = trackerRepository
    override val trackingRecords: Repository<TrackingRecord> = trackingRecordRepository
    override val schedulers: Repository<Scheduler> = schedulerRepository
    override val dayItems: Repository<DayItem> = dayItemRepository
    override val scheduledItems: Repository<ScheduledItem> = scheduledItemRepository
    override val tasks: Repository<Task> = taskRepository
    override val taskInstances: Repository<TaskInstance> = taskInstanceRepository
    override val dayBlockInfos: Repository<DayBlockInfo> = dayBlockInfoRepository
    override val dayThemeInfos: Repository<DayThemeInfo> = dayThemeInfoRepository
    override val stickers: Repository<Sticker> = stickerRepository
    override val localNotifications: Repository<LocalNotification> = localNotificationRepository
    override val entityIndexes: Repository<EntityIndex> = entityIndexRepository
    override val trashItems: Repository<TrashItem> = trashItemRepository
    override val relationships: Repository<Relationship> = relationshipRepository
    override val goals: Repository<Goal> = goalRepository
    override val snapshots: Repository<Snapshot> = snapshotRepository
    override val folders: Repository<Folder> = folderRepository
    override val inboxItems: Repository<InboxItem> = inboxItemRepository
    override val integrations: Repository<Integration> = integrationRepository
    // Exposes the storage parameter under the interface name fileStorage. It follows the same
    // pattern as the entity repositories, except that the parameter name differs more from the
    // property name.
    override val fileStorage: FileStorage = storage

    // Worked out on each read from the current encryption, which itself comes from
    // encryptionHolder. So after encryption is set, this flag reflects the new value on the next
    // read, with nothing cached in this class.
    override val shouldEncrypt: Boolean
        get() = encryption.shouldEncrypt

    // Has no backing field; the getter and setter both go to encryptionHolder. The value returned
    // here is whatever the holder returns at the time of the call.
    override var encryption: Encryption
        get() = encryptionHolder.encryption
        set(value) {
            // The new value is handed to the injected holder and not kept here, so the next read
            // of encryption or shouldEncrypt comes back from the holder.
            encryptionHolder.encryption = value
        }

    // Calls getAnonymous on preferences each time it is read, so it follows later changes to the
    // stored preference instead of freezing the value at construction.
    override val isAnonymous: Boolean
        get() = preferences.getAnonymous()
}
