package org.welvitra.diary.screen.entriesContainer.place

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerResultComposer

/**
 * Adds nothing to the base; it writes results into the PlaceViewState it is given.
 */
class PlaceResultComposer (viewState: PlaceViewState): BaseEntriesContainerResultComposer(viewState)
