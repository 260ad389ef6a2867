/*
 * Common base type for the entry screen's events.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.architecture.Event

open class EntryEvent: Event()
