/*
 * Converts stored habit records to Habit entities and back, choosing the conversion by
 * metaData.schema. Schemas 0 and 1 are first wrapped in HabitSchema1, whose conversion may write a
 * reminder Scheduler into the LocalDatabase before the entity is returned, so reading an old habit
 * can have a side effect. Schema 2 turns the legacy endPolicy goal JSON into an end condition and
 * KPIs. Schema 3 reads dedicated JSON columns. Habit.toStoringData writes those JSON columns and
 * leaves the legacy goal fields null, so the two directions are meant to be used as a pair.
 */
package data.storingEntity

import serializable.getIntValue
import component.habit.HabitGoal
import component.schedule.OverduePolicy
import component.schedule.Repeat
import component.schedule.RepeatSchedule
import component.schedule.getNextInstanceDates
import component.sync.migration.MigrateToSchema26

import data.StoringDataUtils
import data.parseList
import data.repository.QuerySpec
import data.stringifyList
import data.storingProperty.CompletableItemKPIInfoStoringDataSerializable
import data.storingProperty.DayCompletionsGoalStoringDataSerializable
import data.storingProperty.HabitEndConditionStoringDataSerializable
import data.storingProperty.HabitGoalStoringDataSerializable
import data.storingProperty.toStoringDataSerializable

import entity.EntityMetaData
import entity.Habit
import entity.Scheduler
import entity.TimeOfDay
import entity.support.Item
import entity.support.Priority
import entity.support.WeekDay
import entity.support.calendarPin.AutoSchedulingState
import entity.support.habit.DayCompletionsGoal
import entity.support.habit.HabitEndCondition
import entity.support.habit.HabitSlot
import entity.support.objective.KPIInfo
import entity.support.toItem

import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.SchedulerModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.loge

import serializable.SubtaskDisplayModeSerializable
import serializable.intValue
import serializable.toSerializable

import utils.NonEmptyList
import utils.filterOutPlaces
import utils.places
import utils.toItems
import utils.toSchedulingDate

import value.CompletableItemKPIInfo
import value.ScheduledItemInfo
import value.SchedulingSpan

/**
 * Dispatches on the stored schema number; any value other than 0 to 3 throws
 * IllegalArgumentException. The database and encryption flag are only used by the schema 0/1 path.
 */
