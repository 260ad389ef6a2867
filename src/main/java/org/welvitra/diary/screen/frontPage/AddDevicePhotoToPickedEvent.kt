/*
 * Front-page event the coordinator fires when the picker selects a photo.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.android.DevicePhoto

class AddDevicePhotoToPickedEvent(val photo: DevicePhoto): FrontPageEvent()
