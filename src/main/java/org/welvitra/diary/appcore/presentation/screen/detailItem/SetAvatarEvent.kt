/*
 * Detail-screen event carrying a PhotoInfo, the same payload type as SetCoverEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.core.data.PhotoInfo

data class SetAvatarEvent(val photo: PhotoInfo): DetailItemEvent()
