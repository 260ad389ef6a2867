/*
 * Converts the view state into render data by mapping each session to its UI embedding and copying
 * the shared render flags onto the result.
 */
package org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings

import presentation.communication.renderData.RDUIEmbedding
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIEmbedding

fun TimerSessionEmbeddingsViewState.toRD(): RDTimerSessionEmbeddingsState {
    // Each mapped embedding is cast to RDUIEmbedding.TimerSession, so a session that maps to any
    // other embedding kind throws ClassCastException.
    return RDTimerSessionEmbeddingsState(
        sessions = sessions?.map { it.toRDUIEmbedding() as RDUIEmbedding.TimerSession }
    ).apply {
        // renderContent comes from toRenderContent; every other copied field keeps the same name.
        renderContent = toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
