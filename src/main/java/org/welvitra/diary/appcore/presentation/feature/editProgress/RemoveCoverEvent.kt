/*
 * Edit-progress event that carries the Photo entity for cover removal.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.entity.Photo

data class RemoveCoverEvent(val photo: Photo) : EditProgressEvent()
