/*
 * Event for picking a photo, which becomes ToAddPhotoToSelected in the event composer.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import org.welvitra.diary.appcore.data.photo.PhotoInfo

class SelectPhoto(val photo: PhotoInfo): RecentPhotosPickerEvent()
