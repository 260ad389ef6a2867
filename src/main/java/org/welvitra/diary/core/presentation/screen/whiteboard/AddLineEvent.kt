/*
 * Describes one drawn stroke as a whiteboard event, with its points held as a string, pen
 * settings, and box position and size.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Only penColorMode has a default, so it is the only field that may be left out when decoding.
 */
@Serializable
data class AddLineEvent(
    val points: String,
    val penType: Int,
    val penColorHex: String,
    val penColorMode: Int? = null,
    val penSize: Double,
    val penOpacity: Double,
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double
) : WhiteboardEvent()
