/*
 * Holds one scheduled item's timer sessions; the list stays null until sessions are delivered.
 */
package org.welvitra.diary.core.presentation.screen.timerSessionEmbeddings

import entity.support.ScheduledItemIdentifier
import entity.support.ui.UIEmbedding
import org.welvitra.diary.core.component.architecture.ViewState

class TimerSessionEmbeddingsViewState(
    val parentIdentifier: ScheduledItemIdentifier,
    var sessions: List<UIEmbedding.TimerSession>? = null
) : ViewState() {
    /**
     * Mutates this same instance instead of copying it, requests a content render, then returns
     * itself.
     */
    fun gotSessions(sessions: List<UIEmbedding.TimerSession>): TimerSessionEmbeddingsViewState {
        this.sessions = sessions
        renderContent()
        return this
    }

}
