/*
 * A serializable user event that holds two strings, text and comment.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdateCommentEvent(val text: String, val comment: String): UserEvent()
