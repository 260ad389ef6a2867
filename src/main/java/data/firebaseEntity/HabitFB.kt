/*
 * Converts habits between the storing form and the flat Firebase record.
 * HabitStoringData.toHabitFB flattens the HabitSchedule subtypes into columns that only the
 * matching subtype fills. It stores the schedule type and end-policy type as enum ordinals and
 * writes each date as a pair of with-tz and no-tz millis. HabitFB.toStoringData passes those
 * columns to HabitSchedule.parsePrimitive, and for each date pair it prefers the no-tz value and
 * falls back to converting the with-tz one. Title, attachments, actions and kpiInfos are the
 * strings run through the encryptor and decryptor, and defaultTimeOfDay gets one only when the
 * entity is encrypted.
 */
package data.firebaseEntity

import data.storingEntity.HabitStoringData
import data.storingEntity.dateStart

import entity.support.habit.HabitEndPolicy
import entity.toChars

import org.welvitra.diary.appcore.entity.habit.HabitSchedule
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.DateTimeDateSerializable
import serializable.TimeOfDayStoringDataSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable

import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getOtherOrganizers
import utils.getPeople
import utils.getProjects
import utils.toFBMap
import utils.toFBMapFromItems
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import entity.Habit
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.extensionFunction.toNoTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz

/**
 * The ...String date fields hold no-tz Long millis and the ...NSDate fields hold with-tz millis.
 * Going by the two mappers, pps, pd and ppi carry a NumberOfDaysPerPeriod schedule's periodType
 * intValue, startDateOffset and interval. Columns that belong to a schedule subtype other than the
 * stored one are null.
 */
