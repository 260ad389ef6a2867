/*
 * Event carrying a detail item to add to the current selection.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

import org.welvitra.diary.core.entity.DetailItem

data class AddItemEvent(val item: DetailItem): ItemsPickerEvent()
