/*
 * A DetailItemEntriesEvent carrying a PhotoInfo, and equal events hold equal PhotoInfo values.
 */
package org.welvitra.diary.feature.detailItemEntries

import org.welvitra.diary.appcore.data.photo.PhotoInfo

data class SetAvatarEvent(val photo: PhotoInfo): DetailItemEntriesEvent()
