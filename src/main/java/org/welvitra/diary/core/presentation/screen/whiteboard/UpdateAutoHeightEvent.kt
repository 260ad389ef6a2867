/*
 * Serializable whiteboard event with an element id, an auto-height flag and an optional height,
 * which decodes as null when omitted.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateAutoHeightEvent(val elementId: String, val autoHeight: Boolean, val height: Double? = null) : WhiteboardEvent()
