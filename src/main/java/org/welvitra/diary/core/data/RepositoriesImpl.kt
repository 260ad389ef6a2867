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
 * Bundles one Repository per entity type with the shared services for the user given by uid. It
 * also acts as an EncryptionHolder by forwarding to encryptionHolder.
 */
class RepositoriesImpl(
    override val uid: String,
    override val preferences: Preferences,
    override val encryptionHolder: EncryptionHolder,
    override val transactionHelper: LocalRepositoriesTransactionHelper,
    override val timelineRecords: Repository<TimelineRecord>,
    override val projects: Repository<Project>,
    override val labels: Repository<Label>,
    override val areas: Repository<Area>,
    override val jiFiles: Repository<JIFile>,
    override val people: Repository<Person>,
    override val todos: Repository<Todo>,
    override val todoSections: Repository<TodoSection>,
    override val places: Repository<Place>,
    override val activities: Repository<Activity>,
    override val reminders: Repository<Reminder>,
    override val templates: Repository<Template>,
    override val notes: Repository<Note>,
    override val embeddings: Repository<Embedding>,
    override val comments: Repository<Comment>,
    override val habits: Repository<Habit>,
    override val habitRecords: Repository<HabitRecord>,
    override val feels: Repository<Feel>,
    override val taskInfos: Repository<TaskInfo>,
    override val aidings: Repository<Aiding>,
    override val assets: Repository<Asset>,
    override val videos: Repository<Video>,
    override val trackers: Repository<Tracker>,
    override val trackingRecords: Repository<TrackingRecord>,
    override val schedulers: Repository<Scheduler>,
    override val dayItems: Repository<DayItem>,
    override val scheduledItems: Repository<ScheduledItem>,
    override val tasks: Repository<Task>,
    override val taskInstances: Repository<TaskInstance>,
    override val dayBlockInfos: Repository<DayBlockInfo>,
    override val dayThemeInfos: Repository<DayThemeInfo>,
    override val stickers: Repository<Sticker>,
    override val localNotifications: Repository<LocalNotification>,
    override val entityIndexes: Repository<EntityIndex>,
    override val trashItems: Repository<TrashItem>,
    override val relationships: Repository<Relationship>,
    override val goals: Repository<Goal>,
    override val snapshots: Repository<Snapshot>,
    override val folders: Repository<Folder>,
    override val inboxItems: Repository<InboxItem>,
    override val integrations: Repository<Integration>,
    override val fileStorage: FileStorage,
    override val os: OS,
    override val photoFileHelper: PhotoFileHelper,
    override val localDatabase: LocalDatabase,
    override val userDAO: UserDAO,
    override val googleCalendarApi: GoogleCalendarApi,
    override val outlookCalendarApi: OutlookCalendarApi,
    override val appleCalendarsAndReminders: AppleCalendarsAndReminders
) : Repositories, EncryptionHolder {
    // Computed on each read, not cached, so it follows whatever encryption was last assigned.
    override val shouldEncrypt: Boolean
        get() = encryption.shouldEncrypt

    // No backing field: both get and set go to the injected encryptionHolder, so this object and
    // every other holder of that instance always see the same Encryption.
    override var encryption: Encryption
        get() = encryptionHolder.encryption
        set(value) {
            // Writing through rather than keeping a local copy means a swap made here is visible
            // to code that holds encryptionHolder directly, and a swap made there is visible here.
            encryptionHolder.encryption = value
        }

    // Read from preferences on every call, so a change to the anonymous setting after construction
    // is picked up without rebuilding this object.
    override fun isAnonymous(): Boolean {
        return preferences.getAnonymous()
    }
}
