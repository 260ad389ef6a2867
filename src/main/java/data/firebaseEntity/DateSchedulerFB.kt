/*
 * Converts a date scheduler between its in-app storing form and the flat serializable record kept
 * in Firebase, in both directions. Reading goes through toStoringData, which decrypts text fields,
 * parses swatches, merges the label maps and turns stored int codes back into enum values. Writing
 * goes through toDateSchedulerFB, which encrypts the same text fields, turns enums into their
 * intValue and splits labels into one map per kind. Both directions hinge on the encryption flag:
 * nested serializables get the decryptor or encryptor only when it is true, and null otherwise.
 */
package data.firebaseEntity

import data.storingEntity.DateSchedulerStoringData
import entity.DateScheduler
import entity.EntityFB
import entity.OrganizableFB
import entity.getMetaData
import entity.support.Item
import entity.support.dateScheduler.CalendarSessionSource
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.GoogleCalendarAccessRole
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJson
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toKeys
import serializable.AutoSchedulingStateStoringDataSerializable
import serializable.DateSchedulerItemInfoDeprecatedStoringDataSerializable
import serializable.ItemSerializable
import serializable.RepeatSerializable
import serializable.TaskInstanceSpanSerializable
import serializable.TaskReminderSerializable
import serializable.TimeOfDayStoringDataSerializable
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject
import entity.support.dateScheduler.intValue
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import serializable.toStoringDataSerializable
import utils.getActivities
import utils.getAreas
import utils.getPeople
import utils.getProjects
import utils.getTags
import utils.toFBMap

/**
 * Flat record as it is read from and written to Firebase, with defaults on every field so a record
 * missing keys still deserializes, e.g. id falls back to "empty" and timestamps to 0. Label maps
 * are keyed by id, enums are kept as Int codes, and title, baseSession, derivedSessions,
 * planningItemTitle, calendarOriginalApiData and planningItemInfo hold ciphertext when encryption
 * is true, while calendarId and calendarDescription are stored as given.
 */
@Serializable
data class DateSchedulerFB(override val id: String = "empty",
                           override val dateCreated: Long = 0L,
                           override val dateCreatedNoTz: Long? = null,
                           override val dateLastChanged: Long = 0L,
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
                           val repeat: RepeatSerializable? = null,
                           val itemSpan: TaskInstanceSpanSerializable? = null,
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
                           val calendarIsDeleted: Boolean? = false,
                           val calendarIsPrimary: Boolean? = false,
                           val calendarOriginalApiData: String? = null,
                           val planningItemInfo: String? = null,
                           val sync: Boolean? = false,
                           val priority: Int? = null,
                           val task: String? = null,
                           val defaultBlock: String? = null,
                           val parent: String? = null
) : EntityFB<DateScheduler>, OrganizableFB<DateScheduler> {
    // Marked transient so the constant collection name is never serialized into the record;
    // kotlinx requires the default value for that.
    @Transient
    override val modelType: String = "dateSchedulers"

    // Arguments are positional, so their order must match the DateSchedulerStoringData constructor
    // exactly. Nested serializables receive the decryptor only when encryption is true (takeIf
    // yields null otherwise). Int codes go through fromIntValueOrDefault, so an unknown code still
    // maps to some enum value instead of failing. Reminder times whose conversion returns null are
    // dropped by mapNotNull. The OrNull decrypt variants keep an absent field null rather than
    // decrypting it.
    override fun toStoringData(decryptor: Decryptor): DateSchedulerStoringData =
            DateSchedulerStoringData(
                    id, getMetaData(),
                    FirebaseHelper.decryptIfNeeded(title, this, decryptor),
                    order,
                    swatches?.let { Swatch.parse(it) },
                    getLabels(),
                    places.toKeys(),
                    state?.toAutoSchedulingState(decryptor.takeIf { encryption }),


                    item?.toItem(),

                    // Schema 1 stored reminders only, so the item info is rebuilt from the item
                    if (schema == 1) {
                        // For schema 1 any stored itemInfo is ignored; if the item is also
                        // missing, an empty TrackerModel item is wrapped instead, so the result is
                        // never null. Every other schema, including the default 0, reads itemInfo
                        // directly.
                        DateSchedulerItemInfoDeprecated.Reminder(item?.toItem() ?: Item.empty(TrackerModel))
                    } else itemInfo?.toDateSchedulerItemInfoDeprecated(decryptor.takeIf { encryption }),
                    repeat?.toRepeat(),
                    itemSpan?.toTaskInstanceSpan(),
                    timeOfDay?.toTimeOfDay(decryptor.takeIf { encryption }),
                    reminderTimes.mapNotNull { it.toTaskReminder() },
                    type?.let { DateSchedulerType.fromIntValueOrDefault(it) },
                    dayTheme,
                    planningItemType?.let { PlanningItemTypeDeprecated.fromIntValueOrDefault(it) },

                    source?.let { CalendarSessionSource.fromIntValueOrDefault(it) },
                    FirebaseHelper.decryptIfNeededOrNull(baseSession, this, decryptor),
                    FirebaseHelper.decryptIfNeededOrNull(derivedSessions, this, decryptor),
                    FirebaseHelper.decryptIfNeededOrNull(planningItemTitle, this, decryptor),
                    calendarId,
                    calendarDescription,
                    calendarAccessRole?.let { GoogleCalendarAccessRole.fromIntValueOrDefault(it) },
                    calendarIsDeleted,
                    calendarIsPrimary,
                    FirebaseHelper.decryptIfNeededOrNull(calendarOriginalApiData, this, decryptor),
                    FirebaseHelper.decryptIfNeededOrNull(planningItemInfo, this, decryptor),
                    sync,
                    priority,
                    task,
                    defaultBlock,
                    parent
            )

    // Output always comes from the shared JSON helper with the generated serializer of this class,
    // whatever json value is passed.
    override fun stringify(json: kotlinx.serialization.json.Json?): String = JSON.stringify(serializer(), this)

    // Returns the record as a JSON tree rather than a map of Kotlin primitives, so callers get
    // JsonElement values.
    fun toMap(): Map<String, Any> {
        // The cast holds because a data class encodes to a JSON object, and JsonObject implements
        // Map<String, JsonElement>.
        return JSON.toJson(serializer(), this) as JsonObject
    }
}

