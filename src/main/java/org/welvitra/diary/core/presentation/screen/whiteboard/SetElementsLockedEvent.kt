/*
 * Serializable whiteboard event that pairs a list of element ids with one shared locked flag.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class SetElementsLockedEvent(val elementIds: List<String>, val locked: Boolean) : WhiteboardEvent()
