/*
 * Carries photos chosen from the gallery into the picker as one event.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

import org.welvitra.diary.core.data.PhotoInfo

data class AddPhotosFromGalleryEvent(val photos: List<PhotoInfo>): PhotoPickerEvent()
