/*
 * Converts a scheduled item between the Firebase document form and ScheduledItemStoringData, in
 * both directions. ScheduledItemFB is the serializable document, and toStoringData reads it into
 * storing data, decrypting text fields through FirebaseHelper. The extension function
 * toScheduledItemFB goes the other way, encrypting the same text fields through EntityMapper and
 * spreading labels over one map per organizer kind. Nested objects such as sessionInfo, timeOfDay
 * and modifier get the decryptor or encryptor only when the encryption flag is set; otherwise they
 * get null. A field added to one direction has to be added to the other, with matching encryption
 * handling, or it will not survive a round trip.
 */
package data.firebaseEntity

import entity.Entity
import data.storingEntity.ScheduledItemStoringData

import entity.EntityFB
import entity.OrganizableFB
import entity.Organizer
import entity.ScheduledItem
import entity.getMetaData
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.PlanningItemTypeDeprecated

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toKeys

import serializable.CompletableItemStoringDataSerializable
import serializable.DateTimeDateSerializable
import serializable.HabitSlotSerializable
import serializable.ItemSerializable
import serializable.ScheduledItemModifierStoringDataSerializable
import serializable.ScheduledItemSchedulingInfoSerializable
import serializable.SchedulerInstanceInfoStoringDataSerializable
import serializable.SchedulingDateSerializable
import serializable.SchedulingSpanSerializable
import serializable.TaskReminderSerializable
import serializable.TimeOfDayStoringDataSerializable
import serializable.TimeSpentSerializable
import serializable.toCompletableItemStoringDataList
import serializable.toHabitSlotList
import entity.support.dateScheduler.intValue
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toCompletableItemStoringDataSerializableList
import serializable.toHabitSlotSerializableList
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
 * Every constructor property has a default, so a document that lacks any field still deserializes:
 * id becomes "empty", timestamps become 0, and state becomes the int value of
 * CalendarItemState.defaultValue(). State, sessionType and completableState are stored as plain
 * ints and turned back into their types only when read. Organizers are kept as key maps split by
 * kind (progresses, activities, tags, categories, people, otherOrganizers, places), not as one
 * list. slotsConfig is the only list that is non-null and defaults to empty, while the other lists
 * default to null.
 */
@Serializable
data class ScheduledItemFB(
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
         val scheduleInfo: ScheduledItemSchedulingInfoSerializable? = null,
         val sessionInfo: SchedulerInstanceInfoStoringDataSerializable? = null,
         val sessionInfo_base: String? = null,
         val sessionInfo_itemType: Int? = null,
         val item: ItemSerializable? = null,
         val timeOfDay: TimeOfDayStoringDataSerializable? = null,
         val reminderTimes: List<TaskReminderSerializable>? = null,
         val state: Int = CalendarItemState.defaultValue().intValue,
         val date: DateTimeDateSerializable? = null,
         val span: SchedulingSpanSerializable? = null,
         val modifier: ScheduledItemModifierStoringDataSerializable? = null,
         val dayTheme: String? = null,
         val dueDate: DateTimeDateSerializable? = null,
         val subTasks: List<CompletableItemStoringDataSerializable>? = null,
         val textNote: String? = null,
         val comment: String? = null,
         val noteMedias: List<ItemSerializable>? = null,
         val commentMedias: List<ItemSerializable>? = null,
         val timeSpent: TimeSpentSerializable? = null,
         val customTitle: String? = null,
         val sessionType: Int? = null,
         val onGoogleCalendarData: String? = null,
         val googleCalendar: String? = null,
         val googleEvent: String? = null,
         val planningItem: String? = null,
         val parent: String? = null,
         val participants: String? = null,
         val schedulingDate: SchedulingDateSerializable?  = null,
         val completableState: Int? = null,
         val type: Int? = null,
         val needUpdateGoogleCalendar: Boolean? = null,
         val priority: Int? = null,
         val addToTimeline: Boolean? = null,
         val note: String? = null,
         val comment2: String? = null,
         val subtasks2: String? = null,
         val subtaskSnapshots: String? = null,
         val slots: String? = null,
         val actions: String? = null,
         val completions: Double? = null,
         val slotsConfig: List<HabitSlotSerializable> = listOf<HabitSlotSerializable>()
) : EntityFB<ScheduledItem>, OrganizableFB<ScheduledItem> {
    // Because it is @Transient, modelType is left out of the serialized document. Every instance,
    // including one read from JSON, takes this fixed initializer value.
    @Transient
    override val modelType: String = "scheduledDateItems"

    // The title is non-null and goes through decryptIfNeeded, while nullable text fields use
    // decryptIfNeededOrNull so that null stays null. A null subTasks is replaced by an empty list
    // before conversion. The reminderTimes, noteMedias and commentMedias lists drop entries whose
    // conversion gives null, so three stored reminders with one that fails to convert come back as
    // two, and a null list stays null. Fields such as slots, parent, googleCalendar, dayTheme and
    // customTitle are copied without decryption, as are the sessionInfo_base and
    // sessionInfo_itemType strings and ints. Labels come from getLabels, which rebuilds them from
    // the per-kind maps.
    override fun toStoringData(decryptor: Decryptor): ScheduledItemStoringData {
        return ScheduledItemStoringData(
                id = id,
                metaData = getMetaData(),
                title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
                order = order,
                swatches = swatches?.let { Swatch.parse(it) },
                labels = getLabels(),
                places = places.toKeys(),
                scheduleInfo = scheduleInfo?.toScheduledItemSchedulingInfo(),
                sessionInfo =  sessionInfo?.toSchedulerInstanceInfo(if (encryption) decryptor else null),
                sessionInfo_base =  sessionInfo_base,
                sessionInfo_itemType =  sessionInfo_itemType,
                item = item?.toItem(),
                timeOfDay = timeOfDay?.toTimeOfDay( if (encryption) decryptor else null),
                reminderTimes =  reminderTimes?.map { it.toTaskReminder() }?.filterNotNull(),
                state =  CalendarItemState.fromIntValueOrDefault(state),
                date = date?.toDateTimeDate(),
                span = span?.toSchedulingSpan(),
                modifier = modifier?.toScheduledItemModifier(if (encryption) decryptor else null),
                dayTheme = dayTheme,
                dueDate = dueDate?.toDateTimeDate(),
                subTasks = (subTasks ?: emptyList()).toCompletableItemStoringDataList(this, decryptor),
                textNote = FirebaseHelper.decryptIfNeededOrNull(textNote, this, decryptor),
                comment = FirebaseHelper.decryptIfNeededOrNull(comment, this, decryptor),
                noteMedias = noteMedias?.map { it.toItem<Entity>() }?.filterNotNull(),
                commentMedias = commentMedias?.map { it.toItem<Entity>() }?.filterNotNull(),
                timeSpent = timeSpent?.toTimeSpent(),
                customTitle = customTitle,
                sessionType =  sessionType?.let { PlanningItemTypeDeprecated.fromIntValueOrDefault(it) },
                onGoogleCalendarData = FirebaseHelper.decryptIfNeededOrNull(onGoogleCalendarData, this, decryptor),
                googleCalendar = googleCalendar,
                googleEvent = googleEvent,
                planningItem = planningItem,
                parent = parent,
                participants = participants,
                schedulingDate = schedulingDate?.toSchedulingDate(),
                completableState =  completableState?.let { CompletableItemState.fromIntValueOrDefault(it)},
                type = type,
                needUpdateGoogleCalendar = needUpdateGoogleCalendar,
                priority = priority,
                addToTimeline = addToTimeline,
                note = FirebaseHelper.decryptIfNeededOrNull(note, this, decryptor),
                comment2 = FirebaseHelper.decryptIfNeededOrNull(comment2, this, decryptor),
                subtasks2 = FirebaseHelper.decryptIfNeededOrNull(subtasks2, this, decryptor),
                subtaskSnapshots = FirebaseHelper.decryptIfNeededOrNull(subtaskSnapshots, this, decryptor),
                slots = slots,
                actions = FirebaseHelper.decryptIfNeededOrNull(actions, this, decryptor),
                completions = completions,
                slotsConfig = slotsConfig.toHabitSlotList(this, decryptor),
        )
    }

    // Uses OrganizableFB's implementation to assemble the label list from the organizer maps.
    // toStoringData relies on this to fill labels, so any change here changes which organizers a
    // read item carries.
    override fun getLabels(): List<Item<Organizer>> {
        return super<OrganizableFB>.getLabels()
    }

    // When json is null, the JSON_NO_EXPLICIT_NULL configuration is used. The generated
    // serializer() writes the constructor properties and omits the transient modelType.
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}

