/*
 * Serializable user event recording a manually timed session attached to a parent scheduled item.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

/**
 * Start time and total duration are separate Long millisecond values, so the end time is their
 * sum.
 */
@Serializable
data class SaveManualTimerSessionEmbeddingEvent(
        val parentIdentifier: ScheduledItemIdentifierSerializable,
        val startedTimeMillis: Long,
        val totalTimeMillis: Long,
) : UserEvent()
