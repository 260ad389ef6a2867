/*
 * User event carrying only a session identifier; kotlinx.serialization can encode and decode it.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class ConvertCalendarSessionToReminderEvent (
    val session: ScheduledItemIdentifierSerializable
) : UserEvent()
