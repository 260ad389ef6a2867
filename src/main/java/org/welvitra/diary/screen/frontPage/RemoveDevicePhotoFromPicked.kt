/*
 * Defines an Action that carries both a PickedPhotosHolder and one DevicePhoto, so a handler
 * receives the holder and the photo together in one object.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.feature.recentPhotosPicker.PickedPhotosHolder

class RemoveDevicePhotoFromPicked(holder: PickedPhotosHolder, photo: DevicePhoto) : Action() {
    val holder = holder
    val photo = photo
}
