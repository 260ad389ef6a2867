/*
 * Render-data state holding a nullable list of timer-session UI embeddings on top of the inherited
 * RDState fields.
 */
package org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIEmbedding

data class RDTimerSessionEmbeddingsState(val sessions: List<RDUIEmbedding.TimerSession>?): RDState()
