/*
 * Event subtype carrying a PhotoInfo; a distinct type from SetAvatarEvent despite the same field.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import org.welvitra.diary.core.data.PhotoInfo

data class SetCoverEvent(val photo: PhotoInfo): DetailItemEntriesEvent()
