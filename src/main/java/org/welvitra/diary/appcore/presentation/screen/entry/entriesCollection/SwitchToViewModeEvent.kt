/*
 * Entries screen event for switching to view mode; it carries no data.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

class SwitchToViewModeEvent() : EntriesCollectionEvent()
