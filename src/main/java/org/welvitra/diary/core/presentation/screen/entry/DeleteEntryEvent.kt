/*
 * A singleton EntryEvent subtype that carries no data of its own.
 */
package org.welvitra.diary.core.presentation.screen.entry

object DeleteEntryEvent: EntryEvent()
