/*
 * Event subtype carrying a photo id string; two events are equal when their ids match.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

data class LoadCoverEvent(val photoId: String): DetailItemEntriesEvent()
