/*
 * Serializable whiteboard event pairing an element id with optional filter JSON text.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNodeFilterEvent(val elementId: String, val filterJson: String?) : WhiteboardEvent()
