/*
 * Serializable user event that pairs comment text with a timelineEntry string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class AddCommentEvent(val text: String, val timelineEntry: String): UserEvent()
