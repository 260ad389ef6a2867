/*
 * Converts scheduler records between the stored form and a flat serializable record, in both
 * directions. SchedulerFB.toStoringData goes from the record to SchedulerStoringData, and
 * SchedulerStoringData.toSchedulerFB goes back. Scalar fields are copied unchanged, while several
 * string fields and nested values are sent through the decryptor or encryptor. A single labels
 * collection on the storing side maps to six separate organizer maps on the record. Dates map to
 * paired with-time-zone and no-time-zone millisecond fields.
 */
package data.firebaseEntity

import data.storingEntity.SchedulerStoringData
import entity.EntityFB
import entity.OrganizableFB
import entity.Scheduler
import entity.getMetaData
import entity.support.Item
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.ExternalCalendarAccessRole
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toKeys
import serializable.AutoSchedulingStateStoringDataSerializable
import serializable.DateSchedulerItemInfoDeprecatedStoringDataSerializable
import serializable.ItemSerializable
import serializable.OldRepeatSerializable
import serializable.TaskInstanceSpanSerializable
import serializable.TaskReminderSerializable
import serializable.TimeOfDayStoringDataSerializable
import entity.support.dateScheduler.intValue
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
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

/**
 * Flat record that kotlinx.serialization encodes and decodes. Every property has a default value,
 * so a payload that leaves out any key still decodes. Deprecated fields are kept next to their
 * newer variants so both can travel: repeat and repeat1, itemInfo next to itemInfo1,
 * itemInfo_intValue and itemInfo_item, and itemSpan next to itemSpan_intValue.
 */
@Serializable
data class SchedulerFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val order: Double = 0.0,
        val swatches: String? = null,
        override val progresses: Map<String, Boolean?>? = null,
        override val activities: Map<String, Boolean?>? = null,
        override val tags: Map<String, Boolean?>? = null,
        override val categories: Map<String, Boolean?>? = null,
        override val people: Map<String, Boolean?>? = null,
        override val otherOrganizers: Map<String, Boolean?>? = null,
        override val places: Map<String, Boolean?>? = null,
        val state: AutoSchedulingStateStoringDataSerializable? = null,
        val item: ItemSerializable? = null,
        val itemInfo: DateSchedulerItemInfoDeprecatedStoringDataSerializable? = null,
        val itemInfo1: String? = null,
        val itemInfo_intValue: Int? = null,
        val itemInfo_item: String? = null,
        val repeat: OldRepeatSerializable? = null,
        val itemSpan: TaskInstanceSpanSerializable? = null,
        val repeat1: String? = null,
        val itemSpan_intValue: Int? = null,
        val timeOfDay: TimeOfDayStoringDataSerializable? = null,
        val reminderTimes: List<TaskReminderSerializable> = listOf(),
        val type: Int? = null,
        val dayTheme: String? = null,
        val planningItemType: Int? = null,
        val source: Int? = null,
        val baseSession: String? = null,
        val derivedSessions: String? = null,
        val planningItemTitle: String? = null,
        val calendarId: String? = null,
        val calendarDescription: String? = null,
        val calendarAccessRole: Int? = null,
        val calendarIsDeleted: Boolean? = null,
        val calendarIsPrimary: Boolean? = null,
        val calendarOriginalApiData: String? = null,
        val planningItemInfo: String? = null,
        val sync: Boolean? = null,
        val priority: Int? = null,
        val task: String? = null,
        val defaultBlock: String? = null,
        val parent: String? = null,
        val timeZone: Int? = null,
        val startingDate: String? = null
) : EntityFB<Scheduler>, OrganizableFB<Scheduler> {

    // Returns the same constant for every instance, whatever its fields hold.
    override val modelType: String
        get() = "dateSchedulers"

    // Decryption happens in two ways. Plain strings such as title, baseSession, derivedSessions,
    // planningItemTitle, calendarOriginalApiData and planningItemInfo go to FirebaseHelper
    // together with this whole record. Nested values (state, itemInfo, timeOfDay) get the
    // decryptor only when encryption is true, and null otherwise. Labels and metaData are rebuilt
    // from the organizer maps and date fields through getLabels() and getMetaData(). Place keys
    // are rebuilt through places.toKeys().
    override fun toStoringData(decryptor: Decryptor): SchedulerStoringData {
        // Enum-like integers go through fromIntValueOrDefault for planningItemType and
        // calendarAccessRole, and a null stays null. Reminder entries whose toTaskReminder()
        // returns null are dropped by mapNotNull, so a later toSchedulerFB writes back fewer
        // entries. The schema-1 branch ignores the stored itemInfo. For example, schema 1 with
        // item null gives Reminder(Item.empty(TrackerModel)), while schema 0 or 2 converts
        // itemInfo, or gives null if it is absent.
        return SchedulerStoringData(
                id = id,
                metaData = getMetaData(),
                title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
                order = order,
                swatches = swatches?.let { Swatch.parse(it) },
                labels = getLabels(),
                places = places.toKeys(),
                state = state?.toAutoSchedulingState(if (encryption) decryptor else null),
                item = item?.toItem(),
                // schema 1 always yields a reminder for the stored item
                itemInfo = if (schema == 1) DateSchedulerItemInfoDeprecated.Reminder(item?.toItem() ?: Item.empty(TrackerModel)) else itemInfo?.toDateSchedulerItemInfoDeprecated(if (encryption) decryptor else null),
                itemInfo1 = itemInfo1,
                itemInfo_intValue = itemInfo_intValue,
                itemInfo_item = itemInfo_item,
                repeat = repeat?.toOldRepeat(),
                itemSpan = itemSpan?.toTaskInstanceSpan(),
                repeat1 = repeat1,
                itemSpan_intValue = itemSpan_intValue,
                timeOfDay = timeOfDay?.toTimeOfDay(if (encryption) decryptor else null),
                reminderTimes = reminderTimes.mapNotNull { it.toTaskReminder() },
                type = type,
                dayTheme = dayTheme,
                planningItemType = planningItemType?.let { PlanningItemTypeDeprecated.fromIntValueOrDefault(it) },
                source = source,
                baseSession = FirebaseHelper.decryptIfNeededOrNull(baseSession, this, decryptor),
                derivedSessions = FirebaseHelper.decryptIfNeededOrNull(derivedSessions, this, decryptor),
                planningItemTitle = FirebaseHelper.decryptIfNeededOrNull(planningItemTitle, this, decryptor),
                calendarId = calendarId,
                calendarDescription = calendarDescription,
                calendarAccessRole = calendarAccessRole?.let { ExternalCalendarAccessRole.fromIntValueOrDefault(it) },
                calendarIsDeleted = calendarIsDeleted,
                calendarIsPrimary = calendarIsPrimary,
                calendarOriginalApiData = FirebaseHelper.decryptIfNeededOrNull(calendarOriginalApiData, this, decryptor),
                planningItemInfo = FirebaseHelper.decryptIfNeededOrNull(planningItemInfo, this, decryptor),
                sync = sync,
                priority = priority,
                task = task,
                defaultBlock = defaultBlock,
                parent = parent,
                timeZone = timeZone,
                startingDate = startingDate
        )
    }

    // When json is null, the JSON_NO_EXPLICIT_NULL configuration is used, so behaviour around null
    // fields follows that configuration rather than any caller default.
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, SchedulerFB.serializer(), this)
}

