/*
 * Serializable recurrence range; the type and both dates stay unparsed strings, null when absent.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class OutlookRecurrenceRangeSerializable(
    val type: String? = null,
    val startDate: String? = null,
    val endDate: String? = null
)
