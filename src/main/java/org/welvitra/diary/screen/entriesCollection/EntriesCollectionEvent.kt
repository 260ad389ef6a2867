/*
 * Open base for entries collection events, such as ColorPalateChangedEvent.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.base.architecture.Event

open class EntriesCollectionEvent: Event()
