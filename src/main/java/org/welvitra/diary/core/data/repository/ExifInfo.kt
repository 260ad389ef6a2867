package org.welvitra.diary.core.data.repository

import com.soywiz.klock.DateTimeTz
import entity.LatLgn

/**
 * What a photo's EXIF data tells; every part may be missing except the rotation.
 */
interface ExifInfo {
    val time: DateTimeTz?
    val latLgn: LatLgn?
    val rotationDegree: Int
    val width: Int?
    val height: Int?
}
