/*
 * Entries group event with no payload; the object gives one shared instance for every use.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

object StartSearchEvent: EntriesGroupEvent()
