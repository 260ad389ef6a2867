/*
 * Screen event pairing a PhotoInfo with the Person whose avatar it sets.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.core.data.PhotoInfo

data class SetAvatarEvent(val photo: PhotoInfo, val person:Person) : DetailItemsListScreenEvent()
