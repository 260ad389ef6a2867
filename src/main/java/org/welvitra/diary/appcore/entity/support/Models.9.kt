package org.welvitra.diary.appcore.entity.support

import component.factory.AidingFactory
import component.factory.AssetFactory
import component.factory.DayBlockInfoFactory
import component.factory.DayItemFactory
import component.factory.EntityIndexFactory
import component.factory.FolderFactory
import component.factory.GoalFactory
import component.factory.InboxItemFactory
import component.factory.IntegrationFactory
import component.factory.LocalNotificationFactory
import component.factory.RelationshipFactory
import component.factory.ScheduledItemFactory
import component.factory.SchedulerFactory
import component.factory.SnapshotFactory
import component.factory.StickerFactory
import component.factory.TaskFactory
import component.factory.TrackerFactory
import component.factory.TrackingRecordFactory
import component.factory.TrashItemFactory
import entity.Aiding
import entity.Asset
import entity.DayBlockInfo
import entity.DayItem
import entity.DayThemeInfo
import entity.EntityIndex
import entity.Folder
import entity.Goal
import entity.InboxItem
import entity.Integration
import entity.LocalNotification
import entity.Relationship
import entity.ScheduledItem
import entity.Scheduler
import entity.Snapshot
import entity.Sticker
import entity.Task
import entity.Tracker
import entity.TrackingRecord
import entity.TrashItem
import entity.entityData.AidingData
import entity.entityData.AssetData
import entity.entityData.DayBlockInfoData
import entity.entityData.DayItemData
import entity.entityData.DayThemeInfoData
import entity.entityData.EntityIndexData
import entity.entityData.FolderData
import entity.entityData.GoalData
import entity.entityData.InboxItemData
import entity.entityData.IntegrationData
import entity.entityData.LocalNotificationData
import entity.entityData.RelationshipData
import entity.entityData.ScheduledItemData
import entity.entityData.SchedulerData
import entity.entityData.SnapshotData
import entity.entityData.StickerData
import entity.entityData.TaskData
import entity.entityData.TrackerData
import entity.entityData.TrackingRecordData
import entity.entityData.TrashItemData
import org.welvitra.diary.appcore.component.factory.DayThemeInfoFactory
import org.welvitra.diary.core.data.Repositories

// Converts entity data into entities and applies edits to existing entities through their factories,
// using the repositories' encryption setting.

fun Aiding.update(repositories: Repositories, edit: (AidingData) -> Unit): Aiding = AidingFactory.update(this, repositories.shouldEncrypt) { edit(this) }

/**
 * shouldEncrypt is read from repositories on every call rather than stored, so changing that
 * setting affects the next update or conversion. The caller's edit is only run inside the
 * factory's update block, so AssetFactory.update decides when, and against which AssetData, the
 * edit is applied.
 */
fun Asset.update(repositories: Repositories, edit: (AssetData) -> Unit): Asset = AssetFactory.update(this, repositories.shouldEncrypt) { edit(this) }

/**
 * The id is passed next to the data, not taken from it. Conversion uses the same repositories flag
 * as update, so an entity built here and later edited through update sees the same encryption
 * setting.
 */
fun AssetData.toEntity(id: String, repositories: Repositories): Asset = AssetFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * Every type below follows the same pattern: update goes through the type's factory with a
 * caller-supplied edit, and toEntity goes through the same factory with an explicit id. Both
 * always pass repositories.shouldEncrypt. A new type should get both functions, routed the same
 * way, so that no path skips the flag.
 */
fun Tracker.update(repositories: Repositories, edit: (TrackerData) -> Unit): Tracker = TrackerFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun TrackerData.toEntity(id: String, repositories: Repositories): Tracker = TrackerFactory.fromData(this, id, repositories.shouldEncrypt)

fun TrackingRecord.update(repositories: Repositories, edit: (TrackingRecordData) -> Unit): TrackingRecord = TrackingRecordFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun TrackingRecordData.toEntity(id: String, repositories: Repositories): TrackingRecord = TrackingRecordFactory.fromData(this, id, repositories.shouldEncrypt)

fun Scheduler.update(repositories: Repositories, edit: (SchedulerData) -> Unit): Scheduler = SchedulerFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun SchedulerData.toEntity(id: String, repositories: Repositories): Scheduler = SchedulerFactory.fromData(this, id, repositories.shouldEncrypt)

