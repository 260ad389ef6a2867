/*
 * Pairs one completion state with a list of session strings, as a kotlinx-serializable UserEvent
 * subtype.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemStateSerializable

@Serializable
data class SetCompletionStateForCalendarSessionsEvent(
    val sessions: List<String>,
    val state: CompletableItemStateSerializable
) : UserEvent()
