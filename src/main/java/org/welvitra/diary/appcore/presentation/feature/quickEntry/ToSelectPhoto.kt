/*
 * Result wrapping one photo; equality is by identity, not by photo.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.data.photo.PhotoInfo

class ToSelectPhoto(val photo: PhotoInfo): Result()
