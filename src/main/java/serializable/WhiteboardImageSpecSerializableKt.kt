/*
 * Builds the serializable mirror of a whiteboard image spec by copying every field unchanged.
 */
@file:JvmName("WhiteboardImageSpecSerializableKt")

package serializable

import entity.support.whiteboard.WhiteboardImageSpec

fun WhiteboardImageSpec.toSerializable() = WhiteboardImageSpecSerializable(
    x = x,
    y = y,
    width = width,
    height = height,
    mediaId = mediaId,
    aspectRatio = aspectRatio
)
