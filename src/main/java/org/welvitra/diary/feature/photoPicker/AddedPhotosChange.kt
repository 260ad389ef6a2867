/*
 * Photo picker event signalling a change to the added photos.
 */
package org.welvitra.diary.feature.photoPicker

class AddedPhotosChange: PhotoPickerEvent()
