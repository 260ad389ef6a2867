/*
 * Defines a Result whose payload is a list of DevicePhoto objects, held read-only.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.base.architecture.Result

class ToNewEntryWithRecentPhotos(photos: List<DevicePhoto>) : Result() {
    val photos = photos
}
