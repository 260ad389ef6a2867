/*
 * A DetailItemEntriesEvent carrying a PhotoInfo, built the same way as SetAvatarEvent.
 */
package org.welvitra.diary.feature.detailItemEntries

import org.welvitra.diary.appcore.data.photo.PhotoInfo

data class SetCoverEvent(val photo: PhotoInfo): DetailItemEntriesEvent()
