package org.welvitra.diary.appcore.entity.support

import entity.Entity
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

/**
 * Each branch smart-casts this to one concrete data type so toSerializable() is chosen for that
 * type at compile time; one call on the EntityData type could not pick per-type handling. Any data
 * type not listed falls to else and yields null rather than failing, so a new EntityData subtype
 * serializes to null until it gets its own branch here.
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
