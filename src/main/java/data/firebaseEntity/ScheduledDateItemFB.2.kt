package data.firebaseEntity

import data.storingEntity.ScheduledDateItemStoringData

import entity.support.dateScheduler.getIntValue

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.getNoTzMillis
import org.welvitra.diary.core.extensionFunction.getWithTzMillis

import serializable.CompletableItemSerializable
import serializable.DateTimeDateSerializable
import serializable.ItemSerializable
import serializable.ScheduledDateItemModifierStoringDataSerializable
import serializable.ScheduledDateItemSchedulingInfoSerializable
import serializable.ScheduledDateItemSessionInfoStoringDataSerializable
import serializable.SchedulingDateSerializable
import serializable.TaskInstanceSpanSerializable
import serializable.TaskReminderSerializable
import serializable.TimeOfDayStoringDataSerializable
import serializable.TimeSpentSerializable
import serializable.toCompletableItemSerializableList
import serializable.toSerializable
import serializable.toStoringDataSerializable

import utils.activities
import utils.areas
import utils.people
import utils.projects
import utils.tags
import utils.toFBMap

/**
 * Flat record that mirrors ScheduledDateItemStoringData field for field, using primitives, strings
 * and serializable types. Labels and places are kept as String-to-Boolean maps, not lists. Text
 * fields here hold whatever the mapper produced, which may be encrypted when encryption is true.
 */
data class ScheduledDateItemFB(
        override val id: String,
        override var dateCreatedWithTz: Long,
        override var dateCreatedNoTz: Long?,
        override var dateLastChangedWithTz: Long,
        override var dateLastChangedNoTz: Long?,
        override val encryption: Boolean,
        override val schema: Int,
        override var title: String,
        override var order: Double,
        override var swatches: String?,
        var projects: MutableMap<String, Boolean>,
        var activities: MutableMap<String, Boolean>,
        var tags: MutableMap<String, Boolean>,
        var areas: MutableMap<String, Boolean>,
        var people: MutableMap<String, Boolean>,
        var places: MutableMap<String, Boolean>,
        var schedulingInfo: ScheduledDateItemSchedulingInfoSerializable,
        var sessionInfo: ScheduledDateItemSessionInfoStoringDataSerializable?,
        var item: ItemSerializable?,
        var timeOfDay: TimeOfDayStoringDataSerializable?,
        var reminderTimes: List<TaskReminderSerializable>?,
        var state: Int,
        var date: DateTimeDateSerializable?,
        var span: TaskInstanceSpanSerializable?,
        var modifier: ScheduledDateItemModifierStoringDataSerializable?,
        var dayTheme: String?,
        var dueDate: DateTimeDateSerializable?,
        override var subTasks: List<CompletableItemSerializable>,
        override var textNote: String?,
        override var comment: String?,
        override var noteMedias: List<ItemSerializable>,
        override var commentMedias: List<ItemSerializable>,
        var timeSpent: TimeSpentSerializable,
        var customTitle: String?,
        var sessionType: Int?,
        var onGoogleCalendarData: String?,
        var googleCalendar: String?,
        var googleEvent: String?,
        var planningItem: String?,
        var parent: String?,
        var participants: String?,
        var schedulingDate: SchedulingDateSerializable?,
        var completableState: Int?,
        var type: Int?,
        var needUpdateGoogleCalendar: Boolean?,
        var priority: Int?,
        var addToTimeline: Boolean?,
        var note: String?,
        var comment2: String?
) : EntityFB, NoteAndCommentAndSubtaskFB

/**
 * Builds the stored form of this item, with the encryptor applied only to selected fields. Title,
 * textNote, comment, onGoogleCalendarData, note, comment2 and subTasks go through
 * EntityMapper.encryptIfNeeded with this item. sessionInfo, timeOfDay and modifier get the
 * encryptor only when metaData.encryption is true, and null otherwise. customTitle, dayTheme,
 * participants and the Google calendar ids are copied as they are. A new text field has to be
 * added to the right group here, or it is stored in a different form from its neighbours. Null
 * optional fields stay null, and no encryption call is made for them.
 */
fun ScheduledDateItemStoringData.toScheduledDateItemFB(encryptor: Encryptor): ScheduledDateItemFB {
    // Each of dateCreated and dateLastChanged is written twice, as with-timezone and no-timezone
    // millis. Enum-like values such as state, completableState, sessionType and type are stored as
    // their int values.
    return ScheduledDateItemFB(
            id = id,
            dateCreatedWithTz = metaData.dateCreated.getWithTzMillis(),
            dateCreatedNoTz = metaData.dateCreated.getNoTzMillis(),
            dateLastChangedWithTz = metaData.dateLastChanged.getWithTzMillis(),
            dateLastChangedNoTz = metaData.dateLastChanged.getNoTzMillis(),
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            order = order,
            swatches = swatches?.asString(),
            projects = labels.projects.toFBMap(),
            activities = labels.activities.toFBMap(),
            tags = labels.tags.toFBMap(),
            areas = labels.areas.toFBMap(),
            people = labels.people.toFBMap(),
            places = places.toFBMap(),
            schedulingInfo = scheduleInfo.toSerializable(),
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
            sessionType = sessionType?.getIntValue(),
            onGoogleCalendarData = onGoogleCalendarData?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            googleCalendar = googleCalendar,
            googleEvent = googleEvent,
            planningItem = planningItem,
            parent = parent,
            participants = participants,
            schedulingDate = schedulingDate?.toSerializable(),
            completableState = completableState?.intValue,
            type = type?.getIntValue(),
            needUpdateGoogleCalendar = needUpdateGoogleCalendar,
            priority = priority,
            addToTimeline = addToTimeline,
            note = note?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            comment2 = comment2?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    )
}
