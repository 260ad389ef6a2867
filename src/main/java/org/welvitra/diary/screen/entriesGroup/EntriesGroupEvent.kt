package org.welvitra.diary.screen.entriesGroup

import org.welvitra.diary.base.architecture.Event

/**
 * Open base for this screen's events.
 */
open class EntriesGroupEvent : Event()
