/*
 * Converts a scheduled date item between its in-app storing form and the flat serializable record
 * kept in Firebase. Reading runs from a deserialized ScheduledDateItemFB through toStoringData
 * with a Decryptor. Writing runs from ScheduledDateItemStoringData through toScheduledDateItemFB
 * with an Encryptor, field by field in the same order. On both sides the entity's encryption flag
 * decides whether text is transformed and whether nested objects receive the key holder. stringify
 * and toMap then encode the record with the generated serializer.
 */
package data.firebaseEntity

import data.storingEntity.ScheduledDateItemStoringData
import entity.EntityFB
import entity.OrganizableFB
import entity.ScheduledDateItem
import entity.getMetaData
import entity.support.CompletableItemState
import entity.support.TimeSpent
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.DateSchedulerType
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.toJson
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toKeys
import kotlinx.serialization.json.JsonObject
import serializable.CompletableItemSerializable
import serializable.DateTimeDateSerializable
import serializable.ItemSerializable
import serializable.ScheduledDateItemModifierStoringDataSerializable
import serializable.toScheduledDateItemModifier
import serializable.ScheduledItemSchedulingInfoSerializable
import serializable.ScheduledDateItemSessionInfoStoringDataSerializable
import serializable.SchedulingDateSerializable
import serializable.TaskInstanceSpanSerializable
import serializable.TaskReminderSerializable
import serializable.TimeOfDayStoringDataSerializable
import serializable.TimeSpentSerializable
import serializable.toCompletableItemList
import serializable.toSerializable
import entity.support.dateScheduler.intValue
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toCompletableItemSerializableList
import serializable.toStoringDataSerializable
import utils.activities
import utils.areas
import utils.otherOrganizers
import utils.people
import utils.projects
import utils.tags
import utils.toFBMap
import utils.toFBMapFromItems

/**
 * Every property has a default, so a stored record that lacks any field still deserializes. Absent
 * enum ints fall back to each type's defaultValue(). Text fields here hold whatever the mapper
 * produced, which may be encrypted when encryption is true.
 */
