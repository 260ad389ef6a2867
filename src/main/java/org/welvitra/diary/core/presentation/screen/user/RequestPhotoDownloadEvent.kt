/*
 * User event asking to download one photo, with an optional container and a thumbnail preference.
 */
package org.welvitra.diary.core.presentation.screen.user

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.HasPhoto

data class RequestPhotoDownloadEvent(
    val container: Item<HasPhoto>?,
    val photo: String,
    val preferThumbnail: Boolean
): UserEvent()
