/*
 * A Progress-typed view state that keeps the base list state's behavior, including its reset.
 */
package org.welvitra.diary.feature.entriesContainersList.progress

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListViewState
import org.welvitra.diary.models.Progress

class ProgressesListViewState: BaseEntriesContainersListViewState<Progress>() {
    override fun reset() {
        super.reset()
    }
}
