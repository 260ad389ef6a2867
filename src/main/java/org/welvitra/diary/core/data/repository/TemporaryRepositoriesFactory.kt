/*
 * Builds a second Repositories that works against another local database and uid, while keeping
 * the receiver's preferences, file storage, OS access, photo helper, calendar clients and remote
 * backend. A single transaction helper is created over the given database and shared by the result
 * and by every entity repository. Each entity repository is built the same way by repositoryFor: a
 * local helper over that database paired with FBRepositoryHelper as the remote side. The
 * receiver's userDAO must be a UserDAOCommonImpl with a non-null backend; otherwise an
 * IllegalStateException is thrown before any repository is created. When no encryptionHolder is
 * passed, a new default holder is built on each call.
 */
package org.welvitra.diary.core.data.repository

import data.LocalRepositoriesTransactionHelper
import entity.Entity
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
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.sync.UserDAOCommonImpl
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.LocalRepositoryHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.RepositoriesImpl
import org.welvitra.diary.core.data.RepositoryHelperCommon
import org.welvitra.diary.core.data.firebase.FBRepositoryHelper

/**
 * Creates a temporary [Repositories] whose local database is tied to a different uid.
 */
fun Repositories.withLocalDatabase(
    uid: String,
    localDatabase: LocalDatabase,
    encryptionHolder: EncryptionHolder = EncryptionHolderImpl(Encryption(null, null, false, DI.environment))
): Repositories {
    // Only one helper is created, and it is reused for every repositoryFor call and as the
    // result's transactionHelper. This way every repository and the RepositoriesImpl hold the same
    // transaction helper over localDatabase. If each repository got its own helper, they would no
    // longer share this single instance.
    val helper = LocalRepositoriesTransactionHelper(localDatabase)

    // Extract the internal Backend from the existing impl
    val userDAOImpl = userDAO as? UserDAOCommonImpl
        ?: throw IllegalStateException("TemporaryRepositoriesFactory: cannot obtain Backend from non-UserDAOCommonImpl userDAO")
    // This line runs only after the cast has succeeded. A null backend throws the same message as
    // a failed cast, so the message alone does not show which of the two checks failed.
    val backendField = userDAOImpl.backend
        ?: throw IllegalStateException("TemporaryRepositoriesFactory: cannot obtain Backend from non-UserDAOCommonImpl userDAO")
    // The new DAO is given the receiver's existing backend together with the new localDatabase, so
    // the database is the only thing that differs from the original DAO. The receiver's own
    // userDAO is not replaced or changed.
    val temporaryUserDAO = UserDAOCommonImpl(backendField, localDatabase)

    // The result mixes two kinds of values. uid, encryptionHolder, transactionHelper,
    // localDatabase, userDAO and every entity repository are new values built in this function.
    // Preferences, fileStorage, os, photoFileHelper and the three calendar clients are passed
    // straight from the receiver, so the temporary instance and the original share them. Every
    // repository argument is built from the same database, helper and encryption holder and
    // differs only in its model, so adding a new entity type means adding one more line of the
    // same form.
    return RepositoriesImpl(
        uid = uid,
        preferences = preferences,
        encryptionHolder = encryptionHolder,
        transactionHelper = helper,
        timelineRecordRepository = repositoryFor(localDatabase, helper, encryptionHolder, TimelineRecordModel),
        projectRepository = repositoryFor(localDatabase, helper, encryptionHolder, ProjectModel),
        labelRepository = repositoryFor(localDatabase, helper, encryptionHolder, LabelModel),
        areaRepository = repositoryFor(localDatabase, helper, encryptionHolder, AreaModel),
        jiFileRepository = repositoryFor(localDatabase, helper, encryptionHolder, JIFileModel),
        personRepository = repositoryFor(localDatabase, helper, encryptionHolder, PersonModel),
        todoRepository = repositoryFor(localDatabase, helper, encryptionHolder, TodoModel),
        todoSectionRepository = repositoryFor(localDatabase, helper, encryptionHolder, TodoSectionModel),
        placeRepository = repositoryFor(localDatabase, helper, encryptionHolder, PlaceModel),
        activityRepository = repositoryFor(localDatabase, helper, encryptionHolder, ActivityModel),
        reminderRepository = repositoryFor(localDatabase, helper, encryptionHolder, ReminderModel),
        templateRepository = repositoryFor(localDatabase, helper, encryptionHolder, TemplateModel),
        noteRepository = repositoryFor(localDatabase, helper, encryptionHolder, NoteModel),
        embeddingRepository = repositoryFor(localDatabase, helper, encryptionHolder, EmbeddingModel),
        commentRepository = repositoryFor(localDatabase, helper, encryptionHolder, CommentModel),
        habitRepository = repositoryFor(localDatabase, helper, encryptionHolder, HabitModel),
        habitRecordRepository = repositoryFor(localDatabase, helper, encryptionHolder, HabitRecordModel),
        feelRepository = repositoryFor(localDatabase, helper, encryptionHolder, FeelModel),
        taskInfoRepository = repositoryFor(localDatabase, helper, encryptionHolder, TaskInfoModel),
        aidingRepository = repositoryFor(localDatabase, helper, encryptionHolder, AidingModel),
        assetRepository = repositoryFor(localDatabase, helper, encryptionHolder, AssetModel),
        videoRepository = repositoryFor(localDatabase, helper, encryptionHolder, VideoModel),
        trackerRepository = repositoryFor(localDatabase, helper, encryptionHolder, TrackerModel),
        trackingRecordRepository = repositoryFor(localDatabase, helper, encryptionHolder, TrackingRecordModel),
        schedulerRepository = repositoryFor(localDatabase, helper, encryptionHolder, SchedulerModel),
        dayItemRepository = repositoryFor(localDatabase, helper, encryptionHolder, DayItemModel),
        scheduledItemRepository = repositoryFor(localDatabase, helper, encryptionHolder, ScheduledItemModel),
        taskRepository = repositoryFor(localDatabase, helper, encryptionHolder, TaskModel),
        taskInstanceRepository = repositoryFor(localDatabase, helper, encryptionHolder, TaskInstanceModel),
        dayBlockInfoRepository = repositoryFor(localDatabase, helper, encryptionHolder, DayBlockInfoModel),
        dayThemeInfoRepository = repositoryFor(localDatabase, helper, encryptionHolder, DayThemeInfoModel),
        stickerRepository = repositoryFor(localDatabase, helper, encryptionHolder, StickerModel),
        localNotificationRepository = repositoryFor(localDatabase, helper, encryptionHolder, LocalNotificationModel),
        entityIndexRepository = repositoryFor(localDatabase, helper, encryptionHolder, EntityIndexModel),
        trashItemRepository = repositoryFor(localDatabase, helper, encryptionHolder, TrashItemModel),
        relationshipRepository = repositoryFor(localDatabase, helper, encryptionHolder, RelationshipModel),
        goalRepository = repositoryFor(localDatabase, helper, encryptionHolder, GoalModel),
        snapshotRepository = repositoryFor(localDatabase, helper, encryptionHolder, SnapshotModel),
        folderRepository = repositoryFor(localDatabase, helper, encryptionHolder, FolderModel),
        inboxItemRepository = repositoryFor(localDatabase, helper, encryptionHolder, InboxItemModel),
        integrationRepository = repositoryFor(localDatabase, helper, encryptionHolder, IntegrationModel),
        storage = fileStorage,
        os = os,
        photoFileHelper = photoFileHelper,
        localDatabase = localDatabase,
        userDAO = temporaryUserDAO,
        googleCalendarApi = googleCalendarApi,
        outlookCalendarApi = outlookCalendarApi,
        appleCalendarsAndReminders = appleCalendarsAndReminders
    )
}

/**
 * Builds one entity repository. The local side is a LocalRepositoryHelper over the given database,
 * helper, model and encryption. The remote side is the shared FBRepositoryHelper object, so it is
 * the same for every repository. The same transaction helper goes both into the local helper and
 * into RepositoryHelperCommon, and the same encryption holder is passed to both. Because model is
 * EntityModel<out T>, a model typed with a subtype of T is accepted. Each call creates new helper
 * and repository instances; nothing is cached between calls.
 */
private fun <T : Entity> repositoryFor(
    database: LocalDatabase,
    helper: LocalRepositoriesTransactionHelper,
    encryption: EncryptionHolder,
    model: EntityModel<out T>
): RepositoryImpl<T> = RepositoryImpl(
    model = model,
    helper = RepositoryHelperCommon(
        localHelper = LocalRepositoryHelper(database, helper, model, encryption),
        remoteHelper = FBRepositoryHelper,
        transactionHelper = helper,
        encryptionHolder = encryption
    )
)
