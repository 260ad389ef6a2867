/*
 * A DetailItemEntriesEvent carrying a color as a plain Int value.
 */
package org.welvitra.diary.feature.detailItemEntries

data class SetCustomColorEvent(val color: Int): DetailItemEntriesEvent()
