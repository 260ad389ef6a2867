/*
 * Serializable whiteboard event that places a sticker, referenced only by its string id, at a
 * given position and size.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class AddStickerRefEvent(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val stickerId: String,
) : WhiteboardEvent()
