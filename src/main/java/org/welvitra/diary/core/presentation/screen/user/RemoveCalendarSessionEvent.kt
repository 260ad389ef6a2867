/*
 * A user event that holds one scheduled date item identifier.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemIdentifierSerializable

/**
 * Serializable, so the identifier type must also have a serializer.
 */
@Serializable
data class RemoveCalendarSessionEvent(val identifier: ScheduledDateItemIdentifierSerializable): UserEvent()
