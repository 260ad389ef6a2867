package org.welvitra.diary.screen.entriesCollection.entry

import org.welvitra.diary.business.NewEntryInfo

/**
 * When isNew is true, newEntryInfo must be non-null; the !! checks below throw otherwise.
 */
data class EntryInfo(val isNew: Boolean,
                     val newEntryInfo: NewEntryInfo?,
                     val entryId: String?,
                     private val onEditing: Boolean = false,
                     val newForToWrite: Boolean) {

    val startWithEditMode = isNew || onEditing || newForToWrite
    // A new entry that has no place item yet, or one opened for writing, should look up its place
    val shouldFindAndAddPlace: Boolean
            = (isNew && newEntryInfo!!.items.none { it.firebaseLocation == "places" }) || newForToWrite
    /**
     * True only for new entries whose startByTakingPhoto is true; null counts as false.
     */
    val isStartByTakingPhoto: Boolean
    get() {
        if (isNew) {
            if (newEntryInfo!!.startByTakingPhoto ?: false) return true
        }
        return false
    }
}
