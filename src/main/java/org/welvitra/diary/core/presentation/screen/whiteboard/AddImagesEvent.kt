/*
 * Serializable whiteboard event that adds several images in one event, each described by a
 * WhiteboardImageSpecSerializable entry.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable
import serializable.WhiteboardImageSpecSerializable

@Serializable
data class AddImagesEvent(
    val images: List<WhiteboardImageSpecSerializable>,
) : WhiteboardEvent()
