/*
 * A serializable user event carrying one scheduled item identifier and a date that may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.ScheduledItemIdentifierSerializable

/**
 * kotlinx.serialization generates this class's serializer at compile time, so both field types
 * must be serializable too.
 */
@Serializable
data class MarkScheduledItemAsDoneUpToDateEvent(
        val scheduledItem: ScheduledItemIdentifierSerializable,
        val date: DateTimeDateSerializable?
): UserEvent()
