package org.welvitra.diary.appcore.presentation.feature.editPerson

import org.welvitra.diary.core.data.PhotoInfo

/**
 * Event carrying a PhotoInfo rather than a stored Photo entity.
 */
data class SetAvatarEvent(
        val photo: PhotoInfo
): EditPersonEvent()
