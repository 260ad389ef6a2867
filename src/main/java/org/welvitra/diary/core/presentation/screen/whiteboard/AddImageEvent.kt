/*
 * Serializable whiteboard event that places one media item at x, y with a given size; aspectRatio
 * may be left out as null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class AddImageEvent(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val mediaId: String,
    val aspectRatio: Double? = null,
) : WhiteboardEvent()
