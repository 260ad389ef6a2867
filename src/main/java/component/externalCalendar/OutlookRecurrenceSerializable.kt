/*
 * Serializable recurrence with an optional pattern and range, both null when absent.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class OutlookRecurrenceSerializable(
    val pattern: OutlookRecurrencePatternSerializable? = null,
    val range: OutlookRecurrenceRangeSerializable? = null,
)
