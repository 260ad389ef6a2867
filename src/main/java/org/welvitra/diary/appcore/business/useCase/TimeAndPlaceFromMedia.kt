/*
 * Bundles a viewed media item with its timezone-aware date and optional place info and
 * coordinates.
 */
package org.welvitra.diary.appcore.business.useCase

import com.soywiz.klock.DateTimeTz
import entity.LatLgn
import entity.support.ui.UIPlace
import org.welvitra.diary.core.presentation.screen.mediasViewer.ViewingMedia

data class TimeAndPlaceFromMedia(
    val media: ViewingMedia,
    val date: DateTimeTz,
    val placeInfo: UIPlace?,
    val latLgn: LatLgn?
)
