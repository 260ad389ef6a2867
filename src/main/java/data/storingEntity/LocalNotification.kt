/*
 * Converts notification records between their stored form and the LocalNotification entity, in
 * both directions. Reading goes through toEntity, which wraps toEntitySimple; toEntitySimple
 * copies each stored field into a LocalNotificationData and hands it, with converted metadata, to
 * LocalNotificationFactory. Writing takes the entity's toData view and copies it back field by
 * field. Two fields change name on the way: calendarSession becomes scheduledDateItem and reminder
 * becomes taskReminderId. Any new field must be added to both directions, or it will be lost on a
 * save-and-load cycle.
 */
package data.storingEntity

import component.factory.LocalNotificationFactory

import data.parse
import data.parseList
import data.stringifyList

import entity.LocalNotification
import entity.entityData.LocalNotificationData
import entity.entityData.toData
import entity.support.LocalNotificationIdentifier

import org.welvitra.diary.appcore.entity.support.LocalNotificationModel
import org.welvitra.diary.core.data.LocalDatabase

import serializable.CompletionActionSerializable
import serializable.ItemSerializable
import serializable.toSerializable

import utils.tryOrNull

/**
 * Only the receiver feeds the result; the database and encryption flag are passed in but not read
 * by this body.
 */
fun LocalNotificationStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): LocalNotification? {
    // The label passed to tryOrNull embeds this record's string form, so whatever tryOrNull
    // reports can be traced to the exact stored record.
    return tryOrNull("LocalNotificationStoringData.toEntity: $this") {
        this.toEntitySimple()
    }
}

fun LocalNotificationStoringData.toEntitySimple(): LocalNotification? = LocalNotificationFactory.fromDataWithMetaData(
        data = LocalNotificationData(
                dateCreated = metaData.dateCreated,
                swatches = swatches,
                identifier = identifier ?: LocalNotificationIdentifier.defaultValue(),
                dateTime = dateTime,
                daysLeft = daysLeft,
                span = span,
                entry = entry,
                sessions = sessions ?: listOf(),
                habit = habit,
                slotIndex = slotIndex,
                scheduledDateItem = calendarSession,
                target = target,
                executionLength = executionLength,
                breakLength = breakLength,
                tracker = tracker,
                taskReminderId = reminder,
                entryTitle = entryTitle,
                entryBodyText = entryBodyText,
                titles = titles ?: listOf(),
                calendarSessionTitle = calendarSessionTitle,
                trackerTitle = trackerTitle,
                habitTitle = habitTitle,
                slotTitle = slotTitle,
                linkedSubtaskTitle = linkedSubtaskTitle,
                slotCount = slotCount,
                otherEntity = otherEntity.parse(ItemSerializable.serializer()) {it.toItem()},
                otherEntityTitle = otherEntityTitle,
                noteTitle = noteTitle,
                actions = actions?.parseList(CompletionActionSerializable.serializer()) { it.toCompletionAction()} ?: listOf(),
                customCompletions = customCompletions,
                habitSlotSubtaskBinding = habitSlotSubtaskBinding,
                nonCompletable = nonCompletable,
                blockTitle = blockTitle,
                eventStartDateTime = eventStartDateTime,
                week = week,
                month = month
        ),
        metaData = metaData.toEntityMetaData()
)

/**
 * Metadata is tagged with LocalNotificationModel when converted. The id comes from the entity
 * itself rather than from the toData view. The two renames from toEntitySimple are undone here:
 * scheduledDateItem is written to calendarSession and taskReminderId to reminder.
 */
fun LocalNotification.toStoringData(): LocalNotificationStoringData = this.toData().let {
    // title is always written as an empty string. otherEntity and actions are stored as
    // serialized strings. A null action list is stored as null, not an empty list, but
    // toEntitySimple reads both back as an empty list.
    LocalNotificationStoringData(
            metaData = metaData.toStoringEntityMetaData(LocalNotificationModel),
            title = "",
            id = id,
            swatches = it.swatches,
            identifier = it.identifier,
            dateTime = it.dateTime,
            daysLeft = it.daysLeft,
            span = it.span,
            entry = it.entry,
            sessions = it.sessions,
            habit = it.habit,
            slotIndex = it.slotIndex,
            calendarSession = it.scheduledDateItem,
            target = it.target,
            executionLength = it.executionLength,
            breakLength = it.breakLength,
            tracker = it.tracker,
            reminder = it.taskReminderId,
            week = it.week,
            month = it.month,
            entryTitle = it.entryTitle,
            entryBodyText = it.entryBodyText,
            titles = it.titles,
            calendarSessionTitle = it.calendarSessionTitle,
            trackerTitle = it.trackerTitle,
            habitTitle = it.habitTitle,
            slotTitle = it.slotTitle,
            linkedSubtaskTitle = it.linkedSubtaskTitle,
            slotCount = it.slotCount,
            otherEntity = it.otherEntity?.toSerializable()?.stringify(),
            otherEntityTitle = it.otherEntityTitle,
            noteTitle = it.noteTitle,
            actions = it.actions?.let { actions -> CompletionActionSerializable.serializer().stringifyList(actions) { action -> action.toSerializable() } },
            customCompletions = it.customCompletions,
            nonCompletable = it.nonCompletable,
            blockTitle = it.blockTitle,
            eventStartDateTime = it.eventStartDateTime,
            habitSlotSubtaskBinding = it.habitSlotSubtaskBinding
    )
}
