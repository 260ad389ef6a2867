/*
 * Serializable UserEvent that carries a reminder identifier and a list of slot picks.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable
import serializable.SlotPickEntrySerializable

/**
 * kotlinx.serialization can decode this without a picks field, because picks then falls back to an
 * empty list.
 */
@Serializable
data class ConvertReminderToCalendarSessionEvent(
    val reminder: ScheduledItemIdentifierSerializable,
    val picks: List<SlotPickEntrySerializable> = emptyList(),
) : UserEvent()