@Serializable
data class ScheduledDateItemFB(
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
    override val progresses: Map<String, Boolean?> = emptyMap(),
    override val activities: Map<String, Boolean?> = emptyMap(),
    override val tags: Map<String, Boolean?> = emptyMap(),
    override val categories: Map<String, Boolean?> = emptyMap(),
    override val people: Map<String, Boolean?> = emptyMap(),
    override val places: Map<String, Boolean?> = emptyMap(),
    override val otherOrganizers: Map<String, Boolean?>? = null,
    val scheduleInfo: ScheduledItemSchedulingInfoSerializable = ScheduledItemSchedulingInfo.defaultValue().toSerializable(),
    val sessionInfo: ScheduledDateItemSessionInfoStoringDataSerializable? = null,
    val item: ItemSerializable? = null,
    val timeOfDay: TimeOfDayStoringDataSerializable? = null,
    val reminderTimes: List<TaskReminderSerializable>? = null,
    val state: Int = CalendarItemState.defaultValue().intValue,
    val date: DateTimeDateSerializable? = null,
    val span: TaskInstanceSpanSerializable? = null,
    val modifier: ScheduledDateItemModifierStoringDataSerializable? = null,
    val dayTheme: String? = null,
    val dueDate: DateTimeDateSerializable? = null,
    val subTasks: List<CompletableItemSerializable> = listOf(),
    val textNote: String? = null,
    val comment: String? = null,
    val noteMedias: List<ItemSerializable> = listOf(),
    val commentMedias: List<ItemSerializable> = listOf(),
    val timeSpent: TimeSpentSerializable = TimeSpent.defaultValue().toSerializable(),
    val customTitle: String? = null,
    val sessionType: Int? = null,
    val onGoogleCalendarData: String? = null,
    val googleCalendar: String? = null,
    val googleEvent: String? = null,
    val planningItem: String? = null,
    val parent: String? = null,
    val participants: String? = null,
    val schedulingDate: SchedulingDateSerializable? = null,
    val completableState: Int? = null,
    val type: Int? = null,
    val needUpdateGoogleCalendar: Boolean? = false,
    val priority: Int? = null,
    val addToTimeline: Boolean? = false,
    val note: String? = null,
    val comment2: String? = null
): EntityFB<ScheduledDateItem>, OrganizableFB<ScheduledDateItem> {
    // Marked transient, so it is neither written to nor read from JSON, and every instance reports
    // this same constant whatever the stored record contains.
    @Transient
    override val modelType: String = "scheduledDateItems"

    // Top-level text fields (title, textNote, comment, onGoogleCalendarData, note, comment2) go
    // through FirebaseHelper with the entity itself passed beside the decryptor. Nested
    // serializables convert themselves and get only decryptorIfEncrypted. subTasks receive both
    // the entity and the full decryptor. The OrNull helper is used for the nullable fields, so a
    // null stays null rather than reaching the decryptor; title is non-null and uses the plain
    // variant. customTitle, dayTheme, googleCalendar, googleEvent, planningItem, parent and
    // participants are copied as stored, with no decryption step.
    override fun toStoringData(decryptor: Decryptor): ScheduledDateItemStoringData {
        // Local copy of the flag, read once so the nested-decryptor choice below follows this
        // record's own setting.
        val encryption: Boolean = this.encryption
        // Nested storing data only gets a decryptor when this entity is encrypted
        val decryptorIfEncrypted: Decryptor? = if (encryption) decryptor else null

        // Lists use mapNotNull, so a reminder or media entry whose conversion returns null is
        // dropped and the result can be shorter than the stored list. The !! on scheduleInfo and
        // timeSpent throws NullPointerException if either nested value fails to convert, so the
        // whole read fails rather than producing a partial item. Nullable ints such as
        // sessionType, completableState and type stay null when absent and are only mapped when
        // present. The non-null state is always mapped, so a missing value resolves through its
        // default int. Places are rebuilt from the keys of the places map, and the other organizer
        // maps are folded into labels by getLabels.
        return ScheduledDateItemStoringData(
                id = this.id,
                metaData = this.getMetaData(),
                title = FirebaseHelper.decryptIfNeeded(this.title, this, decryptor),
                order = this.order,
                swatches = this.swatches?.let { Swatch.parse(it) },
                labels = this.getLabels(),
                places = this.places.toKeys(),
                scheduleInfo = this.scheduleInfo.toScheduledItemSchedulingInfo()!!,
                sessionInfo = this.sessionInfo?.toScheduledDateItemSessionInfo(decryptorIfEncrypted),
                item = this.item?.toItem(),
                timeOfDay = this.timeOfDay?.toTimeOfDay(decryptorIfEncrypted),
                reminderTimes = this.reminderTimes?.mapNotNull { it.toTaskReminder() },
                state = CalendarItemState.fromIntValueOrDefault(this.state),
                date = this.date?.toDateTimeDate(),
                span = this.span?.toTaskInstanceSpan(),
                modifier = this.modifier?.toScheduledDateItemModifier(decryptorIfEncrypted),
                dayTheme = this.dayTheme,
                dueDate = this.dueDate?.toDateTimeDate(),
                subTasks = this.subTasks.toCompletableItemList(this, decryptor),
                textNote = FirebaseHelper.decryptIfNeededOrNull(this.textNote, this, decryptor),
                comment = FirebaseHelper.decryptIfNeededOrNull(this.comment, this, decryptor),
                noteMedias = this.noteMedias.mapNotNull { it.toItem() },
                commentMedias = this.commentMedias.mapNotNull { it.toItem() },
                timeSpent = this.timeSpent.toTimeSpent()!!,
                customTitle = customTitle,
                sessionType = this.sessionType?.let { PlanningItemTypeDeprecated.fromIntValueOrDefault(it) },
                onGoogleCalendarData = FirebaseHelper.decryptIfNeededOrNull(this.onGoogleCalendarData, this, decryptor),
                googleCalendar = this.googleCalendar,
                googleEvent = this.googleEvent,
                planningItem = this.planningItem,
                parent = this.parent,
                participants = this.participants,
                schedulingDate = this.schedulingDate?.toSchedulingDate(),
                completableState = this.completableState?.let { CompletableItemState.fromIntValueOrDefault(it) },
                type = this.type?.let { DateSchedulerType.fromIntValueOrDefault(it) },
                needUpdateGoogleCalendar = this.needUpdateGoogleCalendar,
                priority = this.priority,
                addToTimeline = this.addToTimeline,
                note = FirebaseHelper.decryptIfNeededOrNull(this.note, this, decryptor),
                comment2 = FirebaseHelper.decryptIfNeededOrNull(this.comment2, this, decryptor)
        )
    }

    // Uses the caller's Json configuration when one is given, otherwise the shared JSON instance.
    // Either way the generated serializer writes every non-transient property, so modelType never
    // appears in the output.
    override fun stringify(json: kotlinx.serialization.json.Json?): String = (json ?: JSON).stringify(serializer(), this)

    // The generated serializer encodes this class as a JSON object, so the cast to JsonObject
    // holds. The returned map's values are JsonElement instances, not plain Kotlin strings or
    // numbers, and it always uses the shared JSON configuration, not a caller's.
    fun toMap(): Map<String, Any> = JSON.toJson(serializer(), this) as JsonObject
}

