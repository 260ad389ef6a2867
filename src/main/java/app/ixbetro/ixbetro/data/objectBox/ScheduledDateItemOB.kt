/*
 * Maps a ScheduledDateItemStoringData into a ScheduledDateItemOB row for ObjectBox by turning each
 * field into a storable column. Nested values become JSON strings through their serializable
 * forms, dates become millisecond longs, and states and types become int codes. Label groups and
 * places go through toOBString. Creation and last-change times are each written twice, as
 * timezone-aware and timezone-free millis. Session info and the scheduling date are stored both as
 * whole JSON and as separate scalar columns taken from them, such as the int code, scheduler date,
 * target month and target week. Those columns match the JSON only while each write goes through
 * this function. The long row id comes from findLongId on the passed BoxStore for this record.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.utils.toOBString

import data.storingEntity.ScheduledDateItemStoringData
import data.storingEntity.base

import entity.support.dateScheduler.dateOrNull
import entity.support.dateScheduler.intValue
import entity.support.dateScheduler.noTzMillis
import entity.support.dateScheduler.targetMonthOrNull
import entity.support.dateScheduler.targetWeekOrNull
import entity.support.storingId

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.CompletableItemSerializable
import serializable.ItemSerializable
import serializable.TaskReminderSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable

import utils.activities
import utils.areas
import utils.people
import utils.projects
import utils.tags

/**
 * Most nullable source fields become null columns through safe calls, but timeOfDay_From falls
 * back to 0L. A missing timeOfDay and one starting exactly at day start therefore both store 0,
 * and only timeOfDay_Block, which stays null in the first case, tells them apart. For example, a
 * timeOfDay starting 90 minutes after day start stores 5400000. The subtask, note-media and
 * comment-media lists are serialized even when empty, while reminderTimes is serialized only when
 * it is non-null. needCheckSync is written exactly as the caller passes it.
 */
fun ScheduledDateItemStoringData.toScheduledDateItemOB(
        boxStore: BoxStore,
        needCheckSync: Boolean
): ScheduledDateItemOB {
    // The tenth constructor parameter is left to its default value
    return ScheduledDateItemOB(
            boxStore.findLongId(this),
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            needCheckSync,
            metaData.schema,
            metaData.encryption,
            title = title,
            order = order,
            swatches = swatches?.asString(),
            labels_Projects = labels.projects.toOBString(),
            labels_Activities = labels.activities.toOBString(),
            labels_Tags = labels.tags.toOBString(),
            labels_Areas = labels.areas.toOBString(),
            labels_People = labels.people.toOBString(),
            places = places.toOBString(),
            scheduleInfo = scheduleInfo.toSerializable().stringify(),
            sessionInfo = sessionInfo?.toStoringDataSerializable(null)?.stringify(),
            sessionIntValue = sessionInfo?.intValue,
            sessionThemeName = sessionInfo?.scheduler,
            sessionSchedulerDate = sessionInfo?.dateOrNull?.noTzMillis,
            base_StoringID = base?.storingId,
            sessionType = sessionInfo?.schedulerType?.intValue,
            item = item?.toSerializable()?.stringify(),
            timeOfDay = timeOfDay?.toStoringDataSerializable(null)?.stringify(),
            timeOfDay_From = timeOfDay?.from?.getTimeSpanFromDayStart()?.millisecondsLong ?: 0L,
            timeOfDay_Block = timeOfDay?.block,
            reminderTimes = reminderTimes?.let { reminders ->
                JSON.stringify(
                        TaskReminderSerializable.serializer().forList,
                        reminders.map { it.toSerializable() }
                )
            },
            state = state.intValue,
            date = date?.noTzMillis,
            span = span?.toSerializable()?.stringify(),
            modifier = modifier?.toStoringDataSerializable(null)?.stringify(),
            dayTheme = dayTheme,
            dueDate = dueDate?.noTzMillis,
            subtasks = JSON.stringify(
                    CompletableItemSerializable.serializer().forList,
                    subTasks.map { it.toSerializable() }
            ),
            textNote = textNote,
            comment = comment,
            noteMedias = JSON.stringify(
                    ItemSerializable.serializer().forList,
                    noteMedias.map { it.toSerializable() }
            ),
            commentMedias = JSON.stringify(
                    ItemSerializable.serializer().forList,
                    commentMedias.map { it.toSerializable() }
            ),
            timeSpent = timeSpent.toSerializable().stringify(),
            customTitle = customTitle,
            sessionType_intValue = sessionType?.intValue,
            onGoogleCalendar_Data = onGoogleCalendarData,
            googleCalendar = googleCalendar,
            googleEvent = googleEvent,
            planningItemDeprecated = planningItem,
            parent = parent,
            participants = participants,
            schedulingDate = schedulingDate?.toSerializable()?.stringify(),
            schedulingDate_intValue = schedulingDate?.intValue,
            schedulingDate_Month = schedulingDate?.targetMonthOrNull?.noTzMillis,
            schedulingDate_Week = schedulingDate?.targetWeekOrNull?.noTzMillis,
            completableState_intValue = completableState?.intValue,
            type_intValue = type?.intValue,
            needUpdateGoogleCalendar = needUpdateGoogleCalendar,
            priority = priority,
            addToTimeline = addToTimeline,
            note = note,
            comment2 = comment2
    )
}
