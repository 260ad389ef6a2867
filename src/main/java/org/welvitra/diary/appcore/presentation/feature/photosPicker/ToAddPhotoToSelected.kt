/*
 * Result carrying one photo that is to be added to the selection.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.data.photo.PhotoInfo

class ToAddPhotoToSelected(val photo: PhotoInfo): Result()
