/*
 * Serializable whiteboard event carrying an element id, a nullable label and a label size that
 * defaults to 100 by 28.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateLinkLabelEvent(
    val elementId: String,
    val label: String?,
    val width: Double = 100.0,
    val height: Double = 28.0
) : WhiteboardEvent()
