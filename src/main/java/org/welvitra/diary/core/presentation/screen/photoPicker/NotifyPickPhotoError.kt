/*
 * Result carrying a photo-picking failure; the composer produces it from a PickPhotoErrorEvent
 * without any use case.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

import org.welvitra.diary.core.component.architecture.Result

class NotifyPickPhotoError(val error: Throwable): Result()
