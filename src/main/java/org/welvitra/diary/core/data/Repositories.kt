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

/**
 * One access point to every entity repository and the services around them. It is itself an
 * EncryptionHolder and also exposes one through encryptionHolder.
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

    /**
     * File storage sits outside the Repository<T> contract that the entity collections use.
     */
    val fileStorage: FileStorage
    val encryptionHolder: EncryptionHolder

    val userDAO: UserDAO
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
    /**
     * Calendar sources are exposed as their own API types rather than as Repository instances, so
     * they do not follow the Repository contract.
     */
    val appleCalendarsAndReminders: AppleCalendarsAndReminders
    val googleCalendarApi: GoogleCalendarApi
    val outlookCalendarApi: OutlookCalendarApi

    val photoFileHelper: PhotoFileHelper

    /**
     * Index and embedding entries use the same Repository contract as user entities.
     */
    val entityIndexes: Repository<EntityIndex>
    val embeddings: Repository<Embedding>

    /**
     * A separate flag from the EncryptionHolder members; implementations supply it independently
     * of holding encryption state.
     */
    val shouldEncrypt: Boolean
}
