/*
 * Serializable UserEvent subtype holding a single comment string, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteCommentEvent(val comment: String) : UserEvent()
