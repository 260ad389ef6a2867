/*
 * Serializable user event that carries an embedding id with a timer session's start time and total
 * time, both in milliseconds.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class UpdateTimerSessionEmbeddingEvent (
    val embeddingId: String, val startedTimeMillis: Long, val totalTimeMillis: Long
): UserEvent()
