/*
 * Action carrying the holder that FrontPageActionComposer empties of picked photos.
 */
package org.welvitra.diary.screen.frontPage

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.feature.recentPhotosPicker.PickedPhotosHolder

class ClearAllPickedDevicePhotos(val holder: PickedPhotosHolder): Action()
