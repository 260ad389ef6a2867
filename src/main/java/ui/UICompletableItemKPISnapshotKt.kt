/*
 * Converts KPI snapshots between their core and UI forms and computes the overall progress for a
 * list of UI snapshots.
 */
package ui

import data.Percentage
import entity.support.ui.toUI
import org.welvitra.diary.core.data.Repositories
import presentation.communication.renderData.progress
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toCore

suspend fun CompletableItemKPISnapshot.toUI(repositories: Repositories): UICompletableItemKPISnapshot {
    return UICompletableItemKPISnapshot(
        info.toUI(repositories),
        completion.toUI(repositories)
    )
}

/**
 * Progress is computed from each snapshot's render-data form, and the result may be null.
 */
fun List<UICompletableItemKPISnapshot>.getProgress(): Percentage? {
    return map { it.toRD() }.progress
}

/**
 * Completion goes back to its core form by way of its render-data form.
 */
fun UICompletableItemKPISnapshot.toCompletableItemKPISnapshot(): CompletableItemKPISnapshot {
    return CompletableItemKPISnapshot(this.info.toCompletableItemKPIInfo(), this.completion.toRD().toCore())
}
