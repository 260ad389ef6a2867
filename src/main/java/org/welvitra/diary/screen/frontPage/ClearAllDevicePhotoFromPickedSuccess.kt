/*
 * Result FrontPageActionComposer returns after clearing every photo from the holder.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.base.architecture.Result

class ClearAllDevicePhotoFromPickedSuccess: Result()
