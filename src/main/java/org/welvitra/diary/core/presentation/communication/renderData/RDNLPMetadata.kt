/*
 * Defines a closed set of eleven metadata variants, each a data class wrapping one value, so a
 * when over them can be checked for exhaustiveness.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDNLPMetadata {
    data class Date(val date: RDDateTimeDate): RDNLPMetadata()
    data class SchedulingDate(val date: RDUISchedulingDate): RDNLPMetadata()
    /**
     * Block, Organizer and Objective all hold an RDUIItem.Valid, so only the subclass tells them
     * apart.
     */
    data class Block(val blockInfo: RDUIItem.Valid): RDNLPMetadata()
    data class LocalTime(val localTime: RDLocalTime): RDNLPMetadata()
    data class DateAndTime(val dateTime: RDDateTime): RDNLPMetadata()
    data class Duration(val timeSpan : RDTimeSpan): RDNLPMetadata()
    data class Reminder(val reminder: RDTaskReminder): RDNLPMetadata()
    data class Repeat(val repeat: RDUIRepeat): RDNLPMetadata()
    data class Organizer(val organizer: RDUIItem.Valid): RDNLPMetadata()
    data class Priority(val priority: RDPriority): RDNLPMetadata()
    data class Objective(val objective: RDUIItem.Valid): RDNLPMetadata()
}
