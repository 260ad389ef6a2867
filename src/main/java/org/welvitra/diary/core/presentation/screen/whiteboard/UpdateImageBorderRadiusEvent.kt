/*
 * Serializable whiteboard event that changes one element's image border radius.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * When these fields are omitted, the radius defaults to null and clearImageBorderRadius to false.
 */
@Serializable
data class UpdateImageBorderRadiusEvent(val elementId: String, val borderRadius: Double? = null, val clearImageBorderRadius: Boolean = false) : WhiteboardEvent()
