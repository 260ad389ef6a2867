/*
 * A serializable user event recording that a scheduled date item's completable state ended, and
 * when.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ChildEntityIdSerializable
import serializable.CompletableItemStateSerializable
import serializable.DateTimeSerializable

/**
 * Ids, state and time travel as serializable wrapper types.
 */
@Serializable
data class SetCompletableEndedStateForScheduledDateItemEvent(
    val scheduledDateItem: ChildEntityIdSerializable,
    val endedState: CompletableItemStateSerializable,
    val dateTime: DateTimeSerializable
) : UserEvent()
