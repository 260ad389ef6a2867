/*
 * Stateless singleton event that triggers reloading the container's photos for display.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

object LoadPhotosEvent: PhotoPickerEvent()
