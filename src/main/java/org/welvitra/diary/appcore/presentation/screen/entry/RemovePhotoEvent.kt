/*
 * Entry screen event holding the photo to remove from the entry.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.entity.Photo

class RemovePhotoEvent(val photo: Photo): EntryEvent()
