/*
 * Result with no payload that tells the screen to return to viewing.
 */
package org.welvitra.diary.screen.entriesCollection

class ToSwitchToViewMode : EntriesCollectionResult()
