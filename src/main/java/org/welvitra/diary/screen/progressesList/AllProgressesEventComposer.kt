/*
 * Specializes the shared event composer for Progress items, giving it the screen's view state and
 * the progress repository.
 */
package org.welvitra.diary.screen.progressesList

import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.models.Progress
import org.welvitra.diary.screen.entriesContainerList.base.BaseEntriesContainersEventComposer

class AllProgressesEventComposer(viewState: AllProgressesViewState, repository: Repository<Progress>)
    : BaseEntriesContainersEventComposer<Progress>(viewState, repository)
