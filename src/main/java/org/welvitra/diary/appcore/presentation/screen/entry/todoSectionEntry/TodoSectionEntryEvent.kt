package org.welvitra.diary.appcore.presentation.screen.entry.todoSectionEntry

import org.welvitra.diary.appcore.architecture.Event

/**
 * Open, so screen-specific events can subclass it.
 */
open class TodoSectionEntryEvent: Event()
