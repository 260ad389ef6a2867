/*
 * Result carrying the photo to drop from the quick-entry selection.
 */
package org.welvitra.diary.core.presentation.screen.quickEntry

import org.welvitra.diary.core.component.architecture.Result
import org.welvitra.diary.core.data.PhotoInfo

class ToDeselectPhoto(val photo: PhotoInfo): Result()
