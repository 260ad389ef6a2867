/*
 * Maps a local notification between an ObjectBox row and LocalNotificationStoringData. Scalars
 * such as daysLeft and slotCount are plain columns. Structured values (identifier, span, sessions,
 * calendarSession, target, time spans, week, month) are kept in String columns as JSON for their
 * serializable types, and titles is kept as one pipe-separated string. toStoringData reads the row
 * back by parsing each column that is present into its domain type, leaving absent columns null
 * except dateTime.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.LocalNotificationStoringData

import entity.EntityOB
import entity.LocalNotification
import entity.getMetaData

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import org.welvitra.diary.core.extensionFunction.toNoTzMillis

import serializable.DateTimeMonthSerializable
import serializable.DateTimeSpanSerializable
import serializable.DateTimeWeekSerializable
import serializable.LocalNotificationIdentifierStoringDataSerializable
import serializable.ScheduledItemIdentifierStoringDataSerializable
import serializable.TimeSpanSerializable

/**
 * Every column has a default, so ObjectBox can build the row with no arguments, and longId 0 lets
 * the store assign the id on put. dateCreatedNoTz and dateLastChangedNoTz default to toNoTzMillis
 * of the matching millis, so a row built with only dateCreated still gets a NoTz value derived
 * from it.
 */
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
        val slotCount: Int? = null,
        val otherEntity: String? = null,
        val otherEntityTitle: String? = null,
        val noteTitle: String? = null,
        val actions: String? = null,
        val customCompletions: Boolean? = false,
        val nonCompletable: Boolean? = false
): EntityOB<LocalNotification> {
    // Rebuilds the storing data column by column, with each local shadowing its property. Plain
    // string columns such as entry, habit, tracker and reminder pass through unchanged.
    override fun toStoringData(): LocalNotificationStoringData {
        val id = id
        // Metadata is assembled by the getMetaData extension for this row, so the timestamp, sync,
        // schema, encryption and containers columns are not passed on one by one.
        val metaData = getMetaData()
        val title = title
        val identifier = identifier?.let {
            // If conversion returns null, !! throws a NullPointerException, so an unconvertible
            // identifier stops the whole read instead of yielding a notification without one.
            parse(LocalNotificationIdentifierStoringDataSerializable.serializer(), it).toLocalNotificationIdentifier(null)!!
        }
        // The column holds no-timezone millis. A null column falls back to dateTimeNow(), so the
        // storing data always carries a time, which is the moment of reading when none was saved.
        val dateTime = dateTime?.let {
            dateTime.toDateTimeFromNoTzMillis()
        } ?: dateTimeNow()
        val daysLeft = daysLeft?.let {
            daysLeft
        }
        val span = span?.let {
            parse(DateTimeSpanSerializable.serializer(), it).toDateTimeSpan()!!
        }
        val entry = entry
        val sessions = sessions?.let {
            // The column holds a JSON array, parsed with the list form of the serializer. Each
            // element is then converted, and !! throws on the first element that converts to null.
            // An empty array gives an empty list, not null.
            JSON.parse(ScheduledItemIdentifierStoringDataSerializable.serializer().forList, it).map {
                it.toScheduledItemIdentifier(null)!!
            }
        }
        val habit = habit
        val slotIndex = slotIndex?.let {
            slotIndex
        }
        val connectedTracker = connectedTracker
        // calendarSession and target use the same scheduled-item format as each element of
        // sessions, but each column holds a single object.
        val calendarSession = calendarSession?.let {
            parse(ScheduledItemIdentifierStoringDataSerializable.serializer(), it).toScheduledItemIdentifier(null)!!
        }
        val target = target?.let {
            parse(ScheduledItemIdentifierStoringDataSerializable.serializer(), it).toScheduledItemIdentifier(null)!!
        }
        // Unlike the other conversions, the time span conversions have no !!, so whatever
        // toTimeSpan returns is kept.
        val executionLength = executionLength?.let {
            parse(TimeSpanSerializable.serializer(), it).toTimeSpan()
        }
        val breakLength = breakLength?.let {
            parse(TimeSpanSerializable.serializer(), it).toTimeSpan()
        }
        val tracker = tracker
        val reminder = reminder
        // Week and month each use their own serializable format and, like span, throw through !!
        // when conversion gives null.
        val week = week?.let {
            parse(DateTimeWeekSerializable.serializer(), it).toDateTimeWeek()!!
        }
        val month = month?.let {
            parse(DateTimeMonthSerializable.serializer(), it).toDateTimeMonth()!!
        }
        val entryTitle = entryTitle
        val entryBodyText = entryBodyText
        val titles = titles?.let {
            // The one stored string becomes a mutable list through splitToMutableElements, with
            // "|" as the separator.
            it.splitToMutableElements("|")
        }
        val calendarSessionTitle = calendarSessionTitle
        val trackerTitle = trackerTitle
        val habitTitle = habitTitle
        val slotCount = slotCount?.let {
            slotCount
        }
        val otherEntity = otherEntity
        val otherEntityTitle = otherEntityTitle
        val noteTitle = noteTitle
        val actions = actions
        // Both flags are nullable with false as the default, and they are passed on as stored,
        // null included.
        val customCompletions = customCompletions
        val nonCompletable = nonCompletable
        // Arguments after title are named, because the constructor has fields this row does not
        // store (swatches, slotTitle, linkedSubtaskTitle...), which keep their defaults.
        return LocalNotificationStoringData(
                id,metaData,title,identifier = identifier,dateTime = dateTime,daysLeft = daysLeft,span = span,entry = entry,sessions = sessions,habit = habit,slotIndex = slotIndex,connectedTracker = connectedTracker,calendarSession = calendarSession,target = target,executionLength = executionLength,breakLength = breakLength,tracker = tracker,
                reminder = reminder,week = week,month = month,entryTitle = entryTitle,entryBodyText = entryBodyText,titles = titles,calendarSessionTitle = calendarSessionTitle,trackerTitle = trackerTitle,habitTitle = habitTitle,slotCount = slotCount,otherEntity = otherEntity,otherEntityTitle = otherEntityTitle,noteTitle = noteTitle,actions = actions,customCompletions = customCompletions,nonCompletable = nonCompletable
        )
    }
}
