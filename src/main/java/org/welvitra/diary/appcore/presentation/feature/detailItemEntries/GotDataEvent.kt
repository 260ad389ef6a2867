/*
 * Event subtype wrapping one DetailItem, compared by value as a data class.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import org.welvitra.diary.core.entity.DetailItem

data class GotDataEvent(val data: DetailItem): DetailItemEntriesEvent()
