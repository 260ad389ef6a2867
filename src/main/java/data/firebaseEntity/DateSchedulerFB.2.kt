package data.firebaseEntity

import data.storingEntity.DateSchedulerStoringData

import entity.support.dateScheduler.getIntValue

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.getNoTzMillis
import org.welvitra.diary.core.extensionFunction.getWithTzMillis

import serializable.toSerializable
import serializable.toStoringDataSerializable

import utils.getActivities
import utils.getAreas
import utils.getPeople
import utils.getProjects
import utils.getTags
import utils.toFBMap

/**
 * Maps stored scheduler data to its Firebase form. Each timestamp is written twice, as millis with
 * a time zone and as millis without one. Labels are split by kind into separate maps for projects,
 * activities, tags, areas and people. Enum-like fields are stored as their int values, and a null
 * value stays null.
 */
internal fun DateSchedulerStoringData.toDateSchedulerFB(encryptor: Encryptor): DateSchedulerFB {
    // Title is always passed through encryptIfNeeded. Optional text fields go through it only when
    // they are non-null. Nested state, itemInfo and timeOfDay get the encryptor only when
    // metaData.encryption is true, and null otherwise.
    return DateSchedulerFB(
            id = id, dateCreatedWithTz = metaData.dateCreated.getWithTzMillis(), dateCreatedWithNoTz = metaData.dateCreated.getNoTzMillis(),
            dateLastChangedWithTz = metaData.dateLastChanged.getWithTzMillis(), dateLastChangedWithNoTz = metaData.dateLastChanged.getNoTzMillis(),
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            order = order,
            swatches = swatches?.asString(),
            projects = labels.getProjects().toFBMap(),
            activities = labels.getActivities().toFBMap(),
            tags = labels.getTags().toFBMap(),
            areas = labels.getAreas().toFBMap(),
            people = labels.getPeople().toFBMap(),
            places = places.toFBMap(),
            state = state?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            item = item?.toSerializable(),
            itemInfo = itemInfo?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            repeat = repeat?.toSerializable(),
            itemSpan = itemSpan?.toSerializable(),
            timeOfDay = timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            reminderTimes = reminderTimes.map { it.toSerializable() },
            type = type?.getIntValue(),
            dayTheme = dayTheme,
            planningItemType = planningItemType?.getIntValue(),
            source = source?.getIntValue(),
            baseSession = baseSession?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            derivedSessions =  derivedSessions?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            planningItemTitle = planningItemTitle?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            calendarId = calendarId,
            calendarDescription = calendarDescription,
            calendarAccessRole = calendarAccessRole?.getIntValue(),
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
