/*
 * Render-side planner view settings: the shown date and which blocks are collapsed.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTodayPlannerViewConfig(
        val date: RDDateTimeDate,
        val minimizeAllDay: Boolean,
        val minimizedBlocks: List<String>
)
