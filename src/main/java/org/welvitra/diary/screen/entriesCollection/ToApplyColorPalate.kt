/*
 * Result carrying a ColorPalate for the screen to apply.
 */
package org.welvitra.diary.screen.entriesCollection

import org.welvitra.diary.ui.component.ColorPalate

class ToApplyColorPalate(val colorPalate: ColorPalate) : EntriesCollectionResult()
