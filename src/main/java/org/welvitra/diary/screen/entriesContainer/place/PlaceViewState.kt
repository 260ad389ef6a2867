/*
 * Gives the place screen its own type of the shared entries-container view state.
 */
package org.welvitra.diary.screen.entriesContainer.place

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewState

class PlaceViewState : BaseEntriesContainerViewState()
