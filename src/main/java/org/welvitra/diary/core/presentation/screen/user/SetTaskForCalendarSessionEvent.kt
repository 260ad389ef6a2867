/*
 * A serializable user event pairing a scheduled date item identifier with an optional task string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemIdentifierSerializable

/**
 * Kotlinx serialization generates the serializer here, and task may be null.
 */
@Serializable
data class SetTaskForCalendarSessionEvent(val item: ScheduledDateItemIdentifierSerializable, val task: String?) : UserEvent()
