package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Appends one pen stroke to the line `targetLineId`.
 */
@Serializable
data class AppendStrokeEvent(
    val targetLineId: String,
    val points: String,
    val penType: Int,
    val penColorHex: String,
    val penColorMode: Int? = null,
    val penSize: Double,
    val penOpacity: Double,
) : WhiteboardEvent()
