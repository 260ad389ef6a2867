/*
 * Binds the base result composer to Progress and passes the progress list view state through
 * unchanged.
 */
package org.welvitra.diary.feature.entriesContainersList.progress

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListResultComposer
import org.welvitra.diary.models.Progress

class ProgressesListResultComposer(viewState: ProgressesListViewState):
        BaseEntriesContainersListResultComposer<Progress>(viewState)
