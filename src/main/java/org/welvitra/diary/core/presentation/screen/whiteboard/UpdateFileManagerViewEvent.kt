/*
 * Serializable whiteboard event pairing an element id with view JSON, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UpdateFileManagerViewEvent(val elementId: String, val viewJson: String?) : WhiteboardEvent()
