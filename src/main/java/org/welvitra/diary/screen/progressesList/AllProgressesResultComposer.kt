/*
 * Specializes the shared result composer for Progress items, bound to the progress list's view
 * state.
 */
package org.welvitra.diary.screen.progressesList

import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersResultComposer

class AllProgressesResultComposer(viewState: AllProgressesViewState): BaseEntriesContainersResultComposer<Progress>(viewState)
