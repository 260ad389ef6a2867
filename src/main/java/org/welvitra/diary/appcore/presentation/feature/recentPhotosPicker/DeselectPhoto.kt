/*
 * Picker event wrapping one photo; equality is by identity, not value.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import org.welvitra.diary.appcore.data.photo.PhotoInfo

class DeselectPhoto(val photo: PhotoInfo) : RecentPhotosPickerEvent()
