/*
 * A DetailItemEntriesEvent carrying a title String, compared by value as a data class.
 */
package org.welvitra.diary.feature.detailItemEntries

data class SetTitleEvent(val title: String): DetailItemEntriesEvent()
