/*
 * Declared open so that the entry events in this package can extend it.
 */
package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.base.architecture.Event

open class EntryEvent : Event()
