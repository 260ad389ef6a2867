/*
 * Serializable UserEvent subclass holding one task string, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class DeleteTaskEvent(val task: String): UserEvent()
