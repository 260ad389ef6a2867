/*
 * Holds the entry screen's launch parameters and derives its starting mode, place lookup and photo
 * start from them.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.component.NewItemInfo

data class EntryInfo(
        val isNew: Boolean,
        val newItemInfo: NewItemInfo?,
        val entryId: String?,
        val onEditing: Boolean = false,
        val newForToWrite: Boolean
) {
    val startWithEditMode = isNew || onEditing || newForToWrite

    /**
     * This is true for a new entry without a "places" item, or whenever newForToWrite is set.
     */
    val shouldFindAndAddPlace = (isNew && newItemInfo!!.detailItems.none { it.modelType == "places" }) || newForToWrite

    fun isStartByTakingPhoto() = if (isNew) {
        newItemInfo!!.startByTakingPhoto
    } else false
}
