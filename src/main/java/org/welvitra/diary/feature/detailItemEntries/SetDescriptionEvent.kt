/*
 * A DetailItemEntriesEvent carrying a description String, compared by value as a data class.
 */
package org.welvitra.diary.feature.detailItemEntries

data class SetDescriptionEvent(val description: String): DetailItemEntriesEvent()
