/*
 * Photo metadata with optional location and time, plus rotation in degrees.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.entity.LatLgn
import org.joda.time.DateTime

interface ExifInfo {
    val latLgn: LatLgn?
    val rotationDegree: Int
    val time: DateTime?
}