/**
 * Reverse of toStoringData. Each timestamp is written twice, once with and once without the time
 * zone, and the labels are split by kind, with projects going to progresses and areas to
 * categories. Nested serializables receive the encryptor only when metaData.encryption is true.
 * Optional text fields are encrypted only when non-null, so null stays null.
 */
internal fun DateSchedulerStoringData.toDateSchedulerFB(encryptor: Encryptor): DateSchedulerFB {
    // Named arguments make the field order irrelevant here. otherOrganizers is not set and stays
    // at its null default, while the calendar flags, sync, priority, task, defaultBlock and parent
    // are copied unchanged.
    return DateSchedulerFB(
            id = id, dateCreated = metaData.dateCreated.withTzMillis, dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis, dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            order = order,
            swatches = swatches?.asString(),
            progresses = labels.getProjects().toFBMap(),
            activities = labels.getActivities().toFBMap(),
            tags = labels.getTags().toFBMap(),
            categories = labels.getAreas().toFBMap(),
            people = labels.getPeople().toFBMap(),
            places = places.toFBMap(),
            state = state?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            item = item?.toSerializable(),
            itemInfo = itemInfo?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            repeat = repeat?.toSerializable(),
            itemSpan = itemSpan?.toSerializable(),
            timeOfDay = timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            reminderTimes = reminderTimes.map { it.toSerializable() },
            type = type?.intValue,
            dayTheme = dayTheme,
            planningItemType = planningItemType?.intValue,
            source = source?.intValue,
            baseSession = baseSession?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            derivedSessions =  derivedSessions?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            planningItemTitle = planningItemTitle?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            calendarId = calendarId,
            calendarDescription = calendarDescription,
            calendarAccessRole = calendarAccessRole?.intValue,
            calendarIsDeleted = calendarIsDeleted,
            calendarIsPrimary = calendarIsPrimary,
            calendarOriginalApiData = calendarOriginalApiData?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            planningItemInfo = planningItemInfo?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            sync = sync,
            priority = priority,
            task = task,
            defaultBlock = defaultBlock,
            parent = parent

    )
}
