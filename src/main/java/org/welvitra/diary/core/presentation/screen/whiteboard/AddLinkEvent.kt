/*
 * Serializable whiteboard event that places a link at x, y, aimed at a target id or a position and
 * zoom.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent when decoding and then take those defaults.
 */
@Serializable
data class AddLinkEvent(
    val x: Double,
    val y: Double,
    val targetId: String? = null,
    val targetType: Int,
    val targetX: Double? = null,
    val targetY: Double? = null,
    val targetZoom: Double? = null,
    val label: String? = null,
    val width: Double = 100.0,
    val height: Double = 28.0,
    val linkSize: Int = 0,
) : WhiteboardEvent()
