/*
 * A DetailItemEntriesEvent naming a photo only by its String photoId.
 */
package org.welvitra.diary.feature.detailItemEntries

data class LoadCoverEvent(val photoId: String): DetailItemEntriesEvent()
