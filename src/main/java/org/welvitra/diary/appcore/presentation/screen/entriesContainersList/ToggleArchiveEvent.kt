/*
 * Screen event asking to flip the archived state of an Archivable item.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

import org.welvitra.diary.core.entity.Archivable

data class ToggleArchiveEvent(val item: Archivable):  DetailItemsListScreenEvent()