suspend fun HabitStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Habit {
    when (metaData.schema) {
        // old schemas go through HabitSchema1, which also creates the habit's scheduler
        0, 1 -> return HabitSchema1(
            id = id,
            metaData = metaData.toEntityMetaData(),
            title = title,
            organizers = labels.plus(places.toItems(PlaceModel)),
            autoAddExclusions = StoringDataUtils.parseAutoAddExclusions(this.autoAddExclusions),
            viewConfigs = StoringDataUtils.parseOrganizerViewConfigs(this.viewConfigs),
            order = order,
            description = description,
            // a schedule without slots gets a single placeholder slot
            schedule = if (schedule.slots.isEmpty()) {
                // Rebinding schedule smart-casts it so each branch can call its own subtype's
                // copy. The placeholder slot matters later: the slot list is copied into the
                // reminder's HabitRecord item info, and its size sets the day completions goal.
                when (val schedule = this.schedule) {
                    is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay ->
                        schedule.copy(slots = listOf(HabitSlot.placeholder()))
                    is HabitSchedule.DaysOfTheWeek ->
                        schedule.copy(slots = listOf(HabitSlot.placeholder()))
                    is HabitSchedule.EveryNumberOfDays ->
                        schedule.copy(slots = listOf(HabitSlot.placeholder()))
                    is HabitSchedule.NumberOfDaysPerPeriod ->
                        schedule.copy(slots = listOf(HabitSlot.placeholder()))
                }
            } else schedule,
            archived = archived,
            attachments = StoringDataUtils.parseAttachments(this.attachments),
            state = state,
            dateEnded = dateEnded,
            swatch = swatch,
            pauseRange = pauseRange,
            connectedTracker = connectedTracker,
        ).toEntity(localDatabase, encryptionShouldEncrypt)
        // Schema 2 keeps only one goal, parsed from endPolicy. A ByEndDate goal becomes the end
        // condition. Each count-style goal becomes exactly one KPI, with an id that IdGenerator
        // derives from the habit id. A missing dayCompletionsGoal column falls back to
        // Constant(1).
        2 -> {
            // Null when endPolicy is null, which maps to a Manual end condition and no KPIs below.
            val habitGoal: HabitGoal? = getHabitGoal()
            return Habit(
                id = id,
                metaData = metaData.toEntityMetaData(),
                title = title,
                organizers = labels.plus(places.toItems(PlaceModel)),
                autoAddExclusions = StoringDataUtils.parseAutoAddExclusions(this.autoAddExclusions),
                viewConfigs = StoringDataUtils.parseOrganizerViewConfigs(this.viewConfigs),
                order = order,
                description = description,
                defaultTimeOfDay = null,
                dateEnded = if (state is HabitState.Ended) this.dateEnded else null,
                state = state,
                pauseRange = pauseRange,
                swatch = swatch,
                archived = archived,
                attachments = StoringDataUtils.parseAttachments(this.attachments),
                dayCompletionsGoal = DayCompletionsGoal.Constant(this.dayCompletionsGoal?.toInt() ?: 1),
                endCondition = (habitGoal as? HabitGoal.ByEndDate)?.endDate?.let {
                    // Only a ByEndDate goal with a non-null endDate gives ByDate; everything else
                    // is Manual. For CompletionAmount below, the amount is rounded and kept at
                    // least 1, so 2.4 becomes 2 and 0.3 becomes 1.
                    HabitEndCondition.ByDate(it)
                } ?: HabitEndCondition.Manual,
                futureGoalOverrides = emptyMap(),
                linkedCollections = emptyList(),
                kpis = when (habitGoal) {
                    is HabitGoal.CompletedDays -> listOf(CompletableItemKPIInfo.KPI(
                        KPIInfo.Count.Habit.SuccessRecord(
                            IdGenerator.habitKpiSuccessIdForMigratingHabit(this.id),
                            habitGoal.number,
                            null,
                            this.id,
                        )))
                    is HabitGoal.CompletionAmount -> listOf(CompletableItemKPIInfo.KPI(
                        KPIInfo.Count.Habit.CompletionCount(
                            IdGenerator.habitKpiCompletionIdForMigratingHabit(this.id),
                            habitGoal.number.roundToInt().coerceAtLeast(1),
                            null,
                            this.id,
                        )))
                    is HabitGoal.Streak -> listOf(CompletableItemKPIInfo.KPI(
                        KPIInfo.Count.Habit.Streak(
                            IdGenerator.habitKpiStreakIdForMigratingHabit(this.id),
                            habitGoal.number,
                            null,
                            this.id,
                        )))
                    is HabitGoal.ByEndDate, null -> emptyList()
                },
                startingDate = startingDate,
            )
        }
        // Schema 3 reads each field from its own column. A null endConditionJson means Manual, and
        // a null linkedCollectionsJson is parsed as "[]", giving an empty list. dateEnded is kept
        // only when the state is Ended.
        3 -> {
            return Habit(
                id = id,
                metaData = metaData.toEntityMetaData(),
                title = title,
                organizers = labels.plus(places.toItems(PlaceModel)),
                autoAddExclusions = StoringDataUtils.parseAutoAddExclusions(this.autoAddExclusions),
                viewConfigs = StoringDataUtils.parseOrganizerViewConfigs(this.viewConfigs),
                order = order,
                description = description,
                defaultTimeOfDay = this.defaultTimeOfDay,
                endCondition = this.endConditionJson
                    ?.let { HabitEndConditionStoringDataSerializable.serializer().parse(it) }
                    ?.toHabitEndCondition()
                    ?: HabitEndCondition.Manual,
                futureGoalOverrides = parseFutureGoalOverridesJson(this.futureGoalOverridesJson),
                linkedCollections = getForList(String.serializer()).parse(
                    this.linkedCollectionsJson ?: "[]",
                ),
                kpis = CompletableItemKPIInfoStoringDataSerializable.serializer().parseList(this.kpiInfos) {
                    // Each stored KPI serializable is mapped back to its in-memory
                    // CompletableItemKPIInfo.
                    it.toCompletableItemKPIInfo()
                },
                dayCompletionsGoal = this.dayCompletionsGoalJson
                    ?.let { DayCompletionsGoalStoringDataSerializable.serializer().parse(it) }
                    ?.toDayCompletionsGoal()
                    ?: run {
                        // Logged rather than thrown, so a schema-3 row with this column missing
                        // still loads, with a goal of one completion per day.
                        loge { "schema-3 Habit ${this.id} has null dayCompletionsGoalJson; defaulting to Constant(1)" }
                        DayCompletionsGoal.Constant(1)
                    },
                dateEnded = if (state is HabitState.Ended) this.dateEnded else null,
                state = state,
                pauseRange = pauseRange,
                swatch = swatch,
                archived = archived,
                attachments = StoringDataUtils.parseAttachments(this.attachments),
                startingDate = startingDate,
                subtaskDisplayMode = SubtaskDisplayModeSerializable(this.subtaskDisplayMode).toSubtaskDisplayMode(),
            )
        }
        else -> throw IllegalArgumentException("habit schema ${metaData.schema} is not supported")
    }
}