/**
 * Mirror of toStoringData. metaData.encryption chooses whether sessionInfo, timeOfDay and modifier
 * get the encryptor or null. Top-level text goes through EntityMapper with this storing data
 * passed beside the encryptor. For example, with encryption false, sessionInfo is built with a
 * null encryptor, while title still passes through encryptIfNeeded together with this storing
 * data. toFBMap results fall back to emptyMap because the FB organizer fields are non-null, while
 * otherOrganizers keeps a nullable result. Nullable text is wrapped in let, so the encryptor only
 * ever sees present values. Unlike the read side, no list entry is filtered here: reminderTimes
 * and the media lists are mapped one for one. A write followed by a read can therefore differ from
 * the original only where the read side drops entries or substitutes defaults.
 */
fun ScheduledDateItemStoringData.toScheduledDateItemFB(encryptor: Encryptor): ScheduledDateItemFB {
    // Each of dateCreated and dateLastChanged is written twice, as with-timezone (dateCreated,
    // dateLastChanged) and no-timezone millis. Organizers go to the OrganizableFB maps: projects
    // as progresses, areas as categories, labels as tags. Enum-like values such as state, completableState, sessionType and type are stored as
    // their int values.
    return ScheduledDateItemFB(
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
            progresses = labels.projects.toFBMap() ?: emptyMap(),
            activities = labels.activities.toFBMap() ?: emptyMap(),
            tags = labels.tags.toFBMap() ?: emptyMap(),
            categories = labels.areas.toFBMap() ?: emptyMap(),
            people = labels.people.toFBMap() ?: emptyMap(),
            places = places.toFBMap() ?: emptyMap(),
            otherOrganizers = labels.otherOrganizers.toFBMapFromItems(),
            scheduleInfo = scheduleInfo.toSerializable(),
            sessionInfo = sessionInfo?.let { it.toStoringDataSerializable(if (metaData.encryption) encryptor else null) },
            item = item?.toSerializable(),
            timeOfDay = timeOfDay?.let { it.toStoringDataSerializable(if (metaData.encryption) encryptor else null) },
            reminderTimes = reminderTimes?.map { it.toSerializable() },
            state = state.intValue,
            date = date?.toSerializable(),
            span = span?.toSerializable(),
            modifier = modifier?.let { it.toStoringDataSerializable(if (metaData.encryption) encryptor else null) },
            dayTheme = dayTheme,
            dueDate = dueDate?.toSerializable(),
            subTasks = subTasks.toCompletableItemSerializableList(this, encryptor),
            textNote = textNote?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            comment = comment?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            noteMedias = noteMedias.map { it.toSerializable() },
            commentMedias = commentMedias.map { it.toSerializable() },
            timeSpent = timeSpent.toSerializable(),
            customTitle = customTitle,
            sessionType = sessionType?.intValue,
            onGoogleCalendarData = onGoogleCalendarData?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            googleCalendar = googleCalendar,
            googleEvent = googleEvent,
            planningItem = planningItem,
            parent = parent,
            participants = participants,
            schedulingDate = schedulingDate?.toSerializable(),
            completableState = completableState?.intValue,
            type = type?.intValue,
            needUpdateGoogleCalendar = needUpdateGoogleCalendar,
            priority = priority,
            addToTimeline = addToTimeline,
            note = note?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            comment2 = comment2?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    )
}
