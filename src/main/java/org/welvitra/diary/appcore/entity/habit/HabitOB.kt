/*
 * Converts a Habit to and from HabitOB, an ObjectBox row that stores the habit as flat primitive
 * columns. Habit.toOB splits the schedule, end policy, labels, dates and pause range into separate
 * nullable fields, and HabitOB.toEntity rebuilds the Habit from those fields. Each date is written
 * twice, as zoned millis and as NoTz millis. Schedule and end-policy variants share one set of
 * columns, so each variant fills only its own columns and leaves the rest null.
 */
package org.welvitra.diary.appcore.entity.habit

import entity.support.habit.HabitEndPolicy
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import org.welvitra.diary.appcore.data.objectBox.singleItemFromOB
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.currentTime
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeRange
import org.welvitra.diary.core.entity.HasOrderOB
import org.welvitra.diary.core.entity.OrganizableOB
import org.welvitra.diary.core.entity.getMetaData
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import app.ixbetro.ixbetro.data.objectBox.findLongId
import app.ixbetro.ixbetro.utils.toOBString
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.activities
import utils.categories
import utils.people
import utils.progresses
import utils.tags

/**
 * A default parameter may refer to an earlier one, so when no NoTz value is given, dateCreatedNoTz
 * and dateLastChangedNoTz are derived from whatever dateCreated and dateLastChanged were passed.
 * scheduleType and endPolicyType hold enum ordinals, so reordering those enum constants would
 * change the meaning of rows already stored. state holds HabitState.intValue instead of an
 * ordinal.
 */
@Entity
data class HabitOB (
    @Id override var longId: Long = 0,
    override var id: String = "empty",
    override var dateCreated: Long = 0,
    override var dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
    override var dateLastChanged: Long = 0,
    override var dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
    override var needCheckSync: Boolean = true,
    override var schema_: Int? = 0,
    override var title: String = "",
    override var encryption: Boolean = false,
    override var containers: String = "",
    override var progresses: String? = null,
    override var places: String? = null,
    override var tags: String? = null,
    override var categories: String? = null,
    override var people: String? = null,
    override var activities: String? = null,
    override var order: Double = 0.0,
    var scheduleType: Int = HabitSchedule.Type.EVERY_NUMBER_OF_DAYS.ordinal,
    var scheduleWeekDays: String? = null,
    var everyNumberOfDays_NumberOfDays: Int? = null,
    var numberOfDaysPerPeriod_NumberOfDays: Int? = null,
    var numberOfDaysPerPeriod_PeriodType: Int? = null,
    var numberOfDaysPerPeriod_StartDateOffset: Int? = null,
    var numberOfDaysPerPeriod_Interval: Int? = null,
    var atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays: Int? = null,
    var dateStarted: Long = currentTime(),
    var dateStartedNoTz: Long? = null,
    var endPolicyType: Int = HabitEndPolicy.Type.NO_ENDING.ordinal,
    var endPolicyNumber: Int? = null,
    var endPolicyEndDate: Long? = null,
    var endPolicyEndDateNoTz: Long? = null,
    var slots: String? = HabitSlot().toString(),
    var archived: Boolean = false,
    var state: Int = HabitState.OnGoing.intValue,
    var dateEnded: Long = DateTimeDate.infinite().withTzMillis,
    var dateEndedNoTz: Long? = null,
    var color: String = Color.default().hexValue,
    var pauseFrom: Long? = null,
    var pauseFromNoTz: Long? = null,
    var pauseTo: Long? = null,
    var pauseToNoTz: Long? = null,
    var connectedTracker: String? = null
): OrganizableOB<Habit>, HasOrderOB<Habit> {
    // Dates prefer the time-zone-independent ("NoTz") value and fall back to the zoned one.
    override fun toEntity(): Habit {
        // parsePrimitive takes positional arguments, and their order here does not follow the
        // field order: numberOfDaysPerPeriod_PeriodType comes after Interval. Any edit must keep
        // the parameter order of parsePrimitive. When both pause columns for one end are null,
        // that end reaches DateTimeRange.fromOrNull as null.
        return Habit(
            id = id,
            metaData = getMetaData(),
            title = title,
            labels = labels,
            place = places.singleItemFromOB(),
            order = order,
            schedule = HabitSchedule.parsePrimitive(
                scheduleType,
                dateStartedNoTz ?: dateStarted.toNoTzMillis(),
                endPolicyType,
                endPolicyNumber,
                endPolicyEndDateNoTz ?: endPolicyEndDate?.toNoTzMillis(),
                slots,
                scheduleWeekDays,
                everyNumberOfDays_NumberOfDays,
                numberOfDaysPerPeriod_NumberOfDays,
                numberOfDaysPerPeriod_StartDateOffset,
                numberOfDaysPerPeriod_Interval,
                numberOfDaysPerPeriod_PeriodType,
                atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays
            ),
            archived = archived,
            state = HabitState.fromIntValue(state),
            dateEnded = dateEndedNoTz?.toDateTimeDateNoTz() ?: dateEnded.toDateTimeDateWithTz(),
            swatch = Color.parse(color).toSwatch(),
            pauseDateRange = DateTimeRange.fromOrNull(
                start = pauseFromNoTz?.toDateTimeDateNoTz() ?: pauseFrom?.toDateTimeDateWithTz(),
                end = pauseToNoTz?.toDateTimeDateNoTz() ?: pauseTo?.toDateTimeDateWithTz()
            ),
            connectedTracker = connectedTracker
        )
    }
}