/**
 * Makes sure the habit has a reminder scheduler under an id derived from the habit id, then builds
 * the Habit with migrated metadata. The day completions goal is the slot count, with a floor of 1:
 * three slots give Constant(3). KPIs, overrides and linked collections start empty, and
 * startingDate comes from the old schedule's dateStart.
 */
private suspend fun HabitSchema1.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Habit {

    val dateSchedulerId = MigrateToSchema26.idForHabitScheduler(id)
    val scheduler = localDatabase.get(Item(SchedulerModel, dateSchedulerId))
    // The existence check keeps repeated conversions of the same habit from saving the scheduler
    // again once it is stored.
    if (scheduler == null) {
        saveSchedulerForSchema1(localDatabase, schedule, dateSchedulerId, encryptionShouldEncrypt)
    }
    return Habit(
        id = id,
        metaData = metaData.migrateToNewSchema(encryptionShouldEncrypt),
        title = this.title,
        organizers = this.organizers,
        order = this.order,
        dateEnded = this.dateEnded,
        state = this.state,
        pauseRange = this.pauseRange,
        swatch = this.swatch,
        archived = this.archived,
        defaultTimeOfDay = null,
        dayCompletionsGoal = DayCompletionsGoal.Constant(this.schedule.slots.size.coerceAtLeast(1)),
        endCondition = HabitEndCondition.Manual,
        futureGoalOverrides = emptyMap(),
        linkedCollections = emptyList(),
        kpis = emptyList(),
        startingDate = schedule.dateStart,
        autoAddExclusions = autoAddExclusions,
        description = description,
        viewConfigs = viewConfigs,
        attachments = attachments,
    )
}

/**
 * Exposes the legacy schedule's start date directly on the stored record.
 */
val HabitStoringData.dateStart: DateTimeDate
    get() = this.schedule.dateStart

/**
 * Translates a legacy HabitSchedule into a single Scheduler.Reminder with a repeat rule, an
 * activity state and a next instance date, then saves it under the given id with the habit as
 * parent.
 */
