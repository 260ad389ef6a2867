/*
 * Entries-list event pairing an item id with a color given as an Int.
 */
package org.welvitra.diary.feature.entriesList

data class CustomizeColorEvent(
    val id: String,
    val color: Int
): EntriesListEvent()
