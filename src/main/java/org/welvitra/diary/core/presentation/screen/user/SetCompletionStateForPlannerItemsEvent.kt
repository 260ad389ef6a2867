/*
 * Serializable user event pairing a list of session strings with one shared completion state.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemStateSerializable

@Serializable
data class SetCompletionStateForPlannerItemsEvent(val sessions: List<String>, val state: CompletableItemStateSerializable): UserEvent()
