/*
 * A photo picker event that carries a Throwable, marked @Excluded.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class PickPhotoErrorEvent(val error: Throwable) : PhotoPickerEvent()
