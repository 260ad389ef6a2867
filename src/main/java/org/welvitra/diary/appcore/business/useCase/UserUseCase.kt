package org.welvitra.diary.appcore.business.useCase

import entity.support.ui.UIJIFile
import entity.support.ui.toUIJIFile
import org.welvitra.diary.core.data.Repositories

/**
 * Blank or missing URI skips lookup; any exception while loading also yields no avatar.
 */
private suspend fun resolveAvatarJIFile(photoUri: String?, repositories: Repositories): UIJIFile? =
    if (photoUri.isNullOrBlank()) null
    else runCatching {
        repositories.jiFiles.getItem(photoUri)?.toUIJIFile(repositories, false)
    }.getOrNull()
