/*
 * PhotoPickerEvent with no data, so handlers tell it apart only by its type.
 */
package org.welvitra.diary.feature.photoPicker

class PickPhotoRequestEvent : PhotoPickerEvent()
