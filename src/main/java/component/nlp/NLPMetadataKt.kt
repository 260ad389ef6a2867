/*
 * Turns each kind of NLPMetadata into the short text shown for it, using titles for named items
 * and the platform format or formatSimple helpers for dates, times and other values.
 */
package component.nlp

import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.extensionFunction.timeOfDay
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

fun NLPMetadata.toRenderingText(): String {
    // The when has no else branch, so a new metadata kind will not compile until it gets a
    // rendering here; DateAndTime joins date and time of day with a comma, and Reminder gets a "!!
    // " prefix.
    return when (this) {
        is NLPMetadata.Block -> this.blockInfo.title
        is NLPMetadata.Date -> this.date.formatSimple()
        is NLPMetadata.SchedulingDate -> this.date.format()
        is NLPMetadata.Organizer -> this.organizer.title
        is NLPMetadata.LocalTime -> this.localTime.format()
        is NLPMetadata.DateAndTime -> "${dateTime.toDateTimeDate().formatSimple()}, ${dateTime.timeOfDay().format()}"
        is NLPMetadata.Duration -> this.timeSpan.format()
        is NLPMetadata.Reminder -> "!! ${this.reminder.format()}"
        is NLPMetadata.Repeat -> this.repeat.format()
        is NLPMetadata.Priority -> this.priority.format()
        is NLPMetadata.Objective -> this.objective.title
    }
}
