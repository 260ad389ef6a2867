package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.utils.toOBString

import data.storingEntity.DateSchedulerStoringData

import entity.support.dateScheduler.intValue
import entity.support.dateScheduler.item

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.TaskReminderSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable

import utils.getActivities
import utils.getAreas
import utils.getPeople
import utils.getProjects
import utils.getTags

/**
 * Flattens the scheduler into ObjectBox columns. longId comes from the box store, keyed by this
 * entity; needCheckSync is set by the caller. Each date is stored twice, with and without the
 * timezone applied. Labels are split into one column per label kind, and places go in
 * labelsPlaces. Nullable parts become null JSON or int columns. itemInfo is written three ways: as
 * JSON, as its int value, and as its item's own JSON.
 */
fun DateSchedulerStoringData.toDateSchedulerOB(boxStore: BoxStore, needCheckSync: Boolean ): DateSchedulerOB {
    // spanIntValue falls back to -1 when there is no item span. timeOfDayTimeSpanMillis falls back
    // to 0L when timeOfDay or its start is missing, which matches a start exactly at day start.
    // remindersJson is always a serialized list, even with no reminders.
    return DateSchedulerOB(
            longId = boxStore.findLongId(this),
            id = this.id,
            dateCreated = this.metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = this.metaData.dateCreated.noTzMillis,
            dateLastChanged = this.metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = this.metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema = this.metaData.schema,
            encryption = this.metaData.encryption,
            title = this.title,
            order = this.order,
            swatches = this.swatches?.asString(),
            labelsProjects = this.labels.getProjects().toOBString(),
            labelsActivities = this.labels.getActivities().toOBString(),
            labelsTags = this.labels.getTags().toOBString(),
            labelsAreas = this.labels.getAreas().toOBString(),
            labelsPeople = this.labels.getPeople().toOBString(),
            labelsPlaces = this.places.toOBString(),
            autoSchedulingStateJson = this.state?.toStoringDataSerializable(null)?.stringify(),
            autoSchedulingStateIntValue = this.state?.intValue,
            itemJson = this.item?.toSerializable()?.stringify(),
            itemInfoJson = this.itemInfo?.toStoringDataSerializable(null)?.stringify(),
            itemInfoIntValue = this.itemInfo?.intValue,
            itemInfoItemJson = this.itemInfo?.item?.toSerializable()?.stringify(),
            repeatJson = this.repeat?.toSerializable()?.stringify(),
            spanJson = this.itemSpan?.toSerializable()?.stringify(),
            spanIntValue = this.itemSpan?.intValue ?: -1,
            timeOfDayJson = this.timeOfDay?.toStoringDataSerializable(null)?.stringify(),
            timeOfDayTimeSpanMillis = this.timeOfDay?.from?.timeSpanFromDayStart?.millisecondsLong ?: 0L,
            remindersJson = JSON.stringify(TaskReminderSerializable.serializer().forList, this.reminderTimes.map { it.toSerializable() }),
            typeIntValue = this.type?.intValue,
            dayThemeId = this.dayTheme,
            planningItemTypeIntValue = this.planningItemType?.intValue,
            sourceIntValue = this.source?.intValue,
            baseSession = this.baseSession,
            derivedSessions = this.derivedSessions,
            planningItemTitle = this.planningItemTitle,
            calendarId = this.calendarId,
            calendarDescription = this.calendarDescription,
            calendarAccessRoleIntValue = this.calendarAccessRole?.intValue,
            calendarIsDeleted = this.calendarIsDeleted,
            calendarIsPrimary = this.calendarIsPrimary,
            calendarOriginalApiData = this.calendarOriginalApiData,
            planningItemInfo = this.planningItemInfo,
            sync = this.sync,
            priority = this.priority,
            task = this.task,
            defaultBlock = this.defaultBlock,
            parent = this.parent
    )
}
