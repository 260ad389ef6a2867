/*
 * Each of the eleven data-class cases wraps one render-data value (a date, time, duration,
 * reminder, repeat, priority or valid UI item), giving a closed set that callers can match
 * exhaustively.
 */
package presentation.communication.renderData

sealed class RDNLPMetadata {

    data class Date(val date: RDDateTimeDate) : RDNLPMetadata()
    data class SchedulingDate(val date: RDUISchedulingDate) : RDNLPMetadata()
    /**
     * Block, Organizer and Objective share the RDUIItem.Valid payload type, so only the case tells
     * their roles apart.
     */
    data class Block(val blockInfo: RDUIItem.Valid) : RDNLPMetadata()
    data class LocalTime(val localTime: RDLocalTime) : RDNLPMetadata()
    data class DateAndTime(val dateTime: RDDateTime) : RDNLPMetadata()
    data class Duration(val timeSpan: RDTimeSpan) : RDNLPMetadata()

    data class Reminder(val reminder: RDTaskReminder) : RDNLPMetadata()

    data class Repeat(val repeat: RDUIRepeat) : RDNLPMetadata()
    data class Organizer(val organizer: RDUIItem.Valid) : RDNLPMetadata()
    data class Priority(val priority: RDPriority) : RDNLPMetadata()
    data class Objective(val objective: RDUIItem.Valid) : RDNLPMetadata()
}
