/*
 * Defines a FrontPageEvent carrying a single DevicePhoto as a read-only property.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.android.DevicePhoto

class RemoveDevicePhotoFromPickedEvent(photo: DevicePhoto) : FrontPageEvent() {
    val photo = photo
}
