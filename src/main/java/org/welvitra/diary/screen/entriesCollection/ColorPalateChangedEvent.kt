/*
 * Entries collection event that carries a newly chosen ColorPalate value.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.ui.component.ColorPalate

class ColorPalateChangedEvent(val colorPalate: ColorPalate): EntriesCollectionEvent()
