/*
 * Screen event carrying the Archivable item whose archive state gets toggled.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

import org.welvitra.diary.core.entity.Archivable

data class ToggleArchiveEvent(val item: Archivable):DetailItemsListScreenEvent()
