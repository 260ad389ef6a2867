/*
 * Render-data snapshot of an objective: its item, title, session count and time spent.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDObjectiveSnapshot(
        val objective: RDItem,
        val title: String,
        val sessions: Int,
        val timeSpent: RDTimeSpan
) {

}
