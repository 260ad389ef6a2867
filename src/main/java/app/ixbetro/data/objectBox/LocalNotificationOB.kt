/*
 * Holds a local notification as one flat ObjectBox record and turns it back into the richer
 * LocalNotificationStoringData. Scalar values stay as plain columns, timestamps are saved as
 * no-time-zone milliseconds, and nested values such as identifiers, spans, weeks, months, time
 * spans and bindings are saved as encoded strings, one column each. toStoringData reverses this on
 * read. It decodes each string with its matching serializer and converts the result to its domain
 * type. It also turns the millisecond columns back into date-times and splits the combined titles
 * string into parts.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.LocalNotificationStoringData

import entity.EntityOB
import entity.getMetaData
import entity.LocalNotification

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.DateTimeMonthSerializable
import serializable.DateTimeSpanSerializable
import serializable.DateTimeWeekSerializable
import serializable.HabitSlotSubtaskBindingSerializable
import serializable.LocalNotificationIdentifierStoringDataSerializable
import serializable.ScheduledItemIdentifierStoringDataSerializable
import serializable.TimeSpanSerializable

@Entity
data class LocalNotificationOB(
        @Id override var longId: Long = 0,
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = dateCreated.toNoTzMillis(),
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = dateLastChanged.toNoTzMillis(),
        override val needCheckSync: Boolean = true,
        override val schema_: Int? = 0,
        override val encryption: Boolean = false,
        override val containers: String = "",
        override val title: String = "",

        val swatches: String? = null,
        val identifier: String? = null,
        val identifier_targetTag: String? = null,
        val dateTime: Long? = null,
        val daysLeft: Int? = null,
        val span: String? = null,
        val entry: String? = null,
        val sessions: String? = null,
        val habit: String? = null,
        val slotIndex: Int? = null,
        val connectedTracker: String? = null,
        val calendarSession: String? = null,
        val target: String? = null,
        val executionLength: String? = null,
        val breakLength: String? = null,
        val tracker: String? = null,
        val reminder: String? = null,
        val week: String? = null,
        val month: String? = null,
        val entryTitle: String? = null,
        val entryBodyText: String? = null,
        val titles: String? = null,
        val calendarSessionTitle: String? = null,
        val trackerTitle: String? = null,
        val habitTitle: String? = null,
        val slotTitle: String? = null,
        val linkedSubtaskTitle: String? = null,
        val slotCount: Int? = null,
        val otherEntity: String? = null,
        val otherEntityTitle: String? = null,
        val noteTitle: String? = null,
        val actions: String? = null,
        val customCompletions: Boolean? = false,
        val nonCompletable: Boolean? = false,
        val blockTitle: String? = null,
        val eventStartDateTime: Long? = null,
        val habitSlotSubtaskBinding: String? = null
): EntityOB<LocalNotification> {
    // Builds the storing-data object field by field, and each nullable column stays null when it
    // is null. There are two exceptions. A null dateTime becomes the current time from
    // dateTimeNow(), so a record with no stored time reads back as due at the moment of
    // conversion. Metadata is built by getMetaData from this entity's own id and date fields.
    override fun toStoringData(): LocalNotificationStoringData {
        // Each `!!` after a conversion call throws NullPointerException if that conversion returns
        // null for a decoded value. Malformed stored text therefore fails the whole conversion
        // rather than giving a partial result. The identifier, sessions, calendarSession and
        // target conversions all receive null as their argument. titles is split on the "|"
        // separator, so a title that itself contains "|" comes back as several elements.
        return LocalNotificationStoringData(
                id = id,
                metaData = getMetaData(this),
                title = title,
                swatches =swatches?.let { Swatch.parse(it) },
                identifier = identifier?.let { parse(LocalNotificationIdentifierStoringDataSerializable.serializer(), it).toLocalNotificationIdentifier(null)!! },
                dateTime = dateTime?.toDateTimeFromNoTzMillis() ?: dateTimeNow(),
                daysLeft = daysLeft ?: null,
                span = span?.let { parse(DateTimeSpanSerializable.serializer(), it).toDateTimeSpan()!! },
                entry = entry,
                sessions = sessions?.let { JSON.parse(getForList(ScheduledItemIdentifierStoringDataSerializable.serializer()), it).map { it.toScheduledItemIdentifier(null)!! } },
                habit = habit,
                slotIndex = slotIndex ?: null,
                connectedTracker = connectedTracker,
                calendarSession = calendarSession?.let { parse(ScheduledItemIdentifierStoringDataSerializable.serializer(), it).toScheduledItemIdentifier(null)!! },
                target = target?.let { parse(ScheduledItemIdentifierStoringDataSerializable.serializer(), it).toScheduledItemIdentifier(null)!! },
                executionLength = executionLength?.let { parse(TimeSpanSerializable.serializer(), it).toTimeSpan() },
                breakLength = breakLength?.let { parse(TimeSpanSerializable.serializer(), it).toTimeSpan() },
                tracker = tracker,
                reminder = reminder,
                week = week?.let { parse(DateTimeWeekSerializable.serializer(), it).toDateTimeWeek()!! },
                month = month?.let { parse(DateTimeMonthSerializable.serializer(), it).toDateTimeMonth()!! },
                entryTitle = entryTitle,
                entryBodyText = entryBodyText,
                titles = titles?.splitToMutableElements("|"),
                calendarSessionTitle = calendarSessionTitle,
                trackerTitle = trackerTitle,
                habitTitle = habitTitle,
                slotTitle = slotTitle,
                linkedSubtaskTitle = linkedSubtaskTitle,
                slotCount = slotCount ?: null,
                otherEntity = otherEntity,
                otherEntityTitle = otherEntityTitle,
                noteTitle = noteTitle,
                actions = actions,
                customCompletions = customCompletions,
                nonCompletable = nonCompletable,
                blockTitle = blockTitle,
                eventStartDateTime = eventStartDateTime?.toDateTimeFromNoTzMillis(),
                habitSlotSubtaskBinding = habitSlotSubtaskBinding?.let { parse(HabitSlotSubtaskBindingSerializable.serializer(), it).toHabitSlotSubtaskBinding()!! }
        )
    }
}
