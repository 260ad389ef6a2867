/*
 * Event carrying a DetailItem container for the list to archive.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.core.entity.DetailItem

data class ArchiveEvent(val container: DetailItem): DetailItemsListEvent()
