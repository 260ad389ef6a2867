/*
 * Screen event asking for a photo, given as PhotoInfo, to become a person's avatar.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

import org.welvitra.diary.appcore.data.photo.PhotoInfo
import org.welvitra.diary.appcore.entity.Person

data class SetAvatarEvent(val photo: PhotoInfo, val person: Person): DetailItemsListScreenEvent()
