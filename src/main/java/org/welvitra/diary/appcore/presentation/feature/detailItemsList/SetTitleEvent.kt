/*
 * Event pairing one DetailItem with the title string to apply to it.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.core.entity.DetailItem

data class SetTitleEvent(
    val item: DetailItem,
    val title: String
) : DetailItemsListEvent()
