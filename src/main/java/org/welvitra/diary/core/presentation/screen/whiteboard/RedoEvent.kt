/*
 * Serializable WhiteboardEvent singleton with no data, so one shared instance serves every
 * occurrence.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
object RedoEvent: WhiteboardEvent()
