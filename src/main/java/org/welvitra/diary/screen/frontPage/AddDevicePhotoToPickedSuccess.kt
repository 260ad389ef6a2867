/*
 * Result FrontPageActionComposer returns after adding a photo to the holder.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.base.architecture.Result

class AddDevicePhotoToPickedSuccess: Result()
