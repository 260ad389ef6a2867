/*
 * Entry screen event holding the info for a photo that was taken.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

import org.welvitra.diary.appcore.data.photo.PhotoInfo

class TakePhotoTakenEvent(val photo: PhotoInfo): EntryEvent()
