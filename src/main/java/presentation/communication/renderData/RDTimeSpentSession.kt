/*
 * Serializable render-data session pairing a start date-time with a span.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDTimeSpentSession(val start: RDDateTime, val span: RDTimeSpan)
