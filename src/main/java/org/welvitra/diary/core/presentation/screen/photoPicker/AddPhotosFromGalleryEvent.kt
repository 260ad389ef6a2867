/*
 * Event carrying photos picked from the gallery; the composer turns it straight into an add-photos
 * request.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.core.data.PhotoInfo

data class AddPhotosFromGalleryEvent(
        val photos: List<PhotoInfo>
): PhotoPickerEvent()
