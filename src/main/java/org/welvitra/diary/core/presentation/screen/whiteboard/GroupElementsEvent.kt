/*
 * Serializable whiteboard event holding a list of element ids as strings.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class GroupElementsEvent(val elementIds: List<String>) : WhiteboardEvent()
