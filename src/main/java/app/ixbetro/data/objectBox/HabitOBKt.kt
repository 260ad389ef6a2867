package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.HabitStoringData
import data.storingEntity.getDateStart
import entity.support.habit.HabitEndPolicy
import entity.toChars
import io.objectbox.BoxStore
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import serializable.toStoringDataSerializable
import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * Builds the ObjectBox row for a habit. The schedule is flattened into nullable columns, and only
 * the columns that match the schedule's subtype are filled. For example, an EveryNumberOfDays
 * schedule of 3 sets daysInterval to 3, while weekDays, daysPerPeriod, period, offsetDaysInPeriod,
 * periodInterval and afterNumberOfDays stay null.
 */
fun HabitStoringData.toHabitOB(boxStore: BoxStore, needCheckSync: Boolean): HabitOB {
    // The long key comes from findLongId, and the string id is written next to it in id.
    val internalId = findLongId(boxStore, this)
    return HabitOB(
            internalId = internalId,

            id = id,
            dateCreatedWithTz = metaData.dateCreated.withTzMillis,
            dateCreated = metaData.dateCreated.noTzMillis,
            dateLastChangedWithTz = metaData.dateLastChanged.withTzMillis,
            dateLastChanged = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,

            encryption = metaData.encryption,
            schema = metaData.schema,
            title = title,
            projects = (labels.getProjects()).toOBString(),
            activities = (labels.getActivities()).toOBString(),
            labels = (labels.getLabels()).toOBString(),
            areas = labels.getAreas().toOBString(),
            people = labels.getPeople().toOBString(),
            otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),

            places = places.toOBString(),
            order = order,
            description = description,
            scheduleType = schedule.type.ordinal,
            weekDays = when (val s = schedule) {
                is HabitSchedule.DaysOfTheWeek -> s.weekDays.toChars()
                else -> null
            },
            daysInterval = when (val s = schedule) {
                is HabitSchedule.EveryNumberOfDays -> s.numberOfDays
                else ->null
            },
            daysPerPeriod = when (val s = schedule) {
                is HabitSchedule.NumberOfDaysPerPeriod -> s.numberOfDays
                else -> null
            },
            period = when (val s = schedule) {
                is HabitSchedule.NumberOfDaysPerPeriod -> s.periodType.intValue
                else -> null
            },
            offsetDaysInPeriod = when (val s = schedule) {
                is HabitSchedule.NumberOfDaysPerPeriod -> s.startDateOffset
                else -> null
            },
            periodInterval = when (val s = schedule) {
                is HabitSchedule.NumberOfDaysPerPeriod -> s.interval
                else -> null
            },
            afterNumberOfDays = when (val s = schedule) {
                is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay -> s.numberOfDays
                else -> null
            },
            startingDate = getDateStart().withTzMillis,
            startingDateNoTz = getDateStart().noTzMillis,
            endPolicyType = schedule.endPolicy.type.ordinal,
            endNumberOfCompletions = when(val e = schedule.endPolicy) {
                is HabitEndPolicy.NumberOfSuccess -> e.number
                else -> null
            },
            endWithDate = when(val e = schedule.endPolicy) {
                is HabitEndPolicy.ByEndDate -> e.endDate?.withTzMillis
                else -> null
            },
            endWithDateNoTz = when(val e = schedule.endPolicy) {
                is HabitEndPolicy.ByEndDate -> e.endDate?.noTzMillis
                else -> null
            },
            slots = schedule.slots.joinToString("/**/"),
            archived = archived,
            stateIntValue = state.intValue,
            dateEnded = dateEnded.noTzMillis,
            dateEndedWithTz = dateEnded.withTzMillis,
            colorsString = swatch.color.hexValue,
            pauseStart = pauseRange?.from?.withTzMillis,
            pauseStartNoTz = pauseRange?.from?.noTzMillis,
            pauseEnd = pauseRange?.to?.withTzMillis,
            pauseEndNoTz = pauseRange?.to?.noTzMillis,
            connectedTracker = connectedTracker,
            attachments = attachments,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            actions = actions,
            startingDateNoTzExact = startingDate.noTzMillis,

            dayCompletionsGoal = dayCompletionsGoal,
            endPolicyJson = endPolicy,
            unit = unit,
            dayCompletionsGoalJson = dayCompletionsGoalJson,
            defaultTimeOfDay = defaultTimeOfDay?.toStoringDataSerializable(null)?.stringify(),
            endDate = endDate?.noTzMillis,
            endConditionJson = endConditionJson,
            futureGoalOverridesJson = futureGoalOverridesJson,
            linkedCollectionsJson = linkedCollectionsJson,
            kpiInfos = kpiInfos,
            subtaskDisplayMode = subtaskDisplayMode,
    )
}
