/*
 * Serializable whiteboard event pairing an element id with an optional color hex string.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNodeColorEvent(val elementId: String, val colorHex: String?) : WhiteboardEvent()
