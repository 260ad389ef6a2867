/*
 * Serializable recurrence pattern; a missing interval decodes as 1 and a missing type as null.
 */
package component.externalCalendar

import kotlinx.serialization.Serializable

@Serializable
data class OutlookRecurrencePatternSerializable(
    val type: String? = null,
    val interval: Int = 1
)