@Serializable
data class HabitFB(
    override val id: String,
    override val dateCreatedNSDate: Long,
    override val dateCreatedString: Long?,
    override val dateLastChangedNSDate: Long,
    override val dateLastChangedString: Long?,
    override val isEncrypted: Boolean,
    override val schema: Int,
    override val title: String,
    override var projects: Map<String, Boolean>?,
    override var activities: Map<String, Boolean>?,
    override var labels: Map<String, Boolean>?,
    override var areas: Map<String, Boolean>?,
    override var people: Map<String, Boolean>?,
    override var otherOrganizers: Map<String, Boolean>?,
    override var places: Map<String, Boolean>?,
    override val order: Double,
    override val description: String?,
    override val type: Int,
    override val daysOfWeek: String?,
    override val everyXDay: Int?,
    override val xTimesPerYPeriod: Int?,
    override val pps: Int?,
    override val pd: Int?,
    override val ppi: Int?,
    override val atLeastDay: Int?,
    override val startDateRoundNSDate: Long,
    override val startDateRoundString: Long?,
    override val endPolicyType: Int,
    override val endPolicyValue: Int?,
    override val endByEndDateDateNSDate: Long?,
    override val endByEndDateDateString: Long?,
    override val slots: String,
    override val archived: Boolean,
    override val state: Int,
    override val stateDateString: Long?,
    override val stateDateNSDate: Long,
    override val swatch: String,
    override val pauseFromNSDate: Long?,
    override val pauseFromString: Long?,
    override val pauseToNSDate: Long?,
    override val pauseToString: Long?,
    override val tracker: String?,
    override val attachments: String?,
    override val autoAddExclusions: String?,
    override val viewConfigs: String?,
    override val actions: String?,
    override val startingDate: DateTimeDateSerializable,
    override val dayCompletionsGoal: Double?,
    override val endPolicy: String?,
    override val unit: String?,
    override val dayCompletionsGoalJson: String?,
    override val defaultTimeOfDay: TimeOfDayStoringDataSerializable?,
    override val endDate: DateTimeDateSerializable?,
    override val endConditionJson: String?,
    override val futureGoalOverridesJson: String?,
    override val linkedCollectionsJson: String?,
    override val kpiInfos: String?,
    override val subtaskDisplayMode: Int
): HabitMixinFB<HabitFB>, EntityFB<Habit> {
    // @Transient keeps modelType out of the JSON, so every instance holds the constant "habits".
    @Transient
    override val modelType: String = "habits"

    // The EntityFB date pairs are this record's NSDate (with tz) and String (no tz) fields.
    override val encryption: Boolean get() = isEncrypted
    override val dateCreated: Long get() = dateCreatedNSDate
    override val dateCreatedNoTz: Long? get() = dateCreatedString
    override val dateLastChanged: Long get() = dateLastChangedNSDate
    override val dateLastChangedNoTz: Long? get() = dateLastChangedString

    // Each date pair resolves no-tz first. For example, startDateRoundString ?:
    // startDateRoundNSDate.toNoTzMillis() still yields a start date when the String field is
    // absent. A null endByEndDate pair gives a null endPolicyEndDateNoTz. Each pause end is
    // resolved separately before both are handed to DateRange.fromOrNull. A null description
    // becomes "". state goes through HabitState.fromIntValueOrDefault, and swatch is parsed back
    // from the hex string that toHabitFB writes.
    override fun toStoringData(decryptor: Decryptor): HabitStoringData = HabitStoringData(
        id = id,
        metaData = getMetaData(),
        title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
        labels = organizersOfFBMaps(projects, activities, labels, areas, people, otherOrganizers),
        places = places.orEmpty().keys.toList(),
        order = order,
        description = description ?: "",
        // The flat schedule fields are read back as one schedule, as the ObjectBox row is.
        schedule = HabitSchedule.parsePrimitive(
            scheduleType = type,
            dateStartedNoTz = startDateRoundString ?: startDateRoundNSDate.toNoTzMillis(),
            endPolicyType = endPolicyType,
            endPolicyNumber = endPolicyValue,
            endPolicyEndDateNoTz = endByEndDateDateString ?: endByEndDateDateNSDate?.toNoTzMillis(),
            slots = slots,
            scheduleWeekDays = daysOfWeek,
            everyNumberOfDays_NumberOfDays = everyXDay,
            numberOfDaysPerPeriod_NumberOfDays = xTimesPerYPeriod,
            numberOfDaysPerPeriod_StartDateOffset = pd,
            numberOfDaysPerPeriod_Interval = ppi,
            numberOfDaysPerPeriod_PeriodType = pps,
            atLeastAfterNumberOfDaysFromTheLastDay_NumberOfDays = atLeastDay
        ),
        archived = archived,
        state = HabitState.fromIntValueOrDefault(state),
        dateEnded = stateDateString?.toDateTimeDateNoTz() ?: stateDateNSDate.toDateTimeDateWithTz(),
        swatch = Color.parse(swatch).toSwatch(),
        pauseRange = DateRange.fromOrNull(
            pauseFromString?.toDateTimeDateNoTz() ?: pauseFromNSDate?.toDateTimeDateWithTz(),
            pauseToString?.toDateTimeDateNoTz() ?: pauseToNSDate?.toDateTimeDateWithTz()
        ),
        connectedTracker = tracker,
        attachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor),
        autoAddExclusions = autoAddExclusions,
        viewConfigs = viewConfigs,
        actions = FirebaseHelper.decryptIfNeededOrNull(actions, this, decryptor),
        startingDate = startingDate.toDateTimeDate(),
        dayCompletionsGoal = dayCompletionsGoal,
        endPolicy = endPolicy,
        unit = unit,
        dayCompletionsGoalJson = dayCompletionsGoalJson,
        defaultTimeOfDay = defaultTimeOfDay?.toTimeOfDay(if (encryption) decryptor else null),
        endDate = endDate?.toDateTimeDate(),
        endConditionJson = endConditionJson,
        futureGoalOverridesJson = futureGoalOverridesJson,
        linkedCollectionsJson = linkedCollectionsJson,
        kpiInfos = FirebaseHelper.decryptIfNeededOrNull(kpiInfos, this, decryptor),
        subtaskDisplayMode = subtaskDisplayMode
    )

    // A null json falls back to JSON_NO_EXPLICIT_NULL when encoding with the generated HabitFB
    // serializer.
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}

/**
 * Schedule columns are filled through safe casts, so only the stored subtype's columns are
 * non-null. For example, EveryNumberOfDays with numberOfDays 3 gives everyXDay = 3, and
 * daysOfWeek, xTimesPerYPeriod, pps, pd, ppi and atLeastDay are all null. Because type and
 * endPolicyType store ordinals, the order of those enum constants is part of the stored format.
 * End policies follow the same pattern: NumberOfSuccess fills endPolicyValue and ByEndDate fills
 * the two endByEndDate fields. The separate endPolicy string column is copied as is and has no
 * link to schedule.endPolicy.
 */
