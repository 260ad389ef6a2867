/*
 * Specializes the shared entries-container action composer for places and adds no behavior of its
 * own.
 */
package org.welvitra.diary.screen.entriesContainer.place

import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerActionComposer

class PlaceActionComposer : BaseEntriesContainerActionComposer()
