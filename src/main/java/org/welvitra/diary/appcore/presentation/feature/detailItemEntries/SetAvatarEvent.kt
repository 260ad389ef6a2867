/*
 * Event subtype carrying a PhotoInfo; same shape as SetCoverEvent but a distinct type.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import org.welvitra.diary.core.data.PhotoInfo

data class SetAvatarEvent(val photo: PhotoInfo): DetailItemEntriesEvent()
