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
import data.repository.QuerySpec
import data.storingEntity.toFB
import entity.Entity
import entity.EntityStoringData
import entity.removedEncryptionInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.core.component.EncryptorNoEncryption
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.firebase.toFB
import org.welvitra.diary.core.data.sync.AllRemoteDataNew

// Gathers every kind of user entity in parallel and converts each group to its Firebase form,
// keyed by id, with encryption info removed.

suspend fun LocalDatabase.getAllUserDataForExport(): AllRemoteDataNew = coroutineScope {
    // Loads every stored item of the given model.
    suspend fun <T : Entity> q(model: EntityModel<out T>): List<EntityStoringData<out T>> =
        query(QuerySpec.allItems(), model)

    // User info is checked before any entity query starts, so a missing record throws
    // NoSuchElementException and no queries are launched. Its encryption info is removed so that
    // it matches the unencrypted entities below.
    val userInfo = (getUserInfo() ?: throw NoSuchElementException("getAllUserDataForExport: no user info")).removedEncryptionInfo()
    // All queries run at the same time inside coroutineScope. If one fails, the others are
    // cancelled and the exception propagates out of the export. awaitAll returns results in list
    // order, not completion order, so each position here is the index used below. For example,
    // Entities.aiding is the 21st entry, so its items are read as allRemoteDataNew[20]. New kinds
    // should be appended at the end, because inserting one in the middle shifts every later index.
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

    // The converted user info becomes `this`, which is passed as the first constructor argument.
    with(userInfo.toFB()) {
        // Constructor arguments follow the constructor's parameter order, not the query order
        // above, so the indexes jump around. For example, aiding [20] and asset [21] come right
        // after activity [0]. A mismatched index shows up as a ClassCastException on the `as` cast
        // when that list is non-empty; with an empty list it goes unnoticed. Each item has its
        // metadata encryption flag set to false before it is converted with EncryptorNoEncryption,
        // so every exported entity is marked as not encrypted. associateBy keeps the last item
        // when two items share an id, so duplicates collapse to one entry. An empty group yields
        // an empty map.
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
