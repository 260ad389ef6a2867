/*
 * Serializable whiteboard event that names a single group only by its string id.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data class UngroupElementsEvent(val groupId: String) : WhiteboardEvent()
