/*
 * Render-data statistics for one objective, which is held as an RDUIItem.Valid.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDObjectiveStatistics(
        val objective: RDUIItem.Valid,
        val timeSpent: RDTimeSpan,
        val sessionsCount: Int
)
