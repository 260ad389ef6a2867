/*
 * Data-free singleton event that enters search mode.
 */
package org.welvitra.diary.core.presentation.screen.entriesGroup

object StartSearchEvent: EntriesGroupEvent()
