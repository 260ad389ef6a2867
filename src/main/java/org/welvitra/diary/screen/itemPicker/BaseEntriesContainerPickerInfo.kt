/*
 * Data class for picker setup, holding the current ItemId list; single mode defaults off and quick
 * creation defaults on.
 */
package org.welvitra.diary.screen.itemPicker

import org.welvitra.diary.data.ItemId

data class BaseEntriesContainerPickerInfo (
        val currentItems: List<ItemId>,
        val singleMode: Boolean = false,
        val quicklyCreateNewItem: Boolean = true
)
