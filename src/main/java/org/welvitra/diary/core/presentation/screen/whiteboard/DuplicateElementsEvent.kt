/*
 * Serializable whiteboard event listing element ids to duplicate, plus an optional
 * string-to-string id map that defaults to empty.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class DuplicateElementsEvent(
    val elementIds: List<String>,
    val preassignedIds: Map<String, String> = emptyMap(),
) : WhiteboardEvent()