private suspend fun HabitSchema1.saveSchedulerForSchema1(
    localDatabase: LocalDatabase,
    schedule: HabitSchedule,
    dateSchedulerId: String,
    encryptionShouldEncrypt: Boolean
) {
    // Each legacy schedule maps to one Repeat. A day count of 0 for
    // AtLeastAfterNumberOfDaysFromTheLastDay becomes 1. An empty weekday list becomes Monday, so
    // the repeat always has at least one day.
    val goalRepeat: Repeat = when (schedule) {
        is HabitSchedule.EveryNumberOfDays ->
            Repeat.ExactDays.EveryNumberOfDays(schedule.numberOfDays)
        is HabitSchedule.NumberOfDaysPerPeriod ->
            Repeat.NumberOfDaysPerPeriod(schedule.numberOfDays, schedule.periodType, schedule.startDateOffset, schedule.interval)
        is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay ->
            Repeat.DaysAfterLastStart(schedule.numberOfDays.coerceAtLeast(1))
        is HabitSchedule.DaysOfTheWeek ->
            Repeat.ExactDays.DaysOfWeek(schedule.weekDays.ifEmpty { listOf(WeekDay.Monday) })
    }

    // Ended and Paused habits get an inactive scheduler. For ongoing habits, the next date depends
    // on the schedule type; NumberOfDaysPerPeriod always starts today.
    val dateScheduledState = when (this.state) {
        is HabitState.Ended, is HabitState.Paused -> AutoSchedulingState.SingleTimeframe.Inactive
        is HabitState.OnGoing -> {
            AutoSchedulingState.SingleTimeframe.Active(
                nextInstanceDate = when (schedule) {
                    is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay -> {
                        // Next date is the last success record's date plus the interval. For
                        // example, a last success on day 10 with numberOfDays 3 gives day 13. With
                        // no success record, it is today.
                        val dateToSchedule = schema1GetLastSuccessRecordDate(localDatabase)
                            ?.plusDays(schedule.numberOfDays) ?: DateTimeDate.today()
                        dateToSchedule.toSchedulingDate()
                    }
                    is HabitSchedule.DaysOfTheWeek -> {
                        // Uses the first date that the weekday repeat produces when searching from
                        // yesterday up to RepeatSchedule.maxDate, with no exclusions. If none is
                        // produced, it is today. The empty-list fallback repeats the one used for
                        // goalRepeat so both agree.
                        val firstDate = Repeat.ExactDays.DaysOfWeek(schedule.weekDays.ifEmpty { listOf(WeekDay.Monday) })
                            .getNextInstanceDates(DateTimeDate.yesterday(), RepeatSchedule.maxDate(), emptyList())
                            .firstOrNull()
                        val dateToSchedule = firstDate ?: DateTimeDate.today()
                        dateToSchedule.toSchedulingDate()
                    }
                    is HabitSchedule.EveryNumberOfDays -> {
                        // Same rule as the days-after-last-start case: the last success date plus
                        // numberOfDays, else today.
                        val dateToSchedule = schema1GetLastSuccessRecordDate(localDatabase)
                            ?.plusDays(schedule.numberOfDays) ?: DateTimeDate.today()
                        dateToSchedule.toSchedulingDate()
                    }
                    is HabitSchedule.NumberOfDaysPerPeriod -> DateTimeDate.today().toSchedulingDate()
                }
            )
        }
    }

    // Saves a single reminder. Only AtLeastAfterNumberOfDaysFromTheLastDay moves overdue instances
    // to today; every other schedule marks them dismissed. The item info carries the habit id and
    // the slots, and the parent link ties the scheduler back to the habit.
    localDatabase.save(
        listOf(
            Scheduler.Reminder(
                id = dateSchedulerId,
                metaData = EntityMetaData.newEntity(encryptionShouldEncrypt),
                order = 0.0,
                state = dateScheduledState,
                perTimeframeStartingDate = schedule.dateStart.toSchedulingDate(),
                repeat = listOf(goalRepeat).let { repeats ->
                    if (repeats.isEmpty()) throw IllegalArgumentException("List is empty")
                    // NonEmptyList.of takes the first repeat as head and the rest as varargs; with
                    // the single goalRepeat here, the rest is empty.
                    RepeatSchedule(NonEmptyList.of(repeats.first(), *repeats.drop(1).toTypedArray()))
                },
                overduePolicy =
                    if (schedule is HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay) OverduePolicy.MoveToToday
                    else OverduePolicy.MarkAsDismissed,
                itemInfo = ScheduledItemInfo.Planner.Reminder.HabitRecord(
                    priority = Priority.LOW,
                    span = SchedulingSpan.oneDay(),
                    order = order,
                    timeOfDay = TimeOfDay.allDay(),
                    habit = id,
                    slots = schedule.slots,
                ),
                organizers = organizers,
                parent = id.toItem(HabitModel),
            ).toStoringData()
        ),
        SchedulerModel,
        true,
    )
}

/**
 * Queries the habit's success records, limited to one, and returns that record's dateConsume.
 * Which record comes first depends on the ordering of successHabitRecordsOfHabit. Returns null
 * when there is no record or the result is not a HabitRecordStoringData.
 */
private suspend fun HabitSchema1.schema1GetLastSuccessRecordDate(localDatabase: LocalDatabase): DateTimeDate? {
    return (localDatabase.query(
        spec = QuerySpec.successHabitRecordsOfHabit(id).copy(limit = 1),
        model = HabitRecordModel,
    ).firstOrNull() as? HabitRecordStoringData)?.dateConsume
}

/**
 * One serializer shared by the parser and the writer, so both sides agree on a string-keyed object
 * of integer amounts.
 */
private val futureGoalOverridesMapSerializer: KSerializer<Map<String, Int>> =
    MapSerializer(String.serializer(), Int.serializer())

/**
 * Parses the schema-3 JSON-object-serialized form
 * `{"yyyy-MM-dd": amount, ...}` to an in-memory `Map<DateTimeDate, Int>`. Null or
 * empty-string input returns an empty map.
 */
