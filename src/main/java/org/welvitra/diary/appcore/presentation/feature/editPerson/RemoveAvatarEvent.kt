package org.welvitra.diary.appcore.presentation.feature.editPerson

import org.welvitra.diary.appcore.entity.Photo

/**
 * Event that carries one Photo object for avatar removal.
 */
data class RemoveAvatarEvent(
        val photo: Photo
): EditPersonEvent()
