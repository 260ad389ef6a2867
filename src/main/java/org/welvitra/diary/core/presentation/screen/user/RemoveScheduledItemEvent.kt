/*
 * Serializable user event whose only payload is a single scheduled-item identifier.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class RemoveScheduledItemEvent(val identifier: ScheduledItemIdentifierSerializable): UserEvent()
