/*
 * A list-screen event carrying a single DetailItem-typed Item, compared by value as a data class.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.DetailItem

data class InfoForAddingNewItemRequestEvent(val item: Item<DetailItem>): DetailItemsListEvent()
