/*
 * Serializable user event pairing a subtask string with a completable-item state; neither field
 * may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemStateSerializable

@Serializable
data class SetObjectiveSubtaskStateEvent(
    val subtask: String,
    val state: CompletableItemStateSerializable
) : UserEvent()
