/*
 * A list-screen event naming a photo string, with a photo-holding container that may be null.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.HasPhoto

data class RequestPhotoDownloadEvent(val container: Item<HasPhoto>?, val photo: String): DetailItemsListEvent()
