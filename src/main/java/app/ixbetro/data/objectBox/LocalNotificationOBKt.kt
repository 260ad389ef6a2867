/*
 * Turns LocalNotificationStoringData into a LocalNotificationOB row for ObjectBox. Simple values
 * are copied as they are, and dates are stored as millisecond values. Nested structures become
 * JSON text through their serializable forms and stringify. Every optional source value goes
 * through a safe call, so a null stays null instead of becoming an empty string.
 */
@file:JvmName("LocalNotificationOBKt")

package app.ixbetro.data.objectBox

import data.storingEntity.LocalNotificationStoringData

import entity.support.targetTag

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.ScheduledItemIdentifierStoringDataSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable

/**
 * The timestamps split into time-zoned and no-time-zone columns as in the other converters.
 * dateTime and eventStartDateTime are stored only as noTzMillis. identifier is kept both as JSON
 * and, through its targetTag, as a separate plain column. sessions is encoded as one JSON array
 * using the list form of the session serializer, with each element converted to its storing-data
 * form first. titles is joined into one string with "|" between the elements, so two titles "A"
 * and "B" become "A|B".
 */
fun LocalNotificationStoringData.toLocalNotificationOB(boxStore: BoxStore, needCheckSync: Boolean) = LocalNotificationOB(
    longId = boxStore.findLongId(this),
    id = this.id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    needCheckSync = needCheckSync,
    schema_ = metaData.schema,
    encryption = metaData.encryption,
    title = this.title,
    swatches = this.swatches?.asString(),
    identifier = this.identifier?.toStoringDataSerializable(null)?.stringify(),
    identifier_targetTag = this.identifier?.targetTag,
    dateTime = this.dateTime.noTzMillis,
    daysLeft = this.daysLeft,
    span = this.span?.toSerializable()?.stringify(),
    entry = this.entry,
    sessions = this.sessions?.let { sessions ->
        JSON.stringify(
            ScheduledItemIdentifierStoringDataSerializable.serializer().forList,
            sessions.map { it.toStoringDataSerializable(null) }
        )
    },
    habit = this.habit,
    slotIndex = this.slotIndex,
    connectedTracker = this.connectedTracker,
    calendarSession = this.calendarSession?.toStoringDataSerializable(null)?.stringify(),
    target = this.target?.toStoringDataSerializable(null)?.stringify(),
    executionLength = this.executionLength?.toSerializable()?.stringify(),
    breakLength = this.breakLength?.toSerializable()?.stringify(),
    tracker = this.tracker,
    reminder = this.reminder,
    week = this.week?.toSerializable()?.stringify(),
    month = this.month?.toSerializable()?.stringify(),
    entryTitle = this.entryTitle,
    entryBodyText = this.entryBodyText,
    titles = this.titles?.joinElements("|"),
    calendarSessionTitle = this.calendarSessionTitle,
    trackerTitle = this.trackerTitle,
    habitTitle = this.habitTitle,
    slotTitle = this.slotTitle,
    linkedSubtaskTitle = this.linkedSubtaskTitle,
    slotCount = this.slotCount,
    otherEntity = this.otherEntity,
    otherEntityTitle = this.otherEntityTitle,
    noteTitle = this.noteTitle,
    actions = this.actions,
    customCompletions = this.customCompletions,
    nonCompletable = this.nonCompletable,
    blockTitle = this.blockTitle,
    eventStartDateTime = this.eventStartDateTime?.noTzMillis,
    habitSlotSubtaskBinding = this.habitSlotSubtaskBinding?.toSerializable()?.stringify()
)
