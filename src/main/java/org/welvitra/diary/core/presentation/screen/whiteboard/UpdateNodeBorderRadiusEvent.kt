package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Updates a single node's border radius, or clears it when
 * [clearNodeBorderRadius] is set.
 */
@Serializable
data class UpdateNodeBorderRadiusEvent(
    val elementId: String,
    val borderRadius: Double? = null,
    val clearNodeBorderRadius: Boolean = false,
) : WhiteboardEvent()
