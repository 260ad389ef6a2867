/*
 * Defines the closed set of metadata kinds that a parsed line can carry, each wrapping one value,
 * so a when over them can be exhaustive.
 */
package component.nlp

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import entity.DayBlockInfo
import entity.TaskReminder
import entity.support.ui.UISchedulingDate
import entity.ui.UIRepeat
import org.welvitra.diary.core.component.DateTimeDate

sealed class NLPMetadata {
    data class SchedulingDate(val date: UISchedulingDate): NLPMetadata()
    data class Reminder(val reminder: TaskReminder): NLPMetadata()
    data class Block(val blockInfo: DayBlockInfo): NLPMetadata()
    /**
     * The name is fully qualified because inside this class a bare Priority would mean this nested
     * subclass, as with Organizer, Objective and LocalTime.
     */
    data class Priority(val priority: entity.support.Priority): NLPMetadata()
    data class Repeat(val repeat: UIRepeat): NLPMetadata()
    data class Duration(val timeSpan: TimeSpan): NLPMetadata()
    data class Organizer(val organizer: entity.Organizer): NLPMetadata()
    data class Objective(val objective: entity.Objective): NLPMetadata()
    /**
     * Carries a full klock DateTime, while Date below carries only a date.
     */
    data class DateAndTime(val dateTime: DateTime): NLPMetadata()
    data class Date(val date: DateTimeDate): NLPMetadata()
    data class LocalTime(val localTime: support.LocalTime): NLPMetadata()
}