fun HabitStoringData.toHabitFB(encryptor: Encryptor): HabitFB {
    return HabitFB(
        id,
        dateCreatedNSDate = metaData.dateCreated.withTzMillis,
        dateCreatedString = metaData.dateCreated.noTzMillis,
        dateLastChangedNSDate = metaData.dateLastChanged.withTzMillis,
        dateLastChangedString = metaData.dateLastChanged.noTzMillis,
        isEncrypted = metaData.encryption,
        schema = metaData.schema,
        title = EntityMapper.encryptIfNeeded(title, this, encryptor),
        projects = labels.getProjects().toFBMap(),
        activities = labels.getActivities().toFBMap(),
        labels = labels.getLabels().toFBMap(),
        areas = labels.getAreas().toFBMap(),
        people = getPeople(labels).toFBMap(),
        otherOrganizers = labels.getOtherOrganizers().toFBMapFromItems(),
        places = places.toFBMap(),
        order = order,
        description = description,
        type = schedule.type.ordinal,
        daysOfWeek = (schedule as? HabitSchedule.DaysOfTheWeek)?.weekDays?.toChars(),
        everyXDay = (schedule as? HabitSchedule.EveryNumberOfDays)?.numberOfDays,
        xTimesPerYPeriod = (schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.numberOfDays,
        pps = (schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.periodType?.intValue,
        pd = (schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.startDateOffset,
        ppi = (schedule as? HabitSchedule.NumberOfDaysPerPeriod)?.interval,
        atLeastDay = (schedule as? HabitSchedule.AtLeastAfterNumberOfDaysFromTheLastDay)?.numberOfDays,
        startDateRoundNSDate = dateStart.withTzMillis,
        startDateRoundString = dateStart.noTzMillis,
        endPolicyType = schedule.endPolicy.type.ordinal,
        endPolicyValue = (schedule.endPolicy as? HabitEndPolicy.NumberOfSuccess)?.number,
        endByEndDateDateNSDate = (schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.withTzMillis,
        endByEndDateDateString = (schedule.endPolicy as? HabitEndPolicy.ByEndDate)?.endDate?.noTzMillis,
        slots = schedule.slots.joinToString(separator = "/**/"),
        archived = archived,
        state = state.intValue,
        stateDateString = dateEnded.noTzMillis,
        stateDateNSDate = dateEnded.withTzMillis,
        swatch = swatch.color.hexValue,
        pauseFromNSDate = pauseRange?.from?.withTzMillis,
        pauseFromString = pauseRange?.from?.noTzMillis,
        pauseToNSDate = pauseRange?.to?.withTzMillis,
        pauseToString = pauseRange?.to?.noTzMillis,
        tracker = connectedTracker,
        attachments = attachments?.let {
            // attachments, actions and kpiInfos are encrypted only when non-null, and
            // toStoringData decrypts exactly these three plus title. tracker, unit, endPolicy and
            // the ...Json strings are stored as plain values in both directions.
            EntityMapper.encryptIfNeeded(it, this, encryptor)
        },
        autoAddExclusions = autoAddExclusions,
        viewConfigs = viewConfigs,
        actions = actions?.let {
            // A null actions value stays null and never reaches the encryptor, so the reader's
            // decryptIfNeededOrNull sees null.
            EntityMapper.encryptIfNeeded(it, this, encryptor)
        },
        startingDate = startingDate.toSerializable(),
        dayCompletionsGoal = dayCompletionsGoal,
        endPolicy = endPolicy,
        unit = unit,
        dayCompletionsGoalJson = dayCompletionsGoalJson,
        // The time of day is only encrypted when the entity itself is encrypted
        defaultTimeOfDay = defaultTimeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
        endDate = endDate?.toSerializable(),
        endConditionJson = endConditionJson,
        futureGoalOverridesJson = futureGoalOverridesJson,
        linkedCollectionsJson = linkedCollectionsJson,
        kpiInfos = kpiInfos?.let {
            // kpiInfos follows the same null-skipping rule and is the last encrypted field,
            // matched by its decryption in toStoringData.
            EntityMapper.encryptIfNeeded(it, this, encryptor)
        },
        subtaskDisplayMode = subtaskDisplayMode
    )
}
