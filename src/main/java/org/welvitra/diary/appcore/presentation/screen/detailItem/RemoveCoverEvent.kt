/*
 * Detail-screen event that carries a Photo entity rather than a PhotoInfo.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

import org.welvitra.diary.appcore.entity.Photo

data class RemoveCoverEvent(val photo: Photo): DetailItemEvent()
