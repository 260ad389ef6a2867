/*
 * Serializable whiteboard event that pairs an element id with a rotation value.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class RotateElementEvent(
    val elementId: String,
    val rotation: Double,
) : WhiteboardEvent()
