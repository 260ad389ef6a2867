/*
 * Result that the composer maps to switchToViewMode, which clears editingEntry.
 */
package org.welvitra.diary.appcore.presentation.screen.entry.entriesCollection

class ToSwitchToViewMode() : EntriesCollectionResult()
