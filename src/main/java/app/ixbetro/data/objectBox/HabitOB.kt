/*
 * Holds one habit as a flat row of primitives and strings and turns it into a HabitStoringData
 * through toStoringData. Most dates are kept twice, as time-zone millis and as a NoTz variant. The
 * conversion uses the NoTz value when present and otherwise derives a date from the zoned one. The
 * schedule is spread over nullable per-type columns that are put back together by
 * HabitSchedule.parsePrimitive. The many JSON and id-list strings are passed through unchanged or
 * split by OBUtils, so their format is set by the code that writes them.
 */
package app.ixbetro.data.objectBox

import common.currentTime

import data.storingEntity.HabitStoringData

import entity.EntityOB
import entity.Habit
import entity.OrganizableOB
import entity.getMetaData
import entity.support.habit.HabitEndPolicy

import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.TimeOfDayStoringDataSerializable

import utils.OBUtils

/**
 * Row form of a habit where every field has a default, so an instance can be built with no
 * arguments. dateCreatedNoTz and dateLastChangedNoTz are computed from their zoned counterparts
 * when the object is built, and dateStarted falls back to currentTime(). scheduleType and
 * endPolicyType store enum ordinals, so reordering those enum constants would change what stored
 * rows mean. state stores HabitState's intValue instead. Only the columns for the chosen schedule
 * type are expected to be non-null; the others stay null.
 */
