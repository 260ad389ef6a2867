/*
 * Serializable whiteboard event carrying an element's goal-state filter as nullable JSON text.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateGoalStateFilterEvent(val elementId: String, val stateFilterJson: String?) : WhiteboardEvent()
