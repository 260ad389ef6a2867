package app.ixbetro.data.objectBox

import data.storingEntity.ScheduledItemStoringData

import entity.support.dateScheduler.getDateOrNull
import entity.support.dateScheduler.getIntValue
import entity.support.dateScheduler.getNoTzMillis
import entity.support.dateScheduler.getTargetMonthOrNull
import entity.support.dateScheduler.getTargetWeekOrNull

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.CompletableItemStoringDataSerializable
import serializable.HabitSlotSerializable
import serializable.ItemSerializable
import serializable.TaskReminderSerializable
import serializable.getIntValue
import serializable.toSerializable
import serializable.toStoringDataSerializable

import app.ixbetro.utils.toOBString

import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * Maps stored scheduled-item data to its ObjectBox entity. Each date is written twice, as
 * time-zone-aware and as no-time-zone millis. longId is resolved through boxStore for this item.
 * needCheckSync comes from the caller, not from the data. Labels are split into one column per
 * kind, and other organizers go to labels_otherOrganizers.
 */
fun ScheduledItemStoringData.toScheduledDateItemOB(boxStore: BoxStore, needCheckSync: Boolean): ScheduledDateItemOB {
    // Several values are stored twice: once inside a JSON string and once as a plain column (the
    // sessionInfo_*, schedulingDate_*, and timeOfDay_fromMillis/timeOfDay_block columns). Each
    // copy must be derived from the same source value, or the two will disagree. Source fields do
    // not always map by name: textNote goes to completedNote, comment to completedComment, note to
    // reflectionNote, comment2 to reflectionComment, and subtasks2 to subTasks2. Renaming one side
    // means updating its pair here. A null optional source usually gives a null column. The
    // exception is timeOfDay_fromMillis, which becomes 0L when timeOfDay or its start is missing,
    // so that case cannot be told apart from a start at the very beginning of the day. slotsConfig
    // is always stringified, so even an empty list is written as a string, not null.
    return ScheduledDateItemOB(
            longId = boxStore.findLongId(this),
            id = this.id,
            dateCreated = this.metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = this.metaData.dateCreated.noTzMillis,
            dateLastChanged = this.metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = this.metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            metaData_schema = this.metaData.schema,
            metaData_encryption = this.metaData.encryption,
            title = this.title,
            order = this.order,
            swatches = this.swatches?.asString(),
            labels_projects = this.labels.getProjects().toOBString(),
            labels_activities = this.labels.getActivities().toOBString(),
            labels = this.labels.getLabels().toOBString(),
            labels_areas = this.labels.getAreas().toOBString(),
            labels_people = this.labels.getPeople().toOBString(),
            labels_otherOrganizers = OBUtils.obOtherOrganizersFromLabels(this.labels),
            places = this.places.toOBString(),
            scheduleInfo = this.scheduleInfo?.toSerializable()?.stringify(),
            sessionInfo = this.sessionInfo?.toStoringDataSerializable(null)?.stringify(),
            sessionInfo_intValue = this.sessionInfo?.intValue,
            sessionInfo_scheduler = this.sessionInfo?.scheduler,
            sessionInfo_dateNoTz = this.sessionInfo?.getDateOrNull()?.noTzMillis,
            sessionInfo_base = this.sessionInfo_base,
            sessionInfo_itemType = this.sessionInfo_itemType,
            item = this.item?.toSerializable()?.stringify(),
            timeOfDay = this.timeOfDay?.toStoringDataSerializable(null)?.stringify(),
            timeOfDay_fromMillis = this.timeOfDay?.from?.timeSpanFromDayStart?.millisecondsLong ?: 0L,
            timeOfDay_block = this.timeOfDay?.block,
            reminderTimes = this.reminderTimes?.let { reminders ->
                JSON.stringify(TaskReminderSerializable.serializer().getForList(), reminders.map { it.toSerializable() })
            },
            state = this.state.intValue,
            date = this.date?.noTzMillis,
            span = this.span?.toSerializable()?.stringify(),
            modifier = this.modifier?.toStoringDataSerializable(null)?.stringify(),
            dayTheme = this.dayTheme,
            dueDate = this.dueDate?.noTzMillis,
            subTasks = this.subTasks?.let { tasks ->
                JSON.stringify(CompletableItemStoringDataSerializable.serializer().getForList(), tasks.map { it.toStoringDataSerializable(null) })
            },
            completedNote = this.textNote,
            completedComment = this.comment,
            noteMedias = this.noteMedias?.let { medias ->
                JSON.stringify(ItemSerializable.serializer().getForList(), medias.map { it.toSerializable() })
            },
            commentMedias = this.commentMedias?.let { medias ->
                JSON.stringify(ItemSerializable.serializer().getForList(), medias.map { it.toSerializable() })
            },
            timeSpent = this.timeSpent?.toSerializable()?.stringify(),
            customTitle = this.customTitle,
            sessionType = this.sessionType?.getIntValue(),
            onGoogleCalendarData = this.onGoogleCalendarData,
            googleCalendar = this.googleCalendar,
            googleEvent = this.googleEvent,
            planningItem = this.planningItem,
            parent = this.parent,
            participants = this.participants,
            schedulingDate = this.schedulingDate?.toSerializable()?.stringify(),
            schedulingDate_intValue = this.schedulingDate?.getIntValue(),
            schedulingDate_thisMonthNoTz = this.schedulingDate?.getTargetMonthOrNull()?.getNoTzMillis(),
            schedulingDate_thisWeekNoTz = this.schedulingDate?.getTargetWeekOrNull()?.getNoTzMillis(),
            completableState = this.completableState?.intValue,
            type = this.type,
            needUpdateGoogleCalendar = this.needUpdateGoogleCalendar,
            priority = this.priority,
            addToTimeline = this.addToTimeline,
            reflectionNote = this.note,
            reflectionComment = this.comment2,
            subTasks2 = this.subtasks2,
            subtaskSnapshots = this.subtaskSnapshots,
            slots = this.slots,
            actions = this.actions,
            completions = this.completions,
            slotsConfig = JSON.stringify(HabitSlotSerializable.serializer().getForList(), this.slotsConfig.map { it.toSerializable() })
    )
}
