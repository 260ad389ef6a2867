/*
 * Holds a search event asking for a photo, given as a String, to be downloaded, with an optional
 * Item container.
 */
package org.welvitra.diary.core.presentation.screen.search

import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.HasPhoto

data class RequestPhotoDownloadEvent(
    val container: Item<out HasPhoto>?,
    val photo: String
): SearchEvent()
