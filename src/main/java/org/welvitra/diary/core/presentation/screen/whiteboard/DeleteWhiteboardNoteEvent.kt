/*
 * Serializable whiteboard event with no data, declared as an object so only one instance exists.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
object DeleteWhiteboardNoteEvent : WhiteboardEvent()
