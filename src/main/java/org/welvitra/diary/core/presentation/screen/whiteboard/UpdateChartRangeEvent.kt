package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * User changed a chart's time range. [rangeJson] is the new range as JSON, or null.
 */
@Serializable
data class UpdateChartRangeEvent(val elementId: String, val rangeJson: String?) : WhiteboardEvent()
