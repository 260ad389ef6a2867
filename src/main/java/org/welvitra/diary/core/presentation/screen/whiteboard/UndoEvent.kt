/*
 * Payload-free serializable singleton whiteboard event, so one shared instance serves every undo
 * request.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
object UndoEvent : WhiteboardEvent()
