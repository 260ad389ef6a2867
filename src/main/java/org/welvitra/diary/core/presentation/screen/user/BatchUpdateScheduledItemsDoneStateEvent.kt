/*
 * Serializable user event that applies a single done state to many scheduled items at once.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemStateSerializable
import serializable.DateTimeDateSerializable
import serializable.ScheduledItemIdentifierSerializable

/**
 * Because endDate is nullable, the event can be encoded with no end date.
 */
@Serializable
data class BatchUpdateScheduledItemsDoneStateEvent(
        val items: List<ScheduledItemIdentifierSerializable>,
        val state: CompletableItemStateSerializable,
        val endDate: DateTimeDateSerializable?
): UserEvent()
