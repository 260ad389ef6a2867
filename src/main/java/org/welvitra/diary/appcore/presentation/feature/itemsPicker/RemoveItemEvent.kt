/*
 * Event asking to drop the given item from the picker's current list.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import org.welvitra.diary.core.entity.DetailItem

data class RemoveItemEvent (val item: DetailItem) : ItemsPickerEvent()
