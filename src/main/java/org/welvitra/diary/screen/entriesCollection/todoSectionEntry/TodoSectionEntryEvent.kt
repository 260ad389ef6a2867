package org.welvitra.diary.screen.entriesCollection.todoSectionEntry

import org.welvitra.diary.base.architecture.Event

/**
 * Open base type for this screen's events, so they can subclass it.
 */
open class TodoSectionEntryEvent: Event()
