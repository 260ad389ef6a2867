/*
 * Event carrying the single photo produced by a successful capture.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import org.welvitra.diary.appcore.data.photo.PhotoInfo

class TakePhotoSuccessEvent(val photo: PhotoInfo) : PhotoPickerEvent()
