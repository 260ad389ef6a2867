/*
 * Picker event carrying an existing DetailItem to add to the current items.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import org.welvitra.diary.core.entity.DetailItem

data class AddItemEvent(val item: DetailItem): ItemsPickerEvent()