/**
 * The first ten arguments are positional and match the constructor's first ten parameters, from
 * longId through encryption. containers is not passed, so it gets its default empty string. A
 * place is wrapped in a one-element list so it uses the same string form as the label lists, and
 * toEntity reads it back with singleItemFromOB.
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
    places = place?.let { listOf(it).toOBString() },
    scheduleType = schedule.type.ordinal,
    scheduleWeekDays = schedule.let {
        // Only a DaysOfTheWeek schedule writes week days, as the characters from
        // weekDays.toChars(). Every other schedule type stores null here.
        if (it is HabitSchedule.DaysOfTheWeek) it.weekDays.toChars()
        else null
    },
    everyNumberOfDays_NumberOfDays = schedule.let {
        // For example, an EveryNumberOfDays schedule of 3 days stores 3 here, stores null in the
        // per-period and after-last-day columns, and puts its type ordinal in scheduleType.
        if (it is HabitSchedule.EveryNumberOfDays) it.numberOfDays
        else null
    },
    numberOfDaysPerPeriod_NumberOfDays = schedule.let {
        if (it is HabitSchedule.NumberOfDaysPerPeriod) it.numberOfDays
        else null
    },
    numberOfDaysPerPeriod_PeriodType = schedule.let {
        // The period type is stored by its intValue, not by its ordinal.
        if (it is HabitSchedule.NumberOfDaysPerPeriod) it.periodType.intValue
        else null
    },
    numberOfDaysPerPeriod_StartDateOffset = schedule.let {
        if (it is HabitSchedule.NumberOfDaysPerPeriod) it.startDateOffset
        else null
    },
    numberOfDaysPerPeriod_Interval = schedule.let {
        if (it is HabitSchedule.NumberOfDaysPerPeriod) it.interval
        else null
    },
    atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = schedule.let {
        // This gap count is set only for the AtLeastAfterNumberOfDaysFromTheLastDay variant and
        // stays null for all other schedules.
        if (it is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay) it.numberOfDays
        else null
    },
    dateStarted = dateStart.withTzMillis,
    dateStartedNoTz = dateStart.noTzMillis,
    endPolicyType = schedule.endPolicy.type.ordinal,
    endPolicyNumber = schedule.endPolicy.let {
        // Only a NumberOfSuccess policy keeps a count. Every other end policy leaves
        // endPolicyNumber null.
        if (it is HabitEndPolicy.NumberOfSuccess) it.number
        else null
    },
    endPolicyEndDate = schedule.endPolicy.let {
        // A ByEndDate policy writes its end date in both forms. toEntity passes the NoTz value to
        // parsePrimitive and converts the zoned value only when the NoTz column is null.
        if (it is HabitEndPolicy.ByEndDate) it.endDate.withTzMillis
        else null
    },
    endPolicyEndDateNoTz = schedule.endPolicy.let {
        if (it is HabitEndPolicy.ByEndDate) it.endDate.noTzMillis
        else null
    },
    slots = schedule.slots.joinToString("/**/"),
    archived = archived,
    state = state.intValue,
    dateEnded = dateEnded.withTzMillis,
    dateEndedNoTz = dateEnded.noTzMillis,
    color = swatch.color.hexValue,
    pauseFrom = pauseRange?.from?.withTzMillis,
    pauseFromNoTz = pauseRange?.from?.noTzMillis,
    pauseTo = pauseRange?.to?.withTzMillis,
    pauseToNoTz = pauseRange?.to?.noTzMillis,
    order = order,
    connectedTracker = connectedTracker
)
