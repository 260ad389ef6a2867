/*
 * A serializable user event that names a scheduled item and gives its new completion state, with
 * an optional end date.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.CompletableItemStateSerializable
import serializable.DateTimeDateSerializable
import serializable.ScheduledItemIdentifierSerializable

/**
 * endDate is nullable but has no default value, so every caller must pass it explicitly, even when
 * it is null.
 */
@Serializable
data class UpdateScheduledItemDoneStateEvent(val scheduledItem: ScheduledItemIdentifierSerializable,
                                             val state: CompletableItemStateSerializable,
                                             val endDate: DateTimeDateSerializable?): UserEvent() {
}
