/*
 * Singleton event asking for the container's photos to be loaded; it yields no use case when the
 * view state has no container.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

object LoadPhotosEvent: PhotoPickerEvent()
