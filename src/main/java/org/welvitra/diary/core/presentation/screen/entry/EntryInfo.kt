/*
 * Holds the start-up options for the entry screen and derives its first mode and whether to look
 * up a place.
 */
package org.welvitra.diary.core.presentation.screen.entry

import org.welvitra.diary.core.data.NewItemInfo

data class EntryInfo(
val isNew: Boolean, //create new or edit
val newItemInfo: NewItemInfo,
val entryId: String?,
private val onEditing: Boolean = false, //use for start screen on edit mode
val newForToWrite: Boolean,
val canAutoAddLastUsedPlace: Boolean = false
) {
    val startWithEditMode = isNew || onEditing || newForToWrite
    /**
     * A new entry with no "places" organizer gives true; any other entry follows newForToWrite.
     */
    val shouldFindAndAddPlace =
        if (isNew && newItemInfo.organizers.none { it.modelType == "places" }) true else newForToWrite

    fun isStartByTakingPhoto() = isNew && newItemInfo.startByTakingPhoto
}
