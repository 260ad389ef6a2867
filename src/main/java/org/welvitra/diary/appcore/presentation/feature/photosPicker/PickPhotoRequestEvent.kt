/*
 * Marker event with no data, sent within the photo picker's events.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

class PickPhotoRequestEvent: PhotoPickerEvent()
