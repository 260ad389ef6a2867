/*
 * Serializable whiteboard event with no fields, declared as a data object so exactly one instance
 * exists.
 */
package org.welvitra.diary.core.presentation.screen.whiteboard

import kotlinx.serialization.Serializable

@Serializable
data object MergeStrokesEvent : WhiteboardEvent()
