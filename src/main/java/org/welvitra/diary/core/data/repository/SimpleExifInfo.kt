/*
 * Immutable ExifInfo value: time and location default to null, rotation to zero, and width and
 * height must be passed.
 */
package org.welvitra.diary.core.data.repository

import com.soywiz.klock.DateTimeTz
import entity.LatLgn

data class SimpleExifInfo(override val time: DateTimeTz? = null, override val latLgn: LatLgn? = null, override val rotationDegree: Int = 0, override val width: Int?, override val height: Int?) : ExifInfo
