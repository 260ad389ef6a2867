/*
 * Describes a node to add to a whiteboard as a serializable event, with its position, size and
 * optional content details; the nullable fields default to null, so they may be left out.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Position, size and contentType have no defaults, so decoding fails if any of them is missing.
 */
@Serializable
data class AddNodeEvent(
    val x: Double,
    val y: Double,
    val width: Double,
    val height: Double,
    val autoHeight: Boolean? = null,
    val contentType: Int,
    val entityId: String? = null,
    val entityModelType: String? = null,
    val url: String? = null,
    val videoId: String? = null,
    val youtubeTitle: String? = null,
    val thumbnailUrl: String? = null,
    val webPageTitle: String? = null,
    val embeddingParentJson: String? = null,
    val panelId: String? = null,
    val panelConfigsJson: String? = null,
    val chartConfigsJson: String? = null
) : WhiteboardEvent()
