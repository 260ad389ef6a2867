/*
 * Serializable whiteboard event pairing an element id with an optional range as JSON text.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateStatisticsRangeEvent(val elementId: String, val rangeJson: String?) : WhiteboardEvent()
