package org.welvitra.diary.screen.entriesContainerList.base

import org.welvitra.diary.base.architecture.Event
import org.welvitra.diary.screen.base.EntriesContainer

/**
 * Event carrying the clicked container, typed to T so handlers need no cast.
 */
class ItemCLickedEvent<T: EntriesContainer>(val item: T) : Event()
