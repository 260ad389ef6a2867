/*
 * Serializable user event carrying the new order of scheduled items, as a list of their
 * identifiers.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class ReorderScheduledItemsEvent(
    val newOrder: List<ScheduledItemIdentifierSerializable>
) : UserEvent()
