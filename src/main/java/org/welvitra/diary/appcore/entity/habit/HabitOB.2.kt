package org.welvitra.diary.appcore.entity.habit

import app.ixbetro.ixbetro.data.objectBox.findLongId
import app.ixbetro.ixbetro.data.objectBox.toOBString
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.activities
import utils.categories
import utils.people
import utils.progresses
import utils.tags

/**
 * Each timestamp is stored twice, as with-timezone and no-timezone millis. Schedule and end-policy
 * types are stored by enum ordinal, so reordering those enums changes the stored numbers.
 */
fun Habit.toOB(boxStore: BoxStore, needCheckSync: Boolean): HabitOB = HabitOB(
    boxStore.findLongId(this),
    id,
    metaData.dateCreated.withTzMillis,
    metaData.dateCreated.noTzMillis,
    metaData.dateLastChanged.withTzMillis,
    metaData.dateLastChanged.noTzMillis,
    needCheckSync,
    metaData.schema,
    title,
    metaData.encryption,
    progresses = labels.progresses.toOBString(),
    tags = labels.tags.toOBString(),
    people = labels.people.toOBString(),
    categories = labels.categories.toOBString(),
    activities = labels.activities.toOBString(),
    place = place,
    scheduleType = schedule.type.ordinal,
    frequency = schedule.let {
        // Only DaysOfTheWeek fills this column; every other schedule leaves it null.
        if (it is HabitSchedule.DaysOfTheWeek) it.weekDays.toChars()
        else null
    },
    everyNumberOfDays = schedule.let {
        if (it is HabitSchedule.EveryNumberOfDays) it.numberOfDays
        else null
    },
    periodNumberOfDays = schedule.let {
        // NumberOfDaysPerPeriod spreads over this and the next three columns; all four are null
        // for any other schedule.
        if (it is HabitSchedule.NumberOfDaysPerPeriod) it.numberOfDays
        else null
    },
    periodType = schedule.let {
        if (it is HabitSchedule.NumberOfDaysPerPeriod) it.periodType.intValue
        else null
    },
    periodStartDayOffset = schedule.let {
        if (it is HabitSchedule.NumberOfDaysPerPeriod) it.startDateOffset
        else null
    },
    periodInterval = schedule.let {
        if (it is HabitSchedule.NumberOfDaysPerPeriod) it.interval
        else null
    },
    atLeastNumberOfDays = schedule.let {
        if (it is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay) it.numberOfDays
        else null
    },
    scheduleStartDate = dateStart.withTzMillis,
    scheduleStartDateNoTz = dateStart.noTzMillis,
    dateEndPolicyType = schedule.endPolicy.type.ordinal,
    numberOfSuccess = schedule.endPolicy.let {
        // Only the NumberOfSuccess end policy sets a count; other policies store null here.
        if (it is HabitSchedule.EndPolicy.NumberOfSuccess) it.number
        else null
    },
    endDate = schedule.endPolicy.let {
        // ByEndDate fills both end-date columns together; otherwise both stay null.
        if (it is HabitSchedule.EndPolicy.ByEndDate) it.endDate.withTzMillis
        else null
    },
    endDateNoTz = schedule.endPolicy.let {
        if (it is HabitSchedule.EndPolicy.ByEndDate) it.endDate.noTzMillis
        else null
    },
    slots = schedule.slots.joinToString("/**/"),
    archived = archived,
    state = state.intValue,
    dateEnded = dateEnded.withTzMillis,
    dateEndedNoTz = dateEnded.noTzMillis,
    swatch_color = swatch.color.hexValue,
    pauseRangeFrom = pauseRange?.from?.withTzMillis,
    pauseRangeFromNoTz = pauseRange?.from?.noTzMillis,
    pauseRangeTo = pauseRange?.to?.withTzMillis,
    pauseRangeToNoTz = pauseRange?.to?.noTzMillis,
    order = order,
    connectedTracker = connectedTracker
)
