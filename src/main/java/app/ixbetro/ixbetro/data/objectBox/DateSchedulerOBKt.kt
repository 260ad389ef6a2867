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
 * places. Nullable parts become null JSON or int columns. itemInfo is written three ways: as
 * JSON, as its int value, and as its item's own JSON.
 */
fun DateSchedulerStoringData.toDateSchedulerOB(boxStore: BoxStore, needCheckSync: Boolean ): DateSchedulerOB {
    // itemSpan_intValue falls back to -1 when there is no item span. timeOfDay_fromDayStart falls back
    // to 0L when timeOfDay or its start is missing, which matches a start exactly at day start.
    // reminderTimes is always a serialized list, even with no reminders.
    return DateSchedulerOB(
            longId = boxStore.findLongId(this),
            id = this.id,
            dateCreated = this.metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = this.metaData.dateCreated.noTzMillis,
            dateLastChanged = this.metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = this.metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema_ = this.metaData.schema,
            encryption = this.metaData.encryption,
            title = this.title,
            order = this.order,
            swatches = this.swatches?.asString(),
            progresses = this.labels.getProjects().toOBString(),
            activities = this.labels.getActivities().toOBString(),
            tags = this.labels.getTags().toOBString(),
            categories = this.labels.getAreas().toOBString(),
            people = this.labels.getPeople().toOBString(),
            places = this.places.toOBString(),
            state = this.state?.toStoringDataSerializable(null)?.stringify(),
            state_intValue = this.state?.intValue,
            item = this.item?.toSerializable()?.stringify(),
            itemInfo = this.itemInfo?.toStoringDataSerializable(null)?.stringify(),
            itemInfo_intValue = this.itemInfo?.intValue,
            itemInfo_item = this.itemInfo?.item?.toSerializable()?.stringify(),
            repeat = this.repeat?.toSerializable()?.stringify(),
            itemSpan = this.itemSpan?.toSerializable()?.stringify(),
            itemSpan_intValue = this.itemSpan?.intValue ?: -1,
            timeOfDay = this.timeOfDay?.toStoringDataSerializable(null)?.stringify(),
            timeOfDay_fromDayStart = this.timeOfDay?.from?.getTimeSpanFromDayStart()?.millisecondsLong ?: 0L,
            reminderTimes = JSON.stringify(TaskReminderSerializable.serializer().forList, this.reminderTimes.map { it.toSerializable() }),
            type = this.type?.intValue,
            dayTheme = this.dayTheme,
            planningItemType = this.planningItemType?.intValue,
            source = this.source?.intValue,
            baseSession = this.baseSession,
            derivedSessions = this.derivedSessions,
            planningItemTitle = this.planningItemTitle,
            calendarId = this.calendarId,
            calendarDescription = this.calendarDescription,
            calendarAccessRole = this.calendarAccessRole?.intValue,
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
