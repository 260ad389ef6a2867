/*
 * ItemsPickerEvent data class carrying the single DetailItem to remove.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

import org.welvitra.diary.core.entity.DetailItem

data class RemoveItemEvent(val item: DetailItem) : ItemsPickerEvent()
