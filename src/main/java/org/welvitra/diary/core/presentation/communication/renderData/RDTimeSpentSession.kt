/*
 * Render-data session: the date-time it started and the span it lasted.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTimeSpentSession(val start: RDDateTime, val span: RDTimeSpan)
