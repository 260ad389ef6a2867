package data.firebaseEntity

import data.storingEntity.LocalNotificationStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable
import serializable.toStoringDataSerializable

/**
 * Maps a stored notification to its Firebase form. Only title goes through encryptIfNeeded. The
 * other title and text fields are copied as given.
 */
fun LocalNotificationStoringData.toLocalNotificationFB(encryptor: Encryptor): LocalNotificationFB {
    val x =  LocalNotificationFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            createdOnTZMillis = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            changedOnTZMillis = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            swatches = swatches?.asString(),
            identifier = identifier?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            dateTime = dateTime.noTzMillis,
            daysLeft = daysLeft,
            span = span?.toSerializable(),
            entry = entry,
            sessions = sessions?.map { it.toStoringDataSerializable(encryptor) },
            habit = habit,
            slotIndex = slotIndex,
            connectedTracker = connectedTracker,
            calendarSession = calendarSession?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            target = target?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            executionLength = executionLength?.toSerializable(),
            breakLength = breakLength?.toSerializable(),
            tracker = tracker,
            reminder = reminder,
            week = week?.toSerializable(),
            month = month?.toSerializable(),
            entryTitle = entryTitle,
            entryBodyText = entryBodyText,
            titles = titles?.joinElements("|"),
            calendarSessionTitle = calendarSessionTitle,
            trackerTitle = trackerTitle,
            habitTitle = habitTitle,
            slotTitle = slotTitle,
            linkedSubtaskTitle = linkedSubtaskTitle,
            slotCount = slotCount,
            otherEntity = otherEntity,
            otherEntityTitle = otherEntityTitle,
            noteTitle = noteTitle,
            actions = actions,
            customCompletions = customCompletions,
            nonCompletable = nonCompletable,
            blockTitle = blockTitle,
            eventStartDateTime = eventStartDateTime?.noTzMillis,
            habitSlotSubtaskBinding = habitSlotSubtaskBinding?.toSerializable()
    )
    return x
}
