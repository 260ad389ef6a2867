/*
 * Maps a habit's storing data onto a HabitOB ObjectBox row, in the same pattern as the goal
 * mapping: metadata dates as paired tz and no-tz millis, labels split by kind, and the row key
 * looked up from the store. Enum values are stored as numbers, and the sealed schedule and
 * end-policy values are flattened into typed nullable columns. Fields whose names end in Json,
 * along with several others, are copied through unchanged.
 */
package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.HabitStoringData
import data.storingEntity.dateStart
import entity.support.habit.HabitEndPolicy
import entity.toChars
import io.objectbox.BoxStore
import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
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
 * schedule of 3 sets everyNumberOfDays_NumberOfDays to 3, while scheduleWeekDays, the
 * numberOfDaysPerPeriod_* columns and atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays stay null.
 */
fun HabitStoringData.toHabitOB(boxStore: BoxStore, needCheckSync: Boolean): HabitOB {
    // The ObjectBox row key comes from boxStore.findLongId, not from the storing data, whose id is
    // the separate string id written below. The row is only built here, and the caller owns saving
    // it.
    val internalId = boxStore.findLongId(this)
    return HabitOB(
            longId = internalId,

            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,

            encryption = metaData.encryption,
            schema_ = metaData.schema,
            title = title,
            progresses = (labels.getProjects()).toOBString(),
            activities = (labels.getActivities()).toOBString(),
            tags = (labels.getLabels()).toOBString(),
            categories = labels.getAreas().toOBString(),
            people = labels.getPeople().toOBString(),
            otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),

            places = places.toOBString(),
            order = order,
            description = description,
            scheduleType = schedule.type.ordinal,
            scheduleWeekDays = when (val s = schedule) {
                is HabitSchedule.DaysOfTheWeek -> s.weekDays.toChars()
                else -> null
            },
            everyNumberOfDays_NumberOfDays = when (val s = schedule) {
                is HabitSchedule.EveryNumberOfDays -> s.numberOfDays
                else ->null
            },
            numberOfDaysPerPeriod_NumberOfDays = when (val s = schedule) {
                is HabitSchedule.NumberOfDaysPerPeriod -> s.numberOfDays
                else -> null
            },
            numberOfDaysPerPeriod_PeriodType = when (val s = schedule) {
                is HabitSchedule.NumberOfDaysPerPeriod -> s.periodType.intValue
                else -> null
            },
            numberOfDaysPerPeriod_StartDateOffset = when (val s = schedule) {
                is HabitSchedule.NumberOfDaysPerPeriod -> s.startDateOffset
                else -> null
            },
            numberOfDaysPerPeriod_Interval = when (val s = schedule) {
                is HabitSchedule.NumberOfDaysPerPeriod -> s.interval
                else -> null
            },
            atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = when (val s = schedule) {
                is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay -> s.numberOfDays
                else -> null
            },
            dateStarted = dateStart.withTzMillis,
            dateStartedNoTz = dateStart.noTzMillis,
            endPolicyType = schedule.endPolicy.type.ordinal,
            endPolicyNumber = when(val e = schedule.endPolicy) {
                is HabitEndPolicy.NumberOfSuccess -> e.number
                else -> null
            },
            endPolicyEndDate = when(val e = schedule.endPolicy) {
                is HabitEndPolicy.ByEndDate -> e.endDate?.withTzMillis
                else -> null
            },
            endPolicyEndDateNoTz = when(val e = schedule.endPolicy) {
                is HabitEndPolicy.ByEndDate -> e.endDate?.noTzMillis
                else -> null
            },
            slots = schedule.slots.joinToString("/**/"),
            archived = archived,
            state = state.intValue,
            dateEndedNoTz = dateEnded.noTzMillis,
            dateEnded = dateEnded.withTzMillis,
            color = swatch.color.hexValue,
            pauseFrom = pauseRange?.from?.withTzMillis,
            pauseFromNoTz = pauseRange?.from?.noTzMillis,
            pauseTo = pauseRange?.to?.withTzMillis,
            pauseToNoTz = pauseRange?.to?.noTzMillis,
            connectedTracker = connectedTracker,
            attachments = attachments,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            actions = actions,
            startingDate = startingDate.noTzMillis,

            dayCompletionsGoal = dayCompletionsGoal,
            endPolicy = endPolicy,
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
