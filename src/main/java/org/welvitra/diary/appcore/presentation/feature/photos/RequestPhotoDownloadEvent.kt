/*
 * Photos event carrying the photo string to download and its optional holding item.
 */
package org.welvitra.diary.appcore.presentation.feature.photos

import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.support.Item

data class RequestPhotoDownloadEvent(val container: Item<HasPhoto>?, val photo: String): PhotosEvent()
