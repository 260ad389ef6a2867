/*
 * A serializable user event carrying a scheduled item identifier and a scheduler string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemIdentifierSerializable

/**
 * kotlinx.serialization generates the serializer here, so both property types must be
 * serializable.
 */
@Serializable
data class PersistAnticipatedTaskAndStartEditingEvent(val session: ScheduledDateItemIdentifierSerializable, val scheduler: String) : UserEvent()
