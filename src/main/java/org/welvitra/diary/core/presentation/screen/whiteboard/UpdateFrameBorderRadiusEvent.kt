/*
 * Serializable whiteboard event about one element's frame border radius.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

/**
 * Both extra fields have defaults (null radius, false flag), so callers may omit them.
 */
@Serializable
data class UpdateFrameBorderRadiusEvent(val elementId: String, val borderRadius: Double? = null, val clearFrameBorderRadius: Boolean = false) : WhiteboardEvent()
