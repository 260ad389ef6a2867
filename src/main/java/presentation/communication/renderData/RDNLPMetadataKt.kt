/*
 * Converts a component-level metadata value into its render-data counterpart, one branch per case,
 * handing each payload to its own toRD or toRDUIItem conversion; Block, Organizer and Objective
 * payloads are first cast to Entity.
 */
package presentation.communication.renderData

import component.nlp.NLPMetadata
import entity.Entity

fun NLPMetadata.toRD(): RDNLPMetadata {
    // This when is returned as an expression with no else, so a new source case stops compilation
    // until a branch is added here; a Block, Organizer or Objective payload that is not an Entity
    // throws ClassCastException.
    return when (this) {
        is NLPMetadata.Date -> RDNLPMetadata.Date(
            this.date.toRD()
        )

        is NLPMetadata.SchedulingDate -> RDNLPMetadata.SchedulingDate(
            this.date.toRD()
        )

        is NLPMetadata.Block -> RDNLPMetadata.Block(
            (this.blockInfo as Entity).toRDUIItem()
        )

        is NLPMetadata.LocalTime -> RDNLPMetadata.LocalTime(
            this.localTime.toRD()
        )

        is NLPMetadata.DateAndTime -> RDNLPMetadata.DateAndTime(
            this.dateTime.toRD()
        )

        is NLPMetadata.Duration -> RDNLPMetadata.Duration(
            this.timeSpan.toRD()
        )

        is NLPMetadata.Reminder -> RDNLPMetadata.Reminder(
            this.reminder.toRD()
        )

        is NLPMetadata.Repeat -> RDNLPMetadata.Repeat(
            this.repeat.toRD()
        )

        is NLPMetadata.Organizer -> RDNLPMetadata.Organizer(
            (this.organizer as Entity).toRDUIItem()
        )


        is NLPMetadata.Priority -> RDNLPMetadata.Priority(
            this.priority.toRD()
        )

        is NLPMetadata.Objective -> RDNLPMetadata.Objective(
            (this.objective as Entity).toRDUIItem()
        )
    }
}
