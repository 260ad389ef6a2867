/*
 * Detail-screen event carrying a PhotoInfo, the same payload type as SetAvatarEvent.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.core.data.PhotoInfo

data class SetCoverEvent(val photo: PhotoInfo): DetailItemEvent()
