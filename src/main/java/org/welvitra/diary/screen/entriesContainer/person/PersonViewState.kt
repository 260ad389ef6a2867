/*
 * Adds avatar and photo-picker flags to the base entries-container state. Its setters change this
 * instance and return it, so calls can be chained.
 */
package org.welvitra.diary.screen.entriesContainer.person

import java.io.File
import org.welvitra.diary.android.MyLogger
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerViewState

class PersonViewState(
        var notifyAddedPhotosChangeToPhotoPicker: Boolean = false,
        var updateAvatar: Boolean = false,
        var avatar: File? = null
): BaseEntriesContainerViewState() {

    /**
     * avatar is kept, so after reset it still holds the last file; render reloads it only when
     * updateAvatar is set again.
     */
    override fun reset() {
        super.reset()
        notifyAddedPhotosChangeToPhotoPicker = false
        updateAvatar = false
    }

    fun notifyAddedPhotosChangeToPhotoPicker():PersonViewState {
        notifyAddedPhotosChangeToPhotoPicker = true
        return this
    }

    fun showAvatar(photoFile: File): PersonViewState {
        MyLogger.e { "PersonViewState showAvatar: $photoFile" }
        updateAvatar = true
        avatar = photoFile
        return this
    }

}
