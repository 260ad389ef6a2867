/*
 * Serializable user event that carries the identifiers of the scheduled items to remove in one
 * batch.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class BatchRemoveScheduledItemsEvent(val items: List<ScheduledItemIdentifierSerializable>): UserEvent()
