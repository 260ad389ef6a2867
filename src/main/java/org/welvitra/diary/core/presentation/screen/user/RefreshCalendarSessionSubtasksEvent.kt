/*
 * Declares a serializable UserEvent subtype whose only payload is one scheduled item identifier.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class RefreshCalendarSessionSubtasksEvent(
        val session: ScheduledItemIdentifierSerializable
) : UserEvent()