fun DayItem.update(repositories: Repositories, edit: (DayItemData) -> Unit): DayItem = DayItemFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun DayItemData.toEntity(id: String, repositories: Repositories): DayItem = DayItemFactory.fromData(this, id, repositories.shouldEncrypt)

fun ScheduledItem.update(repositories: Repositories, edit: (ScheduledItemData) -> Unit): ScheduledItem = ScheduledItemFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun ScheduledItemData.toEntity(id: String, repositories: Repositories): ScheduledItem = ScheduledItemFactory.fromData(this, id, repositories.shouldEncrypt)

fun Task.update(repositories: Repositories, edit: (TaskData) -> Unit): Task = TaskFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun TaskData.toEntity(id: String, repositories: Repositories): Task = TaskFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * Unlike the other factories, DayThemeInfoFactory is imported from the org.welvitra.diary.appcore
 * package. The call shape and the encryption flag stay the same.
 */
fun DayThemeInfo.update(repositories: Repositories, edit: (DayThemeInfoData) -> Unit): DayThemeInfo = DayThemeInfoFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun DayThemeInfoData.toEntity(id: String, repositories: Repositories): DayThemeInfo = DayThemeInfoFactory.fromData(this, id, repositories.shouldEncrypt)

fun DayBlockInfo.update(repositories: Repositories, edit: (DayBlockInfoData) -> Unit): DayBlockInfo = DayBlockInfoFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun DayBlockInfoData.toEntity(id: String, repositories: Repositories): DayBlockInfo = DayBlockInfoFactory.fromData(this, id, repositories.shouldEncrypt)

fun Sticker.update(repositories: Repositories, edit: (StickerData) -> Unit): Sticker = StickerFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun StickerData.toEntity(id: String, repositories: Repositories): Sticker = StickerFactory.fromData(this, id, repositories.shouldEncrypt)

fun LocalNotification.update(repositories: Repositories, edit: (LocalNotificationData) -> Unit): LocalNotification = LocalNotificationFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun LocalNotificationData.toEntity(id: String, repositories: Repositories): LocalNotification = LocalNotificationFactory.fromData(this, id, repositories.shouldEncrypt)

fun EntityIndex.update(repositories: Repositories, edit: (EntityIndexData) -> Unit): EntityIndex = EntityIndexFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun EntityIndexData.toEntity(id: String, repositories: Repositories): EntityIndex = EntityIndexFactory.fromData(this, id, repositories.shouldEncrypt)

fun Goal.update(repositories: Repositories, edit: (GoalData) -> Unit): Goal = GoalFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun GoalData.toEntity(id: String, repositories: Repositories): Goal = GoalFactory.fromData(this, id, repositories.shouldEncrypt)

fun Snapshot.update(repositories: Repositories, edit: (SnapshotData) -> Unit): Snapshot = SnapshotFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun SnapshotData.toEntity(id: String, repositories: Repositories): Snapshot = SnapshotFactory.fromData(this, id, repositories.shouldEncrypt)

fun Relationship.update(repositories: Repositories, edit: (RelationshipData) -> Unit): Relationship = RelationshipFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun RelationshipData.toEntity(id: String, repositories: Repositories): Relationship = RelationshipFactory.fromData(this, id, repositories.shouldEncrypt)

fun Folder.update(repositories: Repositories, edit: (FolderData) -> Unit): Folder = FolderFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun FolderData.toEntity(id: String, repositories: Repositories): Folder = FolderFactory.fromData(this, id, repositories.shouldEncrypt)

fun InboxItem.update(repositories: Repositories, edit: (InboxItemData) -> Unit): InboxItem = InboxItemFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun InboxItemData.toEntity(id: String, repositories: Repositories): InboxItem = InboxItemFactory.fromData(this, id, repositories.shouldEncrypt)

/**
 * Edits to trash items are applied through the same flagged factory path as every other type.
 */
fun TrashItem.update(repositories: Repositories, edit: (TrashItemData) -> Unit): TrashItem = TrashItemFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun TrashItemData.toEntity(id: String, repositories: Repositories): TrashItem = TrashItemFactory.fromData(this, id, repositories.shouldEncrypt)

fun Integration.update(repositories: Repositories, edit: (IntegrationData) -> Unit): Integration = IntegrationFactory.update(this, repositories.shouldEncrypt) { edit(this) }

fun IntegrationData.toEntity(id: String, repositories: Repositories): Integration = IntegrationFactory.fromData(this, id, repositories.shouldEncrypt)