private fun parseFutureGoalOverridesJson(json: String?): Map<DateTimeDate, Int> {
    if (json.isNullOrEmpty()) return emptyMap()
    val stringKeyed = JSON.parse(futureGoalOverridesMapSerializer, json)
    // Each key must split on "-" into exactly three integers. A key such as "abc" has one part,
    // and one like "x-5-7" has a non-numeric year; both are logged and dropped rather than failing
    // the whole map. Because toMap is used, two keys that parse to the same date keep the later
    // amount.
    return stringKeyed.mapNotNull { (key, amount) ->
        val parts = key.split("-")
        if (parts.size != 3) {
            loge { "parseFutureGoalOverridesJson: malformed key '$key' (expected yyyy-MM-dd); skipping" }
            return@mapNotNull null
        }
        val year = parts[0].toIntOrNull()
        val month = parts[1].toIntOrNull()
        val day = parts[2].toIntOrNull()
        if (year == null || month == null || day == null) {
            loge { "parseFutureGoalOverridesJson: non-numeric component in key '$key'; skipping" }
            return@mapNotNull null
        }
        // DateTimeDate takes day, month, year, the reverse of the key's order.
        DateTimeDate(day, month, year) to amount
    }.toMap()
}

/**
 * Serializes a `Map<DateTimeDate, Int>` to the schema-3 JSON form. Returns null
 * (rather than `"{}"`) when the map is empty.
 */
private fun Map<DateTimeDate, Int>.toFutureGoalOverridesJson(): String? {
    // An empty map is stored as null; the parser turns null back into an empty map, so empty
    // overrides round-trip.
    if (isEmpty()) return null
    // Keys are written with stringShort. To be read back, they must split into three numeric parts
    // in year-month-day order, or parseFutureGoalOverridesJson will skip them.
    val stringKeyed = mapKeys { (date, _) -> date.stringShort }
    return JSON.stringify(futureGoalOverridesMapSerializer, stringKeyed)
}

/**
 * Returns null when endPolicy is null; otherwise it parses the JSON and converts it to a
 * HabitGoal.
 */
fun HabitStoringData.getHabitGoal(): HabitGoal? =
    endPolicy?.let { HabitGoalStoringDataSerializable.serializer().parse(it) }?.toHabitGoal()

/**
 * Writes the current model: endPolicy and dayCompletionsGoal are null, the schedule is the default
 * value, and connectedTracker is null. A null dateEnded is stored as DateTimeDate.infinite().
 * endDate is filled only for a ByDate end condition, and empty linked collections are stored as
 * null, which the schema-3 reader treats as "[]".
 */
fun Habit.toStoringData(): HabitStoringData {
    return HabitStoringData(
        id = id,
        metaData = metaData.toStoringEntityMetaData(HabitModel),
        title = title,
        labels = organizers.filterOutPlaces(),
        places = organizers.places,
        order = order,
        dateEnded = dateEnded ?: DateTimeDate.infinite(),
        state = state,
        pauseRange = pauseRange,
        swatch = swatch,
        archived = archived,
        schedule = HabitSchedule.defaultValue(),
        connectedTracker = null,
        autoAddExclusions = StoringDataUtils.stringifyAutoAddExclusions(autoAddExclusions),
        viewConfigs = viewConfigs?.toSerializable()?.stringify(),
        attachments = StoringDataUtils.stringifyAttachments(attachments),
        endPolicy = null,
        dayCompletionsGoal = null,
        defaultTimeOfDay = this.defaultTimeOfDay,
        dayCompletionsGoalJson = DayCompletionsGoalStoringDataSerializable.serializer().stringify(
            dayCompletionsGoal.toStoringDataSerializable(),
        ),
        endConditionJson = endCondition.toStoringDataSerializable().stringify(),
        endDate = (endCondition as? HabitEndCondition.ByDate)?.date,
        futureGoalOverridesJson = this.futureGoalOverrides.toFutureGoalOverridesJson(),
        linkedCollectionsJson =
            if (this.linkedCollections.isNotEmpty())
                getForList(String.serializer()).stringify(this.linkedCollections)
            else null,
        kpiInfos = CompletableItemKPIInfoStoringDataSerializable.serializer().stringifyList(this.kpis) {
            // Each in-memory KPI is converted to its storing serializable before the list is
            // stringified into kpiInfos.
            it.toStoringDataSerializable()
        },
        startingDate = startingDate,
        subtaskDisplayMode = this.subtaskDisplayMode.getIntValue(),
        description = description,
    )
}