data class HabitOB(
    override var longId: Long = 0,
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override val needCheckSync: Boolean = true,
    override val schema_: Int? = 0,
    override val encryption: Boolean = false,
    override val containers: String = "",
    override val title: String = "",
    override val progresses: String? = null,
    override val activities: String? = null,
    override val tags: String? = null,
    override val categories: String? = null,
    override val people: String? = null,
    override val otherOrganizers: String? = null,
    override val places: String? = null,
    val order: Double = 0.0,
    val description: String? = null,
    val scheduleType: Int = HabitSchedule.Type.EVERY_NUMBER_OF_DAYS.ordinal,
    val scheduleWeekDays: String? = null,
    val everyNumberOfDays_NumberOfDays: Int? = null,
    val numberOfDaysPerPeriod_NumberOfDays: Int? = null,
    val numberOfDaysPerPeriod_PeriodType: Int? = null,
    val numberOfDaysPerPeriod_StartDateOffset: Int? = null,
    val numberOfDaysPerPeriod_Interval: Int? = null,
    val atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays: Int? = null,
    val dateStarted: Long = currentTime(),
    val dateStartedNoTz: Long? = null,
    val endPolicyType: Int = HabitEndPolicy.Type.NO_ENDING.ordinal,
    val endPolicyNumber: Int? = null,
    val endPolicyEndDate: Long? = null,
    val endPolicyEndDateNoTz: Long? = null,
    val slots: String? = null,
    val archived: Boolean = false,
    val state: Int = HabitState.defaultValue().intValue,
    val dateEndedNoTz: Long? = null,
    val dateEnded: Long = 0,
    val color: String? = null,
    val pauseFrom: Long? = null,
    val pauseFromNoTz: Long? = null,
    val pauseTo: Long? = null,
    val pauseToNoTz: Long? = null,
    val connectedTracker: String? = null,
    val attachments: String? = null,
    val autoAddExclusions: String? = null,
    val viewConfigs: String? = null,
    val actions: String? = null,
    val startingDate: Long? = null,
    val dayCompletionsGoal: Double? = null,
    val endPolicy: String? = null,
    val unit: String? = null,
    val dayCompletionsGoalJson: String? = null,
    val defaultTimeOfDay: String? = null,
    val endDate: Long? = null,
    val endConditionJson: String? = null,
    val futureGoalOverridesJson: String? = null,
    val linkedCollectionsJson: String? = null,
    val kpiInfos: String? = null,
    val subtaskDisplayMode: Int = 0,
    ): EntityOB<Habit>, OrganizableOB<Habit> {

    // Builds the storing form field by field, filling in a value wherever a column may be null. A
    // missing description or slots becomes an empty string, a missing color becomes
    // Swatch.defaultValue(), and a missing startingDate becomes DateTimeDate(). For dateStarted
    // and endPolicyEndDate, the zoned millis are turned into NoTz millis when no NoTz value was
    // stored. dateEnded, pauseFrom and pauseTo are read from their NoTz columns first and fall
    // back to a zoned conversion. For example, if pauseFromNoTz is null and pauseFrom is set, the
    // start of pauseRange comes from pauseFrom.toDateTimeDateWithTz(). Because dateEnded defaults
    // to 0, it always produces a date, even when no end was recorded.
    override fun toStoringData(): HabitStoringData = HabitStoringData(
        id = id,
        metaData = getMetaData(),
        title = title,
        labels = getLabels(),
        places = OBUtils.idsFromString(places),
        order = order,
        description = description ?: "",
        schedule = HabitSchedule.parsePrimitive(
            scheduleType = scheduleType,
            dateStartedNoTz = dateStartedNoTz ?: dateStarted.toNoTzMillis(),
            endPolicyType = endPolicyType,
            endPolicyNumber = endPolicyNumber,
            endPolicyEndDateNoTz = endPolicyEndDateNoTz ?: endPolicyEndDate?.toNoTzMillis(),
            slots = slots ?: "",
            scheduleWeekDays = scheduleWeekDays,
            everyNumberOfDays_NumberOfDays = everyNumberOfDays_NumberOfDays,
            numberOfDaysPerPeriod_NumberOfDays = numberOfDaysPerPeriod_NumberOfDays,
            numberOfDaysPerPeriod_StartDateOffset = numberOfDaysPerPeriod_StartDateOffset,
            numberOfDaysPerPeriod_Interval = numberOfDaysPerPeriod_Interval,
            numberOfDaysPerPeriod_PeriodType = numberOfDaysPerPeriod_PeriodType,
            atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays
        ),
        archived = archived,
        state = HabitState.fromIntValueOrDefault(state),
        dateEnded = dateEndedNoTz?.toDateTimeDateNoTz() ?: dateEnded.toDateTimeDateWithTz(),
        swatch = color?.let { Color.parse(it).toSwatch() } ?: Swatch.defaultValue(),
        pauseRange = DateRange.fromOrNull(
            pauseFromNoTz?.toDateTimeDateNoTz() ?: pauseFrom?.toDateTimeDateWithTz(),
            pauseToNoTz?.toDateTimeDateNoTz() ?: pauseTo?.toDateTimeDateWithTz()
        ),
        connectedTracker = connectedTracker,
        attachments = attachments,
        autoAddExclusions = autoAddExclusions,
        viewConfigs = viewConfigs,
        actions = actions,
        startingDate = startingDate?.toDateTimeDateNoTz() ?: DateTimeDate(),
        dayCompletionsGoal = dayCompletionsGoal,
        endPolicy = endPolicy,
        unit = unit,
        dayCompletionsGoalJson = dayCompletionsGoalJson,
        defaultTimeOfDay = defaultTimeOfDay?.let {
            // The stored string is decoded with the TimeOfDayStoringDataSerializable serializer
            // and then converted with a null argument. The !! makes the whole toStoringData call
            // throw a NullPointerException if that conversion returns null. A null
            // defaultTimeOfDay skips this step and leaves the field null.
            TimeOfDayStoringDataSerializable.serializer().parse(it).toTimeOfDay(null)!!
        },
        endDate = endDate?.toDateTimeDateNoTz(),
        endConditionJson = endConditionJson,
        futureGoalOverridesJson = futureGoalOverridesJson,
        linkedCollectionsJson = linkedCollectionsJson,
        kpiInfos = kpiInfos,
        subtaskDisplayMode = subtaskDisplayMode
    )
}
