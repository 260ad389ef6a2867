/*
 * Asks for entries to be re-sorted by creation date; true means ascending.
 */
package org.welvitra.diary.feature.detailItemEntries

data class ChangeEntriesSortEvent(val dateCreatedAscending: Boolean): DetailItemEntriesEvent()
