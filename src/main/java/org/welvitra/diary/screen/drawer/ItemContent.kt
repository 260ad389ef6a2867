/*
 * Drawer entry modelled as either a wrapped DetailItem or the single ShowAll object.
 */
package org.welvitra.diary.screen.drawer

import org.welvitra.diary.core.entity.DetailItem

sealed class ItemContent {
    data class Item(val item: DetailItem): ItemContent()
    object ShowAll: ItemContent()
}
