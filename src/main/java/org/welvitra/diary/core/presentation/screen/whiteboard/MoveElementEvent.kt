/*
 * Serializable whiteboard event carrying one element id with x and y coordinates as doubles.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class MoveElementEvent(val elementId: String, val x: Double, val y: Double) : WhiteboardEvent()
