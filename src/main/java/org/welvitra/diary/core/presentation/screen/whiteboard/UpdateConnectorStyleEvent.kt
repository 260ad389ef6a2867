/*
 * Serializable whiteboard event carrying a target element id and an integer connector style.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConnectorStyleEvent(val elementId: String, val style: Int) : WhiteboardEvent()
