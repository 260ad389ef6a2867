/*
 * Serializable user event carrying a scheduler string and scheduled item info; it extends
 * UserEvent like the other user events.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemInfoSerializable

@Serializable
data class ApplyChangesToFutureScheduledItemEvent(
    val scheduler: String,
    val sessionInfo: ScheduledItemInfoSerializable
): UserEvent()
