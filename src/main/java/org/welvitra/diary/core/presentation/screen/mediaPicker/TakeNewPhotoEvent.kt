/*
 * Serializable singleton MediaPickerEvent with no fields, used for taking a new photo.
 */
package org.welvitra.diary.core.presentation.screen.mediaPicker

import kotlinx.serialization.Serializable

@Serializable
object TakeNewPhotoEvent: MediaPickerEvent()
