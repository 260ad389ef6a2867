/*
 * Open base type that entries-collection events subclass so they can be filtered by type.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

import org.welvitra.diary.appcore.architecture.Event

open class EntriesCollectionEvent : Event()
