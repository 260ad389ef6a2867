/*
 * Render-data wrapper that holds the list of recorded time-spent sessions.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTimeSpent(
        val sessions: List<RDTimeSpentSession>
)
