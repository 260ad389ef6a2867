/*
 * Serializable whiteboard event carrying a connector element's id and a label, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConnectorLabelEvent(val elementId: String, val label: String?) : WhiteboardEvent()
