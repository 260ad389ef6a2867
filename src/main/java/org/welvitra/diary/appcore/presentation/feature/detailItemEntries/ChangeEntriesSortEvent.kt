/*
 * Asks for entries sorted by creation date, ascending when true.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

data class ChangeEntriesSortEvent(val dateCreatedAscending: Boolean) : DetailItemEntriesEvent()
