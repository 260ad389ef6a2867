package data.firebaseEntity

import data.storingEntity.ScheduledItemStoringData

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
 * Maps stored data to its Firebase form. Text fields go through EntityMapper.encryptIfNeeded with
 * this entity. sessionInfo, timeOfDay and modifier instead get the encryptor only when
 * metaData.encryption is set, and null otherwise. Keep these two paths in step if the encryption
 * rule changes. Each date is written twice, as withTzMillis and as noTzMillis. The single labels
 * list is split by kind into projects, activities, labels, areas and people maps, while
 * otherOrganizers uses toFBMapFromItems. Nullable sources stay null instead of becoming empty
 * values. slotsConfig is always converted. Fields such as slots, completions, participants and
 * sessionInfo_base are copied unchanged, so they are never encrypted here.
 */
fun ScheduledItemStoringData.toScheduledItemFB(encryptor: Encryptor): ScheduledItemFB = ScheduledItemFB(
        id = id,
        dateCreatedMillis = metaData.dateCreated.withTzMillis,
        dateCreatedNoTzMillis = metaData.dateCreated.noTzMillis,
        dateLastChangedMillis = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTzMillis = metaData.dateLastChanged.noTzMillis,
        encryption = metaData.encryption,
        schema = metaData.schema,

        title = EntityMapper.encryptIfNeeded(title, this, encryptor),
        order = order,
        swatches = swatches?.asString(),

        projects = labels.getProjects().toFBMap(),
        activities = labels.getActivities().toFBMap(),
        labels = labels.getLabels().toFBMap(),

        areas = labels.getAreas().toFBMap(),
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
