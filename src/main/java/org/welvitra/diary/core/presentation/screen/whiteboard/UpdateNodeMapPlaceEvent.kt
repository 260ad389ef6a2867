/*
 * Serializable whiteboard event pairing an element id with an optional map place id.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNodeMapPlaceEvent(val elementId: String, val placeId: String?) : WhiteboardEvent()
