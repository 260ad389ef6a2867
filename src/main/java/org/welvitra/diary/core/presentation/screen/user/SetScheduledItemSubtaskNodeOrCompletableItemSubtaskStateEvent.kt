package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemStateSerializable
import serializable.ScheduledItemIdentifierSerializable

/**
 * No field has a default, so decoding fails if any is absent.
 */
@Serializable
data class SetScheduledItemSubtaskNodeOrCompletableItemSubtaskStateEvent(
    val item: ScheduledItemIdentifierSerializable,
    val subtask: String,
    val state: CompletableItemStateSerializable
) : UserEvent()