/**
 * Reverse of toStoringData. Each metaData date is split into withTzMillis and noTzMillis fields,
 * and the encryption flag and schema are copied across. The labels are split by kind: projects go
 * to progresses, areas to categories, plain labels to tags, activities and people to their own
 * maps, and other organizers through toFBMapFromItems. Places are converted through
 * places.toFBMap(). Nested state, itemInfo and timeOfDay receive the encryptor only when
 * metaData.encryption is true. The title is always passed to EntityMapper. The optional strings
 * (baseSession, derivedSessions, planningItemTitle, calendarOriginalApiData, planningItemInfo)
 * reach it only when they are non-null, so nulls stay null. Enum values are stored as intValue.
 * Every reminder is serialized with map, so none are filtered out on this side.
 */
fun SchedulerStoringData.toSchedulerFB(encryptor: Encryptor) = SchedulerFB(
    id = id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    schema = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    order = order,
    swatches = swatches?.asString(),
    progresses = labels.getProjects().toFBMap(),
    activities = labels.getActivities().toFBMap(),
    tags = labels.getLabels().toFBMap(),
    categories = labels.getAreas().toFBMap(),
    people = labels.getPeople().toFBMap(),
    otherOrganizers = labels.getOtherOrganizers().toFBMapFromItems(),
    places = places.toFBMap(),
    state = state?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
    item = item?.toSerializable(),
    itemInfo = itemInfo?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
    itemInfo1 = itemInfo1,
    itemInfo_intValue = itemInfo_intValue,
    itemInfo_item = itemInfo_item,
    repeat = repeat?.toSerializable(),
    itemSpan = itemSpan?.toSerializable(),
    repeat1 = repeat1,
    itemSpan_intValue = itemSpan_intValue,
    timeOfDay = timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
    reminderTimes = reminderTimes.map {it.toSerializable()},
    type = type,
    dayTheme = dayTheme,
    planningItemType = planningItemType?.intValue,
    source = source,
    baseSession = baseSession?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    derivedSessions = derivedSessions?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    planningItemTitle = planningItemTitle?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    calendarId = calendarId,
    calendarDescription = calendarDescription,
    calendarAccessRole = calendarAccessRole?.intValue,
    calendarIsDeleted = calendarIsDeleted,
    calendarIsPrimary = calendarIsPrimary,
    calendarOriginalApiData = calendarOriginalApiData?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    planningItemInfo = planningItemInfo?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    sync = sync,
    priority =  priority,
    task = task,
    defaultBlock = defaultBlock,
    parent = parent,
    timeZone = timeZone,
    startingDate = startingDate
)
