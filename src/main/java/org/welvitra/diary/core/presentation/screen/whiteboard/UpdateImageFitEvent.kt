/*
 * Serializable whiteboard event setting one element's image fit as an integer.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateImageFitEvent(
    val elementId: String,
    val imageFit: Int,
) : WhiteboardEvent()
