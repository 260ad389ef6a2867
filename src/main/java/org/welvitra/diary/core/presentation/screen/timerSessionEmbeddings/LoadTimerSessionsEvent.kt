/*
 * Carries the parent's storing id for a timer-session load request.
 */
package org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings

import kotlinx.serialization.Serializable

@Serializable
data class LoadTimerSessionsEvent(val parentStoringId: String): TimerSessionEmbeddingsEvent()
