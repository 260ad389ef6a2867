/*
 * Serializable whiteboard event that carries an element id and a toFront flag for z reordering.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class ReorderZEvent(val elementId: String, val toFront: Boolean) : WhiteboardEvent()