/**
 * Each timestamp is written twice, as withTzMillis and as noTzMillis, to fill both the zoned and
 * the no-timezone fields. Labels are split by kind: projects go to progresses, plain labels to
 * tags and areas to categories, and other organizers use toFBMapFromItems instead of toFBMap. The
 * title always passes through encryptIfNeeded, while the nullable text fields (textNote, comment,
 * onGoogleCalendarData, note, comment2, subtasks2, subtaskSnapshots, actions) are encrypted only
 * when they are non-null, so null is written as null. Unlike the read path, a null subTasks stays
 * null here, and reminder and media lists are not filtered. As a worked round trip, a null
 * subTasks is written as null, then read back as an empty list. The fields customTitle, dayTheme,
 * slots and the Google calendar identifiers are written as they are, without encryption.
 */
fun ScheduledItemStoringData.toScheduledItemFB(encryptor: Encryptor): ScheduledItemFB = ScheduledItemFB(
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

        scheduleInfo = scheduleInfo?.toSerializable(),

        sessionInfo = sessionInfo?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
        sessionInfo_base = sessionInfo_base,
        sessionInfo_itemType = sessionInfo_itemType,

        item = item?.toSerializable(),
        timeOfDay = timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
        reminderTimes = reminderTimes?.map { it.toSerializable() },
        state = state.intValue,
        date = date?.toSerializable(),
        span = span?.toSerializable(),
        modifier = modifier?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
        dayTheme = dayTheme,
        dueDate = dueDate?.toSerializable(),
        subTasks = subTasks?.toCompletableItemStoringDataSerializableList(this, encryptor),
        textNote = textNote?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
        comment = comment?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
        noteMedias = noteMedias?.map { it.toSerializable() },
        commentMedias = commentMedias?.map { it.toSerializable() },
        timeSpent = timeSpent?.toSerializable(),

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
        type = type,
        needUpdateGoogleCalendar = needUpdateGoogleCalendar,
        priority = priority,
        addToTimeline = addToTimeline,

        note = note?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
        comment2 = comment2?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
        subtasks2 = subtasks2?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
        subtaskSnapshots = subtaskSnapshots?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
        slots = slots,
        actions = actions?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
        completions = completions,
        slotsConfig = slotsConfig.toHabitSlotSerializableList(this, encryptor)
)
