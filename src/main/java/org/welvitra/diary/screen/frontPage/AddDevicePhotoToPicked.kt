/*
 * Action pairing a device photo with the holder that FrontPageActionComposer adds it to.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.android.DevicePhoto
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.feature.recentPhotosPicker.PickedPhotosHolder

class AddDevicePhotoToPicked(val holder: PickedPhotosHolder, val photo: DevicePhoto): Action()
