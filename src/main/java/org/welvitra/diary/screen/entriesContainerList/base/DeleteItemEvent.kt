package org.welvitra.diary.screen.entriesContainerList.base

import org.welvitra.diary.base.architecture.Event
import org.welvitra.diary.screen.base.EntriesContainer

/**
 * Event carrying the entries container that a delete applies to.
 */
class DeleteItemEvent(val item: EntriesContainer): Event()
